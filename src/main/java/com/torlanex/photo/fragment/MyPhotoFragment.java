/*
 * Shows the photo album folders for one group, loaded from the album class endpoint with the
 * group's class type, group id, an auth type of 3 and optional search text, plus an empty-state
 * hint when no folders come back. Arguments from newInstance are read in initView during
 * onActivityCreated, then getPhotoType fetches folders and setAdapter builds the adapter once and
 * afterwards only swaps its data. The adapter's edit callback opens a bottom popup that leads to
 * rename or delete dialogs. A successful rename or delete updates the shared list and broadcasts
 * "update_photo_album_home", which handlerBroadcastData answers by reloading.
 */
package com.torlanex.photo.fragment;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentMyPhotoBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.constance.HelpSpKeyConstance;
import com.torlanex.library.base.fragment.BaseFragment;
import com.torlanex.photo.adapter.MyPhotoListAdapter;
import com.torlanex.photo.bean.PhotoTypeBean;
import com.torlanex.photo.dialog.CreateFileFolderDialog;
import com.torlanex.telephonebook.dialog.EditFileFolderDialog;
import com.jz.common.utils.UserTools;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

//我的图片
public class MyPhotoFragment extends BaseFragment implements View.OnClickListener, MyPhotoListAdapter.OnEditListener {
    private NavigationCenterTitleBinding titleBinding;
    private FragmentMyPhotoBinding viewBinding;
    /**
     * Set from the arguments in initView and sent with every list, rename and delete request.
     */
    private String class_type;
    private String group_id;
    private String group_name;
    /**
     * Null until the first search or reset, so the first load sends a null search_text parameter.
     */
    private String search_text;
    private int can_at_all;
    /**
     * Sent as the auth type when listing folders; nothing in this class changes it.
     */
    private int auth_type = 3;
    private MyPhotoListAdapter adapter;
    /**
     * The last folder list received, shared by setAdapter, the dialogs and the rename and delete
     * callbacks, which index into it by position.
     */
    private List<PhotoTypeBean> list;
    /**
     * Written by the rename and delete dialogs just before their request, because renameFileFolder
     * and delFileFolder read it from this field rather than from a parameter.
     */
    private int auth_type_id;
    /**
     * Animation set handed to HelpCenterUtil for the help popup, both at setup and on click.
     */
    private AnimatorSet mSet1 = new AnimatorSet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentMyPhotoBinding.inflate(inflater, container, false);
        // The title bar is bound to the same root view, so its views must be inside this
        // fragment's layout.
        titleBinding = NavigationCenterTitleBinding.bind(viewBinding.getRoot());
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView must run before getPhotoType, because the request reads class_type and
        // group_id, which only initView fills from the arguments.
        super.onActivityCreated(savedInstanceState);
        initView();
        getPhotoType();

        HelpCenterUtil.initSbHelpCenter("help_sp_pro_album", mSet1, viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop);
        HelpCenterUtil.setSbHelpText(getActivity(), HelpSpKeyConstance.getId("help_sp_pro_album") + "", viewBinding.instructions);
    }

    /**
     * The bundle keys written here are the ones initView reads, so a rename on either side would
     * leave those fields null.
     */
    public static MyPhotoFragment newInstance(String classType, String group_id, String group_name, int can_at_all) {
        MyPhotoFragment fragment = new MyPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classType", classType);
        bundle.putString("group_id", group_id);
        bundle.putString("group_name", group_name);
        bundle.putInt("can_at_all", can_at_all);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFragmentData() {

    }

    private void initView() {
        // Requires the fragment to be created with arguments, as newInstance does; without them
        // getArguments() returns null and this line throws.
        class_type = getArguments().getString("classType");
        group_id = getArguments().getString("group_id");
        group_name = getArguments().getString("group_name");
        can_at_all = getArguments().getInt("can_at_all");
        titleBinding.title.setText("我的图片");
        // A tab of the album screen, which shows its own bar: no 返回 in the tab's bar.
        viewBinding.getRoot().findViewById(R.id.return_text).setVisibility(View.GONE);
        viewBinding.imgAdd.setOnClickListener(this);
        viewBinding.filterEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewBinding.filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a request; returning false leaves any
                // further handling of the key to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box is sent as an empty search string, so all folders come back.
                    search_text = viewBinding.filterEdit.getText().toString();
                    getPhotoType();//根据搜索内容发起接口
                }
                return false;
            }
        });
        viewBinding.filterEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The cancel button is shown only when focus is gained; losing focus does not hide
                // it, only the cancel click does.
                if (b) { //获取焦点
                    viewBinding.txtEditCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.txtEditCancel.setOnClickListener(this);
    }

    //获取图集分类
    private void getPhotoType() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", String.valueOf(auth_type));
        // Carries whatever the last search or reset left, so a reload after a broadcast keeps the
        // current filter.
        params.addBodyParameter("search_text", search_text);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.example/jgbAlbum/get-album-class", PhotoTypeBean.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // This local list shadows the field; setAdapter stores it into the field.
                List<PhotoTypeBean> list = (List<PhotoTypeBean>) object;
                setAdapter(list);
            }

            // Failures are ignored, so the list and empty hint keep their previous state.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    /**
     * Builds the adapter and row-click listener on the first call only; later calls pass the new
     * list to updateList, so the listener is attached once.
     */
    private void setAdapter(List<PhotoTypeBean> list) {
        this.list = list;
        if (adapter == null) {
            adapter = new MyPhotoListAdapter(getActivity(), this.list, this);
            viewBinding.listView.setAdapter(adapter);
            viewBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    // Reads the tapped row from the adapter's own list at index i, so it matches
                    // what is on screen.
                    bundle.putString("title", adapter.getList().get(i).getName());
                    bundle.putInt("auth_type", adapter.getList().get(i).getAuth_type());
                    bundle.putInt("auth_type_id", adapter.getList().get(i).getId());
                    bundle.putString("group_id", group_id);
                    bundle.putString("classType", class_type);
                    bundle.putInt("can_at_all", can_at_all);
                    // Opens the folder detail screen with request code 1; the result is not
                    // handled in this class.
                    ARouter.getInstance()
                            .build("/photo/type/detail")
                            .with(bundle)
                            .navigation(getActivity(), 1);
                }
            });
        } else {
            adapter.updateList(this.list);
        }

        // A null list and an empty list both show the empty hint.
        if (this.list != null && this.list.size() > 0) {
            viewBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
            case R.id.instructions_layout:
                // These two ids share the help handling, which toggles the help popup and then
                // opens the help screen for the same help key.
                HelpCenterUtil.clickSbHelpLayout(v, mSet1, "help_sp_pro_album"
                        , viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop, R.id.instructions_layout, R.id.title);
                HelpCenterUtil.actionStartHelpActivity(requireActivity(), HelpSpKeyConstance.getId("help_sp_pro_album"));
                break;
            case R.id.txt_edit_cancel://重置搜索条件
                viewBinding.txtEditCancel.setVisibility(View.GONE);
                viewBinding.filterEdit.clearFocus();
                viewBinding.filterEdit.setText("");
                // Reset to an empty string rather than null, then reloaded, so every folder is
                // listed again.
                search_text = "";
                getPhotoType();
                break;
            case R.id.img_add://添加图片
                // For guest users the helper shows an alert and returns false, so nothing is
                // opened.
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                bundle.putString("group_name", group_name);
                ARouter.getInstance()
                        .build("/add/photo")
                        .with(bundle)
                        .navigation(getActivity(), 1);
                break;
        }
    }

    //删除文件夹
    private void delFileFolder(final int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        // Folder operations send auth type 2, while listing sends the auth_type field, which is 3.
        params.addBodyParameter("auth_type", "2");
        params.addBodyParameter("auth_type_id", String.valueOf(auth_type_id));
        // The response is read as Object only to confirm success; its body is not used.
        CommonHttpRequest.commonRequest(getActivity(), "https://api.example/jgbAlbum/del-album-class", Object.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Removes by the position captured when the dialog opened, then redraws through
                // setAdapter, which also shows the empty hint if this was the last folder.
                list.remove(position);
                setAdapter(list);
                CommonMethod.makeNoticeShort(getActivity(), "删除成功", true);
                // Tells listeners of this action, including this fragment's own
                // handlerBroadcastData if it is registered, to reload the album list.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    //重命名文件夹
    private void renameFileFolder(final int position, final String name) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", "2");
        params.addBodyParameter("auth_type_id", String.valueOf(auth_type_id));
        params.addBodyParameter("name", name);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.example/jgbAlbum/rename-album-class", Object.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Renames the item in place, so the list keeps its order without a new fetch.
                list.get(position).setName(name);
                setAdapter(list);
                CommonMethod.makeNoticeShort(getActivity(), "重命名成功", true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Asks for confirmation before deleting, because deletion also removes every photo in the
     * folder; the left button closes the dialog without any action.
     */
    private void showDelDialog(final int position) {
        DialogLeftRightBtnConfirm btnConfirm = new DialogLeftRightBtnConfirm(getActivity(), "提示",
                "文件夹删除后，\n将删除所有文件下的照片",
                new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickRightBtnCallBack() {
                        // Stores the folder id before the request, since delFileFolder reads it
                        // from the auth_type_id field.
                        auth_type_id = list.get(position).getId();
                        delFileFolder(position);
                    }

                    @Override
                    public void clickLeftBtnCallBack() {

                    }
                });
        btnConfirm.show();
    }


    private void showRenameDialog(final int position) {
        // Opens the create/modify dialog in mode 2 with the selected folder and the whole list;
        // only doModify is used here, and doAdd does nothing.
        CreateFileFolderDialog renameDialog = new CreateFileFolderDialog(getActivity(), 2, list.get(position), list, true, new CreateFileFolderDialog.OnAddModifyListener() {
            @Override
            public void doModify(int id, String name) {//修改
                // The id from the dialog replaces any earlier auth_type_id, so the rename targets
                // the folder being edited.
                auth_type_id = id;
                renameFileFolder(position, name);
            }

            @Override
            public void doAdd(String name) {

            }
        });
        renameDialog.show();
    }

    @Override
    public void doEdit(int position) {
        showEditFileDialog(position);
    }

    private void showEditFileDialog(final int position) {
        EditFileFolderDialog dialog = new EditFileFolderDialog(getActivity(), position, new EditFileFolderDialog.OperationFileFolderListener() {
            @Override
            public void doRename(int position1) {
                showRenameDialog(position1);
            }

            @Override
            public void delFile(int position12) {
                showDelDialog(position12);
            }
        });
        // Shows the edit popup centred at the bottom of the window and dims the activity
        // background to half opacity while it is open.
        dialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        BackGroundUtil.backgroundAlpha(getActivity(), (float) 0.5);
    }

    public void handlerBroadcastData(String intentAction) {
        // Only "update_photo_album_home" triggers a reload; any other action is ignored, and the
        // reload keeps the current search text.
        switch (intentAction) {
            case "update_photo_album_home"://刷新图集首页
                getPhotoType();
                break;
        }
    }
}
