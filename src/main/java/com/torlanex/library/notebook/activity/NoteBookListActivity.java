/*
 * Lists notes in a ListView and supports adding, editing and deleting them. Every change goes
 * through send, which reloads the whole list after a successful reply. The adapter is the shared
 * state: load replaces its contents, and clicks read the note at the tapped position. Editing
 * first fetches the full note by id, then saves the edited text under that same id.
 */
package com.torlanex.library.notebook.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.hcs.library_notebook.databinding.ActivityNoteBookListBinding;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.library.base.network.NetWorkRequest;
import com.torlanex.library.notebook.bean.NoteBookBean;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog;

import java.util.List;

/**
 * 记事本：列出记事（GET_NOTEBOOK_LIST），写一条新的（ADD_NOTEBOOK），点一条取出全文（NOTEBOOK_DETAIL）改后保存（PUR_NOTEBOOK），
 * 长按确认后删除（NOTEBOOK_DELETE）。
 */
@Route(path = "/notebook/list")
public class NoteBookListActivity extends BaseActivity {
    /**
     * Filled only by load; position lookups in the click listeners read from it.
     */
    private ArrayAdapter<NoteBookBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNoteBookListBinding binding = ActivityNoteBookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("记事本");
        EditText input = binding.editContent;
        Button add = binding.btnAdd;
        add.setOnClickListener(v -> {
            // Content is trimmed, so input that is only whitespace is refused with a notice and
            // nothing is sent.
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                CommonMethod.makeNoticeShort(this, "请输入内容", false);
                return;
            }
            RequestParams params = RequestParamsToken.getExpandRequestParams(this);
            params.addBodyParameter("content", content);
            // The input is cleared in the success callback, before the list reloads.
            send(NetWorkRequest.ADD_NOTEBOOK, params, () -> input.setText(""));
        });
        ListView list = binding.list;
        // ArrayAdapter shows each note's toString, which is its content.
        adapter = new ArrayAdapter<>(this, R.layout.item_text_row);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> edit(adapter.getItem(position)));
        // Returning true consumes the long click, so the item click does not also open the editor.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            NoteBookBean note = adapter.getItem(position);
            new DialogLeftRightBtnConfirm(this, null, "删除这条记事？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickRightBtnCallBack() {
                    // Only the note's id is sent. The list reloads after the server accepts the
                    // delete.
                    send(NetWorkRequest.NOTEBOOK_DELETE, idParams(note), null);
                }

                @Override
                public void clickLeftBtnCallBack() {

                }
            }).setRightBtnText("删除").show();
            return true;
        });
        load();
    }

    private void load() {
        // The reply replaces the adapter contents entirely, so removed notes vanish and rows
        // follow the server's order.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.GET_NOTEBOOK_LIST, NoteBookBean.class, CommonHttpRequest.LIST,
                RequestParamsToken.getExpandRequestParams(this), false, new CommonHttpRequest.CommonRequestCallBack<List<NoteBookBean>>() {
                    @Override
                    public void onSuccess(List<NoteBookBean> notes) {
                        adapter.clear();
                        adapter.addAll(notes);
                    }
                });
    }

    /**
     * Each call builds a fresh token parameter set, so adding content for a save does not touch
     * other requests.
     */
    private RequestParams idParams(NoteBookBean note) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("id", note.getId());
        return params;
    }

    private void edit(NoteBookBean note) {
        // The editor is filled from the fetched detail rather than from the list row.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.NOTEBOOK_DETAIL, NoteBookBean.class, CommonHttpRequest.OBJECT, idParams(note), true,
                new CommonHttpRequest.CommonRequestCallBack<NoteBookBean>() {
                    @Override
                    public void onSuccess(NoteBookBean detail) {
                        new EditDoubleContainedButtonWctDialog.Builder<>(() -> new EditDoubleContainedButtonWctDialog(NoteBookListActivity.this))
                                .setContent(detail.getContent())
                                .setBottomStartBtText("取消")
                                .setBottomEndBtText("保存")
                                .setOnDialogViewClickListener((popup, view) -> {
                                    // Either button closes the popup; only the end button goes on
                                    // to save.
                                    popup.dismissPopup();
                                    if (view.getId() != com.torlanex.scaffold.R.id.bt_bottom_end) {
                                        return;
                                    }
                                    String content = ((EditDoubleContainedButtonWctDialog) popup).etContent.getText().toString().trim();
                                    // Empty edited text is not saved. The popup is already
                                    // dismissed at this point.
                                    if (TextUtils.isEmpty(content)) {
                                        CommonMethod.makeNoticeShort(NoteBookListActivity.this, "请输入内容", false);
                                        return;
                                    }
                                    RequestParams params = idParams(note);
                                    params.addBodyParameter("content", content);
                                    send(NetWorkRequest.PUR_NOTEBOOK, params, null);
                                })
                                .build().show();
                    }
                });
    }

    /** Sends a change and reloads the list after it. */
    private void send(String url, RequestParams params, Runnable done) {
        // Every change goes through here. done runs first, then the list reloads.
        CommonHttpRequest.commonRequest(this, url, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        if (done != null) {
                            done.run();
                        }
                        load();
                    }
                });
    }
}
