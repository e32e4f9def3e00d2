/*
 * Exercises DialogAttendanceSelectedMember.setMembers before and while the dialog is shown. The
 * list given to the constructor must stay unchanged. The rows and the "已选择N人" count must follow
 * the latest call. Passing back the dialog's own getMemberList must keep its content.
 */
package com.dortario.mvvm.statistics.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupMemberInfo;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogAttendanceSelectedMemberTest {

    private static GroupMemberInfo member(String uid, String name) {
        GroupMemberInfo info = new GroupMemberInfo();
        info.setUid(uid);
        info.setReal_name(name);
        return info;
    }

    @Test
    public void membersSetBeforeOrWhileShowingAreListedAndCountedWithoutWipingTheCallersList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<GroupMemberInfo> callers = new ArrayList<>(Arrays.asList(member("1", "甲")));
        // The caller's list holds one member and the second constructor argument is null.
        DialogAttendanceSelectedMember dialog = new DialogAttendanceSelectedMember(callers, null);
        dialog.setMembers(new ArrayList<>(Arrays.asList(member("2", "乙"), member("3", "丙"))));
        // setMembers with a new list must not write into the list the caller passed to the
        // constructor.
        assertEquals(1, callers.size());

        dialog.show(activity.getSupportFragmentManager(), "chosen");
        // Idling lets the dialog fragment create its view, so getView is not null below.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = dialog.getView().findViewById(R.id.fl_container);
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        TextView count = sheet.findViewById(R.id.tv_selected_count);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("已选择2人", count.getText().toString());

        // Called while shown, this must update the adapter and the count text in place.
        dialog.setMembers(new ArrayList<>(Arrays.asList(member("4", "丁"))));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("已选择1人", count.getText().toString());

        // The argument and the dialog's stored list are the same object here. The dialog must
        // still hold the one member "丁" afterwards.
        dialog.setMembers(dialog.getMemberList());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("丁", dialog.getMemberList().get(0).getReal_name());
    }
}
