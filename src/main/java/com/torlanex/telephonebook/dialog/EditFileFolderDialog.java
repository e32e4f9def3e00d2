/*
 * Bottom popup that offers rename and delete for the item at a given position. The popup closes
 * first, then reports the choice to OperationFileFolderListener with that same position. Closing
 * it by any means resets the activity background alpha to 1.
 */
package com.torlanex.telephonebook.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.R;

/**
 * 文件夹操作：重命名、删除
 */
public class EditFileFolderDialog extends PopupWindow implements View.OnClickListener {
    private int position;
    private OperationFileFolderListener listener;

    public EditFileFolderDialog(Activity activity, int position, OperationFileFolderListener listener) {
        super(activity);
        // position is neither checked nor used here; it is only echoed back to the listener, e.g.
        // 3 comes back as doRename(3).
        this.position = position;
        this.listener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.features_pop_two_items, null);
        ((TextView) view.findViewById(R.id.tv_item_one)).setText("重命名");
        ((TextView) view.findViewById(R.id.tv_item_two)).setText("删除");
        view.findViewById(R.id.tv_item_one).setOnClickListener(this);
        view.findViewById(R.id.tv_item_two).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background, so that back or a touch outside closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> BackGroundUtil.backgroundAlpha(activity, 1f));
    }

    @Override
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_item_one) {
            // listener is called without a null check, so it must be non-null for rename and
            // delete; cancel calls nothing.
            listener.doRename(position);
        } else if (id == R.id.tv_item_two) {
            listener.delFile(position);
        }
    }

    public interface OperationFileFolderListener {
        void doRename(int position);

        void delFile(int position);
    }
}
