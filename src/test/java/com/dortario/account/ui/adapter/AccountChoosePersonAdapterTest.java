/*
 * Renders AccountChoosePersonAdapter rows in a RecyclerView inside an empty FragmentActivity and
 * checks the two row markers and the click reports. show builds the adapter for an accounts type,
 * attaches it, adds the members and lays the list out by hand at 1080×1920 so the rows exist as
 * children. In type 1, members with no wage template get the no-wage marker and has_record 1 gets
 * the record marker. In type 3, has_record 3 is marked but 1,5 is not.
 */
package com.dortario.account.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.JgjAddrList;
import com.dortario.common.JgjWageTemplate;
import com.torlanex.jgj.corporate.R;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountChoosePersonAdapterTest {
    /**
     * Filled by the click callback in the order rows are tapped.
     */
    private final List<JgjAddrList> clicked = new ArrayList<>();

    private RecyclerView show(int accountsType, JgjAddrList... members) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The long-click callback is left empty, since only plain taps are checked.
        AccountChoosePersonAdapter adapter = new AccountChoosePersonAdapter(activity, accountsType, new AccountChoosePersonAdapter.ClickPersonListener() {
            @Override
            public void longCLickPerson(@NotNull JgjAddrList itemData) {
            }

            @Override
            public void clickPerson(@NotNull JgjAddrList itemData) {
                clicked.add(itemData);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        // Data is added after the adapter is attached. Measure and layout then run by hand;
        // without them the RecyclerView has no child rows for getChildAt.
        adapter.addNewDataList(Arrays.asList(members));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * has_record is a string that may hold several values joined by commas, as in the second test.
     */
    private static JgjAddrList member(String name, String hasRecord, JgjWageTemplate wage) {
        JgjAddrList member = new JgjAddrList();
        member.setReal_name(name);
        member.setHas_record(hasRecord);
        member.setTpl_info_first(wage);
        return member;
    }

    @Test
    public void marksWhoHasNoWageStandardAndWhoIsRecordedTodayAndReportsTheTappedMember() {
        JgjWageTemplate wage = new JgjWageTemplate();
        // This member gets a template so that the no-wage marker stays hidden on its row.
        wage.setWork_hours_to_workday(8);
        JgjAddrList noWage = member("张三", "", null);
        JgjAddrList recorded = member("李四", "1", wage);
        RecyclerView list = show(1, noWage, recorded);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_unmode).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.img_today_account).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.img_unmode).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_today_account).getVisibility());

        // The tap goes to lin_member, and the listener must receive the same object that was
        // added.
        second.findViewById(R.id.lin_member).performClick();
        assertSame(recorded, clicked.get(0));
    }

    @Test
    public void aBorrowingListOnlyMarksMembersWithABorrowRecord() {
        RecyclerView list = show(3, member("张三", "1,5", null), member("李四", "3", null));

        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_today_account).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_today_account).getVisibility());
        // borrowing needs no wage standard
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_unmode).getVisibility());
    }
}
