/*
 * Dialog that lists selected workers through NoVerifyDialogAdapter and has a cancel button that
 * dismisses it. The adapter is built once with the project id, and updateAdapter hands a new
 * member list to that same adapter.
 */
package com.selrivia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.example.library_teach.R;
import com.selrivia.adapter.NoVerifyDialogAdapter;
import com.selrivia.bean.TeachSelectWorkerBean;

import java.util.List;

/**
 * 选中的工人里还有未实名认证的，逐个去完善
 */
public class NoVerifyDialog extends Dialog {
    private NoVerifyDialogAdapter adapter;

    public NoVerifyDialog(Activity context, List<TeachSelectWorkerBean.GroupMemberListBean> list, String pro_id) {
        super(context, com.torlanex.workerimpl.R.style.Custom_Progress);
        // The content must be set before the findViewById calls below, which search this layout.
        setContentView(R.layout.features_dialog_no_verify);
        adapter = new NoVerifyDialogAdapter(context, list, pro_id);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void updateAdapter(List<TeachSelectWorkerBean.GroupMemberListBean> list) {
        adapter.updateAdapter(list);
    }
}
