/*
 * Lists the current user's private photo folders for one group and lets the user search, create,
 * rename and delete them, or open a folder or the add-photo screen through ARouter routes.
 * initView reads the fragment arguments and wires the listeners, getPhotoType posts the group and
 * search filter to the album service, and setAdapter builds or refreshes the list and its empty
 * view. Row edits flow from the adapter's doEdit through a bottom popup into a rename or delete
 * dialog, then a network call that updates the shared list in place. Each successful add, rename
 * or delete also sends the local broadcast "update_photo_album_home".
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
import com.torlanex.jgj.corporate.databinding.FragmentOnlyMyLookPhotoBinding;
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
 * Acts as the click listener for the title, help, add and search-cancel views, and as the
 * adapter's edit listener so each row can open the edit popup.
 */
public class OnlyMyLookPhotoFragment extends BaseFragment implements View.OnClickListener, PhotoFileListAdapter.OnEditListener {

    private PhotoFileListAdapter adapter;

    private String class_type;
    private String group_id;
    private String group_name;
    /**
     * Fixed at 2 and sent with every request this fragment makes: fetch, add, delete and rename.
     */
    private int auth_type = 2;
    /**
     * Id of the folder that the next delete or rename targets. The dialog callbacks set it right
     * before the request, because delFileFolder and renameFileFolder read it from this field
     * rather than taking it as a parameter.
     */
    private int auth_type_id;
    /**
     * Last folder list from the server. It is shared with the adapter and with
     * CreateFileFolderDialog, and delete and rename mutate it in place before re-rendering.
     */
    private List<PhotoTypeBean> list;
    private int can_at_all;
    /**
     * Stays null until the first search and is posted as is. The cancel button resets it to an
     * empty string.
     */
    private String search_text;
    /**
     * Animator shared between the help-center setup and the help click handler, so both act on the
     * same animation.
     */
    private AnimatorSet mSet1 = new AnimatorSet();
    private FragmentOnlyMyLookPhotoBinding viewBinding;
    private NavigationRightImageBinding titleBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentOnlyMyLookPhotoBinding.inflate(inflater, container, false);
        // Binds the navigation views from the same root, so the title bar and right image must be
        // part of the fragment layout.
        titleBinding = NavigationRightImageBinding.bind(viewBinding.getRoot());
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before getPhotoType, since the request reads class_type and group_id, which
        // initView loads from the arguments.
        initView();
        getPhotoType();
        HelpCenterUtil.initSbHelpCenter("help_sp_pro_album", mSet1, viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop);
        HelpCenterUtil.setSbHelpText(getActivity(), "" + HelpSpKeyConstance.getId("help_sp_pro_album"), viewBinding.instructions);
    }

    @Override
    public void initFragmentData() {
    }


    /**
     * The keys here must match those read in initView. The class type is stored under "classType",
     * not "class_type".
     */
    public static OnlyMyLookPhotoFragment newInstance(String class_type, String group_id, String group_name, int can_at_all) {
        OnlyMyLookPhotoFragment fragment = new OnlyMyLookPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classType", class_type);
        bundle.putString("group_id", group_id);
        bundle.putString("group_name", group_name);
        bundle.putInt("can_at_all", can_at_all);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Assumes the fragment was built through newInstance. Otherwise getArguments returns null
        // and this line throws.
        class_type = getArguments().getString("classType");
        group_id = getArguments().getString("group_id");
        group_name = getArguments().getString("group_name");
        can_at_all = getArguments().getInt("can_at_all");

        titleBinding.title.setText("仅我可见");
        titleBinding.rightImage.setImageResource(R.drawable.img_photo_create_file);

        titleBinding.rightImage.setOnClickListener(this);

        viewBinding.imgAdd.setOnClickListener(this);
        viewBinding.instructionsLayout.setOnClickListener(this);

        viewBinding.filterEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewBinding.filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning false lets the
                // default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_text = viewBinding.filterEdit.getText().toString();
                    getPhotoType();
                }
                return false;
            }
        });
        viewBinding.filterEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the cancel button when the field gains focus. Losing focus never hides it,
                // and only clicking it does.
                if (hasFocus) {
                    viewBinding.txtEditCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.txtEditCancel.setOnClickListener(this);
    }


    /**
     * Posts the group, auth type and optional search text. On success it passes the parsed list to
     * setAdapter. A failure does nothing, so the screen keeps showing the previous list.
     */
    private void getPhotoType() {
        RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(getActivity());

        expandRequestParams.addBodyParameter("class_type", class_type);
        expandRequestParams.addBodyParameter("group_id", group_id);
        expandRequestParams.addBodyParameter("auth_type", String.valueOf(auth_type));
        expandRequestParams.addBodyParameter("search_text", search_text);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album.example/jgbAlbum/get-album-class", PhotoTypeBean.class, CommonHttpRequest.LIST, expandRequestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // CommonHttpRequest.LIST with PhotoTypeBean.class makes the callback deliver a
                // list of beans, which is why this cast is needed.
                List<PhotoTypeBean> list = (List<PhotoTypeBean>) data;
                setAdapter(list);
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }

    /**
     * The first call creates the adapter and the row click handler, and later calls only push the
     * new list into it. In both cases the empty-state text shows when the list is null or has no
     * entries.
     */
    private void setAdapter(List<PhotoTypeBean> list) {
        this.list = list;
        if (adapter == null) {
            adapter = new PhotoFileListAdapter(getActivity(), this.list, this);
            viewBinding.listView.setAdapter(adapter);

            viewBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // Reads the tapped folder from the adapter's own list. The detail screen
                    // receives the folder's name, auth_type and its id as auth_type_id, plus the
                    // group context, and is opened with request code 1.
                    bundle.putString("title", adapter.getList().get(position).getName());
                    bundle.putInt("auth_type", adapter.getList().get(position).getAuth_type());
                    bundle.putInt("auth_type_id", adapter.getList().get(position).getId());
                    bundle.putString("classType", class_type);
                    bundle.putString("group_id", group_id);
                    bundle.putInt("can_at_all", can_at_all);
                    ARouter.getInstance().build("/photo/type/detail").with(bundle)
                            .navigation(getActivity(), 1);
                }
            });
        } else {
            adapter.updateList(list);
        }
        if (this.list != null && this.list.size() > 0) {
            viewBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * After a successful create, it refetches the whole list with the current search filter
     * instead of inserting locally, then broadcasts so other album screens refresh too. The parsed
     * response is not used.
     */
    private void addFileFolder(String name) {
        RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(getActivity());
        expandRequestParams.addBodyParameter("class_type", class_type);
        expandRequestParams.addBodyParameter("group_id", group_id);
        expandRequestParams.addBodyParameter("auth_type", String.valueOf(auth_type));
        expandRequestParams.addBodyParameter("name", name);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album.example/jgbAlbum/add-album-class", PhotoTypeBean.class, CommonHttpRequest.LIST, expandRequestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                getPhotoType();
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The view ids come from several R classes, so each case must match the id of the view
        // actually wired in initView.
        switch (v.getId()) {
            case com.jz.mqtt.R.id.title:
            case R.id.instructions_layout:
                // The title and the help layout share one path: toggle the help popup, then open
                // the help screen for the same help key.
                HelpCenterUtil.clickSbHelpLayout(v, mSet1, "help_sp_pro_album", viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop, R.id.instructions_layout, com.jz.mqtt.R.id.title);
                HelpCenterUtil.actionStartHelpActivity(requireActivity(), HelpSpKeyConstance.getId("help_sp_pro_album"));
                break;
            case R.id.img_add:
                // A false result means the user is a guest, so nothing is opened.
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                bundle.putString("group_name", group_name);
                ARouter.getInstance().build("/add/photo").with(bundle)
                        .navigation(getActivity(), 1);
                break;
            case R.id.right_image:
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)) {
                    return;
                }
                // Mode 1 with no folder opens the dialog for creating a folder. Only doAdd is
                // wired, so doModify is left empty here.
                new CreateFileFolderDialog(getActivity(), 1, null, list, false, new CreateFileFolderDialog.OnAddModifyListener() {
                    @Override
                    public void doModify(int id, String name) {
                    }

                    @Override
                    public void doAdd(String name) {
                        addFileFolder(name);
                    }
                }).show();
                break;
            case com.torlanex.workerimpl.R.id.txt_edit_cancel:
                // Clearing the search hides the button, drops focus, empties the field and resets
                // search_text to an empty string, then reloads the unfiltered list.
                viewBinding.txtEditCancel.setVisibility(View.GONE);
                viewBinding.filterEdit.clearFocus();
                viewBinding.filterEdit.setText("");
                search_text = "";
                getPhotoType();
                break;
            default:
                break;
        }

    }


    @Override
    public void doEdit(int position) {
        // Called by the adapter with the row position. The same position is carried through the
        // popup into the rename or delete dialog.
        showEditFileDialog(position);
    }

    /**
     * 编辑文件夹
     */
    private void showEditFileDialog(int position) {
        EditFileFolderDialog pop = new EditFileFolderDialog(getActivity(), position, new EditFileFolderDialog.OperationFileFolderListener() {
            @Override
            public void doRename(int position) {
                showRenameDialog(position);
            }

            @Override
            public void delFile(int position) {
                showDelDialog(position);
            }
        });
        // Anchors the popup at the bottom centre of the activity window and dims the background to
        // 50 percent opacity while it shows.
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        BackGroundUtil.backgroundAlpha(getActivity(), 0.5f);
    }


    /**
     * 删除文件夹
     */
    private void delFileFolder(int position) {
        // Sends auth_type_id, which showDelDialog set. On success it removes the entry at position
        // from the local list and re-renders without refetching, so position must still point at
        // the same folder when the response arrives.
        RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(getActivity());
        expandRequestParams.addBodyParameter("class_type", class_type);
        expandRequestParams.addBodyParameter("group_id", group_id);
        expandRequestParams.addBodyParameter("auth_type", String.valueOf(auth_type));
        expandRequestParams.addBodyParameter("auth_type_id", String.valueOf(auth_type_id));
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album.example/jgbAlbum/del-album-class", Object.class, CommonHttpRequest.LIST, expandRequestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // For example, with three folders and position 1, the list shrinks to two and
                // setAdapter pushes it to the adapter; with one folder, the empty text appears.
                list.remove(position);
                setAdapter(list);
                CommonMethod.makeNoticeShort(getActivity(), "删除成功", true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 文件夹重命名
     */

    private void renameFileFolder(int position, String name) {
        // Sends auth_type_id, which showRenameDialog set from the dialog's id, together with the
        // new name.
        RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(getActivity());
        expandRequestParams.addBodyParameter("class_type", class_type);
        expandRequestParams.addBodyParameter("group_id", group_id);
        expandRequestParams.addBodyParameter("auth_type", String.valueOf(auth_type));
        expandRequestParams.addBodyParameter("auth_type_id", String.valueOf(auth_type_id));
        expandRequestParams.addBodyParameter("name", name);
        CommonHttpRequest.commonRequest(getActivity(), "https://api.album.example/jgbAlbum/rename-album-class", Object.class, CommonHttpRequest.LIST, expandRequestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Updates only the local entry's name rather than refetching the list.
                list.get(position).setName(name);
                setAdapter(list);
                CommonMethod.makeNoticeShort(getActivity(), "重命名成功", true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_photo_album_home"));
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }


    //文件夹删除弹框
    private void showDelDialog(int position) {
        DialogLeftRightBtnConfirm deleteDialog = new DialogLeftRightBtnConfirm(getActivity(),
                "提示", "文件夹删除后，\n将删除所有文件下的照片", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {

            @Override
            public void clickRightBtnCallBack() {
                // Stored before the call because delFileFolder reads the field. For example, a
                // folder with id 15 at position 0 makes the request send auth_type_id 15.
                auth_type_id = list.get(position).getId();
                delFileFolder(position);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        deleteDialog.show();
    }


    //文件夹重命名弹框
    private void showRenameDialog(int position) {
        // Mode 2 passes the current folder so the dialog edits it. doModify returns the folder id,
        // which is stored for renameFileFolder.
        new CreateFileFolderDialog(getActivity(), 2, list.get(position), list, false, new CreateFileFolderDialog.OnAddModifyListener() {
            @Override
            public void doModify(int id, String name) {
                auth_type_id = id;
                renameFileFolder(position, name);
            }

            @Override
            public void doAdd(String name) {
            }
        }).show();
    }

    /**
     * Reloads the list for "update_photo_album_home", the same action this fragment broadcasts
     * after a create, rename or delete. Every other action is ignored.
     */
    public void handlerBroadcastData(String action) {
        switch (action) {
            case "update_photo_album_home":
                getPhotoType();
                break;
            default:
                break;
        }
    }


}
