/*
 * Extends RadioGroup so that radio buttons nested inside child layouts still act as one exclusive
 * set. When a child view group is added, its subtree is walked, and each RadioButton found gets an
 * id if it lacks one, is recorded and is wired to one shared listener. When a button is checked,
 * the listener unchecks every other recorded button and reports each change, using a flag so that
 * its own unchecks do not re-enter it.
 */
package com.dortario.mvvm.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup whose buttons may sit inside rows (LinearLayouts) of the group: checking one button
 * unchecks every other, and the listener hears each button whose state changes.
 */
public class NestedRadioGroup extends RadioGroup {

    /**
     * Unlike RadioGroup's listener, this one also reports unchecks, with isChecked false.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId, boolean isChecked);
    }

    private final List<RadioButton> nestedButtons = new ArrayList<>();
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * True while the listener is unchecking other buttons. setChecked(false) calls back into the
     * listener at once, and this flag makes those nested calls return early.
     */
    private boolean protectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange) {
            return;
        }
        if (isChecked) {
            protectFromCheckedChange = true;
            for (RadioButton other : nestedButtons) {
                // Each button unchecked here is reported directly, because its own callback is cut
                // short by the flag.
                if (other != button && other.isChecked()) {
                    other.setChecked(false);
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(this, other.getId(), false);
                    }
                }
            }
            protectFromCheckedChange = false;
        }
        // Order of reports: checking B while A is checked sends (A, false) first, then (B, true).
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, button.getId(), isChecked);
        }
    };

    public NestedRadioGroup(Context context) {
        super(context);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Only ViewGroup children are walked, and only when they are added. A RadioButton added
     * directly is left to RadioGroup's own handling, and buttons inserted later into a row already
     * added are not recorded.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ViewGroup) {
            watchButtons((ViewGroup) child);
        }
    }

    private void watchButtons(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View view = row.getChildAt(i);
            if (view instanceof RadioButton) {
                // Ids are needed because the listener reports buttons by id. generateViewId gives
                // one that does not clash with resource ids.
                if (view.getId() == View.NO_ID) {
                    view.setId(View.generateViewId());
                }
                nestedButtons.add((RadioButton) view);
                ((RadioButton) view).setOnCheckedChangeListener(childListener);
            } else if (view instanceof ViewGroup) {
                // Recursion reaches buttons at any depth inside the row.
                watchButtons((ViewGroup) view);
            }
        }
    }
}
