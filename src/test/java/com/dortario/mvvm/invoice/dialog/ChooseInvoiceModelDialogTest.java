/*
 * Shows ChooseInvoiceModelDialog in a bare AppCompatActivity and taps its rows. With a listener
 * that records choices, tapping the receive row calls onReceiveModelClick once and removes the
 * sheet tagged "model". With a null listener, tapping the export row leaves the same sheet in
 * place.
 */
package com.dortario.mvvm.invoice.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseInvoiceModelDialogTest {

    @Test
    public void choosingTheReceiveRecordReportsItAndClosesTheSheet() {
        // A plain AppCompatActivity is enough as host, since the dialog needs only its support
        // fragment manager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        ChooseInvoiceModelDialog dialog = new ChooseInvoiceModelDialog(new ChooseInvoiceModelDialog.OnModelChosenListener() {
            @Override
            public void onExportModelClick() {
                chosen.add("export");
            }

            @Override
            public void onReceiveModelClick() {
                chosen.add("receive");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "model");
        // show() commits a fragment transaction; idling runs it so getView() is non-null.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("添加记录", ((android.widget.TextView) root.findViewById(R.id.tv_title_in_snake)).getText().toString());
        root.findViewById(R.id.ll_receive_model).performClick();
        // Dismissal also goes through the fragment manager, so an idle must run before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, chosen.size());
        assertEquals("receive", chosen.get(0));
        // A null lookup for the tag means the sheet was dismissed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("model"));
    }

    @Test
    public void withoutAListenerAChoiceKeepsTheSheetOpen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChooseInvoiceModelDialog dialog = new ChooseInvoiceModelDialog(null);
        dialog.show(activity.getSupportFragmentManager(), "model");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.ll_export_model).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The same instance is still registered under the tag, so the tap didn't dismiss it.
        assertEquals(dialog, activity.getSupportFragmentManager().findFragmentByTag("model"));
    }
}
