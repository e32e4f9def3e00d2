package com.dortario.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortario.util.CommonMethod;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older screens: the title bar texts, a loading dialog, the footer of paged lists and
 * local broadcasts that end with the screen.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;
    private final List<BroadcastReceiver> localReceivers = new ArrayList<>();
    /** The screen's local-broadcast receiver, registered through registerLocal. */
    protected BroadcastReceiver receiver;
    /** The big-picture viewer of the screen's images. */
    protected Transferee transferee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Shows the text in the title bar's title. */
    public void setTextTitle(int resId) {
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(resId);
        }
    }

    /** Shows the texts in the title bar's title and its right button. */
    public void setTextTitleAndRight(int titleRes, int rightRes) {
        setTextTitle(titleRes);
        TextView right = findViewById(R.id.right_title);
        if (right != null) {
            right.setText(rightRes);
            right.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(TextView textView, String title) {
        if (textView != null) {
            textView.setText(title);
        }
    }

    /** The title bar's back button: closes the screen. */
    public void onFinish(View view) {
        finish();
    }

    public Button getButton(int id) {
        return findViewById(id);
    }

    /** Shows the loading dialog while a request runs; closeDialog hides it. */
    public void createCustomDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setGravity(Gravity.CENTER);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadDialog() {
        createCustomDialog();
    }

    public void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The "loading more" footer that paged lists show while the next page loads. */
    public View loadMoreDataView() {
        TextView footer = new TextView(this);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setText("正在加载...");
        return footer;
    }

    public void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Registers the receiver for local broadcasts until the screen ends. */
    public void registerLocal(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        localReceivers.add(receiver);
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        for (BroadcastReceiver receiver : localReceivers) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        localReceivers.clear();
        if (transferee != null) {
            transferee.destroy();
        }
        super.onDestroy();
    }

    /**
     * Callback of the screen's xUtils requests, the body as text: a failure closes the loading
     * dialog and shows the service error.
     */
    public abstract class RequestCallBackExpand<T> extends RequestCallBack<String> {

        @Override
        public void onFailure(HttpException error, String msg) {
            closeDialog();
            CommonMethod.makeNoticeShort(BaseActivity.this, getString(com.torlanex.workerimpl.R.string.service_err), false);
        }
    }
}
