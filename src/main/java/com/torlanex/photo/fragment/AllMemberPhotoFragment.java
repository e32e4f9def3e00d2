/*
 * Shows a group's album folders from the album service as a searchable list and lets a non-guest
 * user add, rename, delete or open a folder. initView reads the arguments written by newInstance.
 * getPhotoType then posts them with auth_type and search_text, and setAdapter puts the returned
 * list on screen. Rename and delete go through doEdit, an edit popup and a dialog. Each stores the
 * folder id in auth_type_id before its request, and on success it patches the local list in place
 * and broadcasts "update_photo_album_home". handlerBroadcastData reloads the list when it is
 * handed that action.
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
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentAllPersonPhotoBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightImageBinding;
import com.torlanex.library.base.constance.HelpSpKeyConstance;
import com.torlanex.library.base.fragment.BaseFragment;
import com.torlanex.photo.adapter.PhotoFileListAdapter;
import com.torlanex.photo.bean.PhotoTypeBean;
import com.torlanex.photo.dialog.CreateFileFolderDialog;
import com.torlanex.telephonebook.dialog.EditFileFolderDialog;
import com.jz.common.utils.UserTools;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * Acts as the click listener for the add button, the title-bar image, the search-cancel label and
 * the help views. It is also the adapter's edit listener, so a row's edit action arrives in doEdit
 * with that row's position.
 */
public class AllMemberPhotoFragment extends BaseFragment implements View.OnClickListener, PhotoFileListAdapter.OnEditListener {
    private PhotoFileListAdapter adapter;
    /**
     * class_type and group_id come from the arguments and are sent with every album request below,
     * so they must be set before any request.
     */
    private String class_type;
    private String group_id;
    private String group_name;
    private int can_at_all;
    /**
     * Stays 1 throughout this class and is sent with the list, add, delete and rename requests
     * alike.
     */
    private int auth_type = 1;
    /**
     * A shared field rather than a parameter: each dialog sets it just before its delete or rename
     * request reads it, so it holds the folder id of the most recent confirmation.
     */
    private int auth_type_id;
    /**
     * Holds the last list from the server. The same object is handed to the adapter, and delete
     * and rename change it in place by position before redrawing.
     */
    private List<PhotoTypeBean> list;
    /**
     * Null until the first search action, set from the edit box on a search action, and reset to
     * an empty string when the search is cancelled.
     */
    private String search_text;
    private FragmentAllPersonPhotoBinding viewBinding;
    private NavigationRightImageBinding rightImageBinding;
    /**
     * One animator set reused by every HelpCenterUtil call, so the help popup's show and hide
     * animations share state.
     */
    private AnimatorSet mSet1 = new AnimatorSet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentAllPersonPhotoBinding.inflate(inflater, container, false);
        // Binds the title-bar views from the same root, so title and right_image are looked up
        // inside this fragment's layout.
        rightImageBinding = NavigationRightImageBinding.bind(viewBinding.getRoot());
        return viewBinding.getRoot();
    }

    @Override
    public void initFragmentData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before getPhotoType, because it fills class_type and group_id from the
        // arguments that the request sends.
        initView();
        getPhotoType();
        HelpCenterUtil.initSbHelpCenter("help_sp_pro_album", mSet1, viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop);
        // Concatenating with "" turns the help id into the string that setSbHelpText takes.
        HelpCenterUtil.setSbHelpText(getActivity(), "" + HelpSpKeyConstance.getId("help_sp_pro_album"), viewBinding.instructions);
    }

    /**
     * The bundle keys written here must match the ones initView reads; a fragment made any other
     * way has no arguments, and initView would fail on them.
     */
    public static AllMemberPhotoFragment newInstance(String classType, String group_id, String group_name, int can_at_all) {
        AllMemberPhotoFragment fragment = new AllMemberPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classType", classType);
        bundle.putString("group_id", group_id);
        bundle.putString("group_name", group_name);
        bundle.putInt("can_at_all", can_at_all);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        class_type = getArguments().getString("classType");
        group_id = getArguments().getString("group_id");
        group_name = getArguments().getString("group_name");
        can_at_all = getArguments().getInt("can_at_all");
        rightImageBinding.title.setText("全员图片");
        rightImageBinding.rightImage.setImageResource(R.drawable.img_photo_create_file);
        rightImageBinding.rightImage.setOnClickListener(this);

        viewBinding.imgAdd.setOnClickListener(this);
        viewBinding.instructionsLayout.setOnClickListener(this);
        viewBinding.filterEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewBinding.filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Taking the text here means every later reload, including the one after an
                    // add, keeps the current filter.
                    search_text = viewBinding.filterEdit.getText().toString();

                    getPhotoType();
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the reload starts.
                return false;
            }
        });

        viewBinding.filterEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only shows the cancel label; it is hidden again only by tapping it, not by
                // losing focus.
                if (hasFocus) {
                    viewBinding.txtEditCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        viewBinding.txtEditCancel.setOnClickListener(this);
    }

    private void getPhotoType() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", String.valueOf(auth_type));
        params.addBodyParameter("search_text", search_text);

        // The exclude_sign parameter is added only when not in company mode.
        if (!GlobalVariable.isCompany()) {
            params.addBodyParameter("exclude_sign", "0");
        }

        // The response is parsed as a list of PhotoTypeBean, which onSuccess casts back before
        // handing it to setAdapter. On failure the screen keeps whatever list it already shows.
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album-service.example/jgbAlbum/get-album-class", PhotoTypeBean.class, CommonHttpRequest.LIST
                , params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        List<PhotoTypeBean> list = (List<PhotoTypeBean>) data;
                        setAdapter(list);
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    private void setAdapter(List<PhotoTypeBean> result) {
        list = result;
        // The adapter and its click listener are created only on the first result; later results
        // only swap the adapter's data.
        if (adapter == null) {
            adapter = new PhotoFileListAdapter(getActivity(), list, this);
            viewBinding.listView.setAdapter(adapter);
            viewBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reads from adapter.getList() rather than the captured list, so after
                    // updateList the position still indexes the data on screen.
                    PhotoTypeBean item = adapter.getList().get(i);
                    // is_system 9 opens the watermark picture page instead of the album detail
                    if (item.getIs_system() == 9) {
                        ActionStartUtils.actionStartAllWatermarkPictureActivity(getActivity());
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("title", item.getName());
                        // The folder's own auth_type and id are passed on, so the detail page
                        // works on that folder rather than on this screen's auth_type of 1.
                        bundle2.putInt("auth_type", item.getAuth_type());
                        bundle2.putInt("auth_type_id", item.getId());
                        bundle2.putString("group_id", group_id);
                        bundle2.putString("classType", class_type);
                        // Request code 1 is shared with the add-photo route below.
                        ARouter.getInstance().build("/photo/type/detail")
                                .with(bundle2)
                                .navigation(getActivity(), 1);
                    }
                }
            });
        } else {
            adapter.updateList(list);
        }

        // A null result is handled the same as an empty one, so the empty label shows whenever no
        // folder came back.
        if (list != null && list.size() > 0) {
            viewBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // When the user is a guest the call returns false and nothing is opened.
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                bundle.putString("group_name", group_name);
                ARouter.getInstance().build("/add/photo")
                        .with(bundle)
                        .navigation(getActivity(), 1);
                break;
            case R.id.right_image:
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)){
                    return;
                }
                // Mode 1 with no item creates a folder; only doAdd matters here, and it sends the
                // entered name to the server.
                new CreateFileFolderDialog(getActivity(), 1, null, list, false, new CreateFileFolderDialog.OnAddModifyListener() {
                    @Override
                    public void doAdd(String name) {
                        addFileFolder(name);
                    }

                    @Override
                    public void doModify(int id, String name) {

                    }
                }).show();
                break;
            // The cancel id comes from another module's R class; it must be the same id as the
            // txtEditCancel view in this layout, or the tap is not handled.
            case com.torlanex.workerimpl.R.id.txt_edit_cancel:
                viewBinding.txtEditCancel.setVisibility(View.GONE);
                viewBinding.filterEdit.clearFocus();
                viewBinding.filterEdit.setText("");

                // Resetting to an empty string and reloading shows the unfiltered list again.
                search_text = "";
                getPhotoType();
                break;
            // Taps on the title and on the help layout both toggle the help popup and then open
            // the help page for the album help id.
            case com.jz.mqtt.R.id.title:
            case R.id.instructions_layout:
                HelpCenterUtil.clickSbHelpLayout(view, mSet1, "help_sp_pro_album", viewBinding.instructionsLayout, viewBinding.pop,
                        viewBinding.arrowTop, R.id.instructions_layout, com.jz.mqtt.R.id.title);

                HelpCenterUtil.actionStartHelpActivity(requireActivity(),HelpSpKeyConstance.getId("help_sp_pro_album") );
                break;

        }
    }

    /**
     * The response body is not used: on success the whole list is fetched again, so the new folder
     * shows up in the server's order and under the current search filter.
     */
    private void addFileFolder(String name) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", String.valueOf(auth_type));
        params.addBodyParameter("name", name);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album-service.example/jgbAlbum/add-album-class", PhotoTypeBean.class, CommonHttpRequest.LIST
                , params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        getPhotoType();
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    /**
     * Reads auth_type_id, which showDelDialog set just before the call. pos must still index that
     * same folder in list when the response arrives, because success removes by position.
     */
    private void delFileFolder(final int pos) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", String.valueOf(auth_type));
        params.addBodyParameter("auth_type_id", String.valueOf(auth_type_id));
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album-service.example/jgbAlbum/del-album-class", Object.class, CommonHttpRequest.LIST
                , params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // For example, with three folders and pos 1, the middle entry is removed
                        // and setAdapter redraws two rows; with none left, the empty label
                        // appears.
                        list.remove(pos);
                        setAdapter(list);
                        CommonMethod.makeNoticeShort(getActivity(), "删除成功", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    /**
     * Like delete, it uses auth_type_id set by the dialog's doModify and, on success, patches the
     * name at pos locally instead of reloading.
     */
    private void renameFileFolder(final int pos, final String newName) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", String.valueOf(auth_type));
        params.addBodyParameter("auth_type_id", String.valueOf(auth_type_id));
        params.addBodyParameter("name", newName);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album-service.example/jgbAlbum/rename-album-class", Object.class, CommonHttpRequest.LIST
                , params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Only the name changes locally; the folder's order and other fields stay
                        // as they were last fetched.
                        list.get(pos).setName(newName);
                        setAdapter(list);
                        CommonMethod.makeNoticeShort(getActivity(), "重命名成功", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    /**
     * Any action other than "update_photo_album_home" is ignored.
     */
    public void handlerBroadcastData(String action) {
        switch (action){
            case "update_photo_album_home":
                getPhotoType();
                break;
        }
    }

    @Override
    public void doEdit(int position) {
        showEditFileDialog(position);
    }

    private void showEditFileDialog(final int pos) {
        // The popup hands back the position it was opened with, and showRenameDialog or
        // showDelDialog use it to look up the folder in list.
        EditFileFolderDialog dialog = new EditFileFolderDialog(getActivity(), pos, new EditFileFolderDialog.OperationFileFolderListener() {
            @Override
            public void doRename(int pos) {
                showRenameDialog(pos);
            }

            @Override
            public void delFile(int pos) {
                showDelDialog(pos);
            }
        });
        // Shown centred along the bottom of the activity window while the window is dimmed to half
        // alpha.
        dialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        BackGroundUtil.backgroundAlpha(getActivity(), 0.5f);
    }

    private void showDelDialog(final int pos){
        // The left button does nothing beyond closing the dialog; only the right button starts the
        // delete.
        new DialogLeftRightBtnConfirm(getActivity(), "提示", "文件夹删除后，\n将删除所有文件下的照片", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {

            }

            @Override
            public void clickRightBtnCallBack() {
                // Takes the folder id at confirm time and stores it where delFileFolder's request
                // reads it.
                auth_type_id = list.get(pos).getId();
                delFileFolder(pos);
            }
        }).show();
    }

    private void showRenameDialog(final int pos){
        // Mode 2 with the current item opens the dialog for renaming; doModify returns the folder
        // id and the new name, and the id becomes auth_type_id for renameFileFolder.
        new CreateFileFolderDialog(getActivity(), 2, list.get(pos), list, true, new CreateFileFolderDialog.OnAddModifyListener() {
            @Override
            public void doAdd(String name) {

            }

            @Override
            public void doModify(int id, String newName) {
                auth_type_id = id;
                renameFileFolder(pos, newName);

            }
        }).show();
    }
}
