/*
 * Shows the invoice-type dialog in a bare AppCompatActivity and clicks its two type rows in turn.
 * After each click it checks which row shows the red hook. It also checks that the listener
 * received both clicks in click order and that the dialog is still attached under its tag
 * afterwards.
 */
package com.dortario.mvvm.invoice.dialog;

import static org.junit.Assert.assertEquals;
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
public class ChooseInvoiceTypeDialogTest {

    @Test
    public void choosingATypeMovesTheHookReportsItAndKeepsTheSheetOpen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The listener callbacks append here, so the test can check both how many callbacks fired
        // and the order they fired in.
        List<String> chosen = new ArrayList<>();
        ChooseInvoiceTypeDialog dialog = new ChooseInvoiceTypeDialog(new ChooseInvoiceTypeDialog.OnInvoiceTypeChosenListener() {
            @Override
            public void onDedicatedTypeClick() {
                chosen.add("dedicated");
            }

            @Override
            public void onNormalTypeClick() {
                chosen.add("normal");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "type");
        // show() commits a fragment transaction; idling the main looper runs it, so getView()
        // returns the inflated layout rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        View dedicated = root.findViewById(R.id.ll_dedicated_type);
        View normal = root.findViewById(R.id.ll_normal_type);

        // Each row has its own hook image, so the hook is looked up inside each row rather than
        // from the root.
        dedicated.performClick();
        assertEquals(View.VISIBLE, dedicated.findViewById(R.id.iv_invoice_type_red_hook).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.iv_invoice_type_red_hook).getVisibility());
        normal.performClick();
        // Idling after the second click lets any posted work, such as a dismissal, run before the
        // final checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, dedicated.findViewById(R.id.iv_invoice_type_red_hook).getVisibility());
        assertEquals(View.VISIBLE, normal.findViewById(R.id.iv_invoice_type_red_hook).getVisibility());
        assertEquals(2, chosen.size());
        assertEquals("dedicated", chosen.get(0));
        assertEquals("normal", chosen.get(1));
        // Finding the same instance under "type" shows that neither click removed the dialog.
        assertEquals(dialog, activity.getSupportFragmentManager().findFragmentByTag("type"));
    }
}
