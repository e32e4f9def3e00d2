/*
 * Robolectric test of the single-input dialog: the length counter, the clear button and the
 * confirm path. The listener set on the builder receives every button click. Here it reads the
 * input and dismisses the dialog only for the end button. The test checks the counter with the
 * default text, after clearing, and the value handed to the listener on confirm.
 */
package com.torlanex.scaffold.popup.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanex.scaffold.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleInputDialogTest {

    @Test
    public void countsInputAgainstTheLengthLimit_clearEmptiesIt_confirmHandsTheInputOn() {
        // A plain Activity is used, with no theme set beforehand.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        SingleInputDialog dialog = new SingleInputDialog.Builder(activity)
                .setDefaultInput("abc")
                .setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(10)})
                .setBottomStartBtText("取消")
                .setBottomEndBtText("确定")
                .setOnDialogViewClickListener((popup, view) -> {
                    // The listener is called for any tapped view, so it filters by id. The start
                    // button therefore does nothing in this test.
                    if (view.getId() == R.id.bt_bottom_end) {
                        confirmed.add(String.valueOf(((SingleInputDialog) popup).getInputText()));
                        // Dismissal is the listener's job; the assertion at the end relies on this
                        // call.
                        popup.dismissPopup();
                    }
                })
                .build();
        dialog.show();

        TextView counter = dialog.findViewById(R.id.tv_counter);
        EditText input = dialog.findViewById(R.id.et_input);
        View clear = dialog.findViewById(R.id.ib_clear);
        // The default "abc" has 3 characters and LengthFilter(10) sets the maximum, which gives
        // "3/10". The clear button is visible while the input is not empty.
        assertEquals("3/10", counter.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clearing empties the input, resets the counter to 0 and hides the clear button.
        clear.performClick();
        assertEquals("0/10", counter.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("班组长");
        // The confirm tap runs synchronously here, since no looper idle happens before the
        // assertions.
        dialog.findViewById(R.id.bt_bottom_end).performClick();
        assertEquals(1, confirmed.size());
        assertEquals("班组长", confirmed.get(0));
        assertFalse(dialog.isShowing());
    }
}
