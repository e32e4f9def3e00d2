/*
 * Builds a horizontal search bar in code: a ClearEditText that takes all spare width, with a
 * cancel text button at its end. Most setters forward straight to the inner edit box, so callers
 * style and watch it either through this view or through the public clearEditText field. A cancel
 * click clears the box, hides the soft keyboard, drops focus and only then calls the single
 * CancelListener, so the listener always finds an empty box.
 */
package com.dortario.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jz.basic.tools.interfimpl.JgjTextWatcher;

/**
 * Search box: a ClearEditText and a "取消" button that empties the box, closes the keyboard and
 * tells the CancelListener.
 */
public class AppSearchEdittextView extends LinearLayout {

    public ClearEditText clearEditText;
    private TextView cancelView;
    private CancelListener listener;

    public AppSearchEdittextView(Context context) {
        this(context, null);
    }

    public AppSearchEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        clearEditText = new ClearEditText(context);
        clearEditText.setSingleLine(true);
        clearEditText.setHint("请输入搜索内容");
        // Width 0 with weight 1 lets the box fill whatever width the cancel button leaves over.
        addView(clearEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cancelView = new TextView(context);
        cancelView.setText("取消");
        // Converts 10 dp to px. At density 3.0 this gives 30 px of padding on each side of the
        // cancel text.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        cancelView.setPadding(padding, 0, padding, 0);
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Text watchers run during setText, so they have already seen the empty text by the time
        // cancel() is called.
        cancelView.setOnClickListener(v -> {
            clearEditText.setText("");
            closeKeyBoard();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setFilters(InputFilter[] filters) {
        clearEditText.setFilters(filters);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        clearEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        clearEditText.removeTextChangedListener(watcher);
    }

    /**
     * Registers the watcher exactly like addTextChangedListener, so removeTextChangedListener also
     * removes it.
     */
    public void setOnTextChangedListener(JgjTextWatcher watcher) {
        clearEditText.addTextChangedListener(watcher);
    }

    /** The trimmed text of the box, "" when empty. */
    public String getEditTextValue() {
        return clearEditText.getText() == null ? "" : clearEditText.getText().toString().trim();
    }

    public void setEditTextValue(String value) {
        clearEditText.setText(value);
        // Moves the cursor to the end of the new text. A null value skips this and leaves an empty
        // box with the cursor at its start.
        if (value != null) {
            clearEditText.setSelection(clearEditText.length());
        }
    }

    public void setHint(String hint) {
        clearEditText.setHint(hint);
    }

    public void setHintColor(int color) {
        clearEditText.setHintTextColor(color);
    }

    /**
     * Does the same as setHintColor; both take a colour value, not a resource id.
     */
    public void setHintTextColor(int color) {
        clearEditText.setHintTextColor(color);
    }

    /** Space left and right of the box, in px. */
    public void setMargin(int margin) {
        // The cast holds because the constructor added the box with LinearLayout params. The top
        // and bottom margins are kept as they are.
        LayoutParams params = (LayoutParams) clearEditText.getLayoutParams();
        params.setMargins(margin, params.topMargin, margin, params.bottomMargin);
        clearEditText.setLayoutParams(params);
    }

    /** The search icon shown at the start of the box. */
    public void setSearchImg(int drawableRes) {
        clearEditText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /** Background colour of the box, given as a colour resource. */
    public void setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnSearchCancelClickListener(OnClickListener listener) {
        // Wraps the click listener as the single CancelListener, replacing any listener set by
        // setListener. It is called with the cancel view as the clicked view.
        this.listener = () -> listener.onClick(cancelView);
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public ClearEditText getEditText() {
        return clearEditText;
    }

    public ClearEditText getClearEditText() {
        return clearEditText;
    }

    /**
     * Uses the box's window token to hide the keyboard, then clears the box's focus, which also
     * hides its clear icon.
     */
    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
        }
        clearEditText.clearFocus();
    }

    public interface CancelListener {
        void cancel();
    }
}
