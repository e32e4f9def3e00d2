/*
 * A fragment that edits one approval-process node: whether it approves or only copies, which
 * members it holds, and how several approvers sign. The detail bean is the shared state.
 * setDetailInfoBean turns its relation_list into userInfos, and transformAdapterData builds the
 * 5-column member grid from userInfos. Removing, dragging, changing the node type and picking the
 * sign type all write back into the bean. Adding members opens a popup that starts a role picker
 * or a member picker, or opens a director-level dialog whose choice is handed to the hosting
 * AddApprovalNodeActivity.
 */
package com.dortario.mvvm.payment_request.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.activity.AddApprovalNodeActivity;
import com.dortario.mvvm.payment_request.activity.ChooseRoleActivity;
import com.dortario.mvvm.payment_request.adapter.ApprovalNodeAddPersonAdapter;
import com.dortario.mvvm.payment_request.adapter.MultiUserApprovalWayAdapter;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessChildBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessUserBean;
import com.dortario.mvvm.payment_request.bean.ApprovalWayBean;
import com.dortario.mvvm.payment_request.bean.DirectorLevelBean;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalSetChooseDirector;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalSetChoosePerson;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentAddApprovalNodeBinding;
import com.torlanex.library.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddApprovalNodeFragment extends BaseFragment<FragmentAddApprovalNodeBinding, ApprovalNodeViewModel> {
    /**
     * When true, the grid has no add slot and long-press dragging is off.
     */
    public boolean isSetUp = false;
    /**
     * 1 means an approval node and 2 a copy-send node; it is taken from the bean and from the
     * radio group.
     */
    private int type = 1;
    private int nodeType;
    private String groupId;
    private String classType;
    private ApprovalProcessDetailBean.ApprovalProcessListBean detailInfoBean;
    private List<ApprovalProcessChildBean> personList = new ArrayList<>();
    private ApprovalNodeAddPersonAdapter adapter;
    private MultiUserApprovalWayAdapter wayAdapter;
    /**
     * One entry per member shown in the grid; for director nodes (object_type 2) each entry is a
     * placeholder built from a director level.
     */
    public List<ApprovalProcessUserBean> userInfos;
    private List<ApprovalWayBean> dataList = new ArrayList<>();
    private DialogApprovalSetChoosePerson dialogPerson;
    private DialogApprovalSetChooseDirector dialogDirector;
    private FragmentAddApprovalNodeBinding viewBinding;
    private int signType;

    /**
     * The node type travels in the arguments under "type" and is read into nodeType, not into
     * type; the detail bean is set directly on the instance, not in the arguments.
     */
    public static AddApprovalNodeFragment newInstance(int nodeType, String groupId, String class_type, ApprovalProcessDetailBean.ApprovalProcessListBean detail) {

        Bundle args = new Bundle();
        args.putInt("type", nodeType);
        args.putString("group_id", groupId);
        args.putString("class_type", class_type);
        AddApprovalNodeFragment fragment = new AddApprovalNodeFragment();
        fragment.setDetailInfoBean(detail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters. initView calls setViewStatus, which writes the type into detailInfoBean, so
     * the detail must already be set, as newInstance does. initListener checks the radio buttons
     * from type.
     */
    @Override
    protected void preActive() {
        initView();
        initIntentData();
        initRecyclerView();
        initListener();
    }

    private void initIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            nodeType = arguments.getInt("type");
            groupId = arguments.getString("group_id");
            classType = arguments.getString("class_type");
        }
    }

    /**
     * Rebuilds userInfos from relation_list, refreshes the grid if it already exists, adopts the
     * bean's type and updates the bottom section.
     */
    public void setDetailInfoBean(ApprovalProcessDetailBean.ApprovalProcessListBean detailInfoBean) {
        this.detailInfoBean = detailInfoBean;
        userInfos = new ArrayList<>();
        if (detailInfoBean != null && detailInfoBean.getRelation_list() != null) {
            for (ApprovalProcessDetailBean.ApprovalProcessRelationListBean relationListBean : detailInfoBean.getRelation_list()) {
                if (detailInfoBean.getObject_type() == 2) {
                    // Director nodes turn each relation's object_id into a level placeholder, so
                    // every relation is shown.
                    userInfos.add(new ApprovalProcessUserBean("", ApprovalNodeViewModel.getDirectorLevelList(relationListBean.getObject_id()), ""));
                } else {
                    // Relations without user_info are skipped, so grid positions can be fewer than
                    // relations; toRelationIndex maps between the two.
                    if (relationListBean.getUser_info() != null) {
                        userInfos.add(relationListBean.getUser_info());
                    }
                }
            }
        }

        // When called from newInstance the fragment is not added and adapter is null, so only
        // userInfos and type are prepared here.
        if (isAdded() && adapter != null) {
            adapter.setNewData(transformAdapterData(isSetUp));
        }
        if (detailInfoBean != null) {
            type = detailInfoBean.getType();
        }
        setNeedShowBottomStatus();

    }

    private void initListener() {
        // The buttons are checked before the listener is attached, so this initial state does not
        // fire onCheckedChanged.
        mViewBinding.rbApproval.setChecked(type == 1);
        mViewBinding.rbCopySend.setChecked(type == 2);
        mViewBinding.rgNodeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_approval) {
                    type = 1;
                    mViewBinding.rbApproval.setChecked(true);
                    mViewBinding.rbCopySend.setChecked(false);
                    setViewStatus();
                } else if (checkedId == R.id.rb_copy_send) {
                    type = 2;
                    mViewBinding.rbApproval.setChecked(false);
                    mViewBinding.rbCopySend.setChecked(true);

                    setViewStatus();
                }
            }
        });
    }

    private void setViewStatus() {
        mViewBinding.tvApprovalTitle.setText(getString(type == 1 ? R.string.set_approval_user : R.string.set_copy_people));

        setNeedShowBottomStatus();
        // Keeps the bean's type in step with the radio buttons; detailInfoBean must not be null
        // here.
        detailInfoBean.setType(type);
    }


    /**
     * Counts only relations that the grid shows. For example, with object_type 1 and relations [A,
     * B without user_info, C], pos 1 skips B and returns 2. A pos past the last shown member, such
     * as the add slot, gives -1.
     */
    private int toRelationIndex(int pos) {
        List<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relations = detailInfoBean.getRelation_list();
        for (int i = 0, shown = 0; i < relations.size(); i++) {
            if (detailInfoBean.getObject_type() == 2 || relations.get(i).getUser_info() != null) {
                if (shown++ == pos) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void initView() {
        mViewBinding.tvNodeType.setLayerPaint(AppTextUtils.getTextPaint(mViewBinding.tvNodeType));
        mViewBinding.tvNodeType.setText(getString(R.string.node_type));

        setViewStatus();
    }

    private void initRecyclerView() {
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        // pos is the adapter position and is mapped to its relation_list entry. After the removal,
        // the whole list is rebuilt from the bean.
        // Any exception, such as an out-of-range position, is caught and printed, and nothing
        // changes.
        adapter = new ApprovalNodeAddPersonAdapter(transformAdapterData(isSetUp)) {

            @Override
            public void removeMultiItem(int pos) {
                try {
                    detailInfoBean.getRelation_list().remove(toRelationIndex(pos));

                    setDetailInfoBean(detailInfoBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ApprovalNodeAddPersonAdapter.OnItemClickListener() {
            @Override
            public void addPerson() {
                // The popup is built once and reused; its callbacks read detailInfoBean when
                // tapped, so the pickers receive the current members.
                if (dialogPerson == null) {
                    dialogPerson = new DialogApprovalSetChoosePerson(requireActivity(), new DialogApprovalSetChoosePerson.OnItemClickListener() {
                        @Override
                        public void onRole() {
                            ChooseRoleActivity.startAction(requireActivity(), groupId, classType, detailInfoBean.getMemberList(), 15);
                        }

                        @Override
                        public void onPerson() {
                            ActionStartUtils.actionStartCompanyMemberActivity(requireActivity(), detailInfoBean.getUids(), 15, true, 20, requireActivity().getString(R.string.select_member));
                        }

                        @Override
                        public void onDirector() {
                            showDirectorDialog();
                        }
                    });
                }
                dialogPerson.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the window to half opacity while the popup is shown.
                BackGroundUtil.backgroundAlpha(requireActivity(), 0.5f);
            }

            @Override
            public void showSelectManager() {
                showDirectorDialog();
            }

            @Override
            public void onItemClick(View view, int pos) {

            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        // Dragging is attached once; long-press dragging is enabled only while the node is an
        // approval node.
        itemTouchHelper.attachToRecyclerView(mViewBinding.recyclerView);


        //多人审批方式列表
        mViewBinding.rvApprovalWay.setLayoutManager(new LinearLayoutManager(requireContext()));
        wayAdapter = new MultiUserApprovalWayAdapter();
        wayAdapter.setNewData(getApprovalWayList());
        mViewBinding.rvApprovalWay.setAdapter(wayAdapter);

        // Keeps exactly one way selected; tapping an already selected way still writes its sign
        // type into the bean.
        wayAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApprovalWayBean item = wayAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (!item.isSelected()) {
                for (ApprovalWayBean wayBean : wayAdapter.getData()) {
                    if (wayBean.isSelected()) {
                        wayBean.setSelected(false);
                    }
                }
                item.setSelected(true);
                // Here adapter is the lambda parameter, which shadows the field, so this refreshes
                // the way list, not the member grid.
                adapter.notifyDataSetChanged();
            }
            signType = item.getWay();
            detailInfoBean.setSign_type(signType);
        });
    }

    /**
     * A new dialog is built on each call; the local variable shadows the dialogDirector field.
     */
    private void showDirectorDialog() {
        DialogApprovalSetChooseDirector dialogDirector = new DialogApprovalSetChooseDirector(getActivity(), ApprovalNodeViewModel.getDirectorLevelList(), new DialogApprovalSetChooseDirector.OnItemClickListener() {
            @Override
            public void onItemClick(DirectorLevelBean levelBean) {
                // The chosen level is passed on only when the host is AddApprovalNodeActivity;
                // otherwise it is dropped.
                if (getActivity() instanceof AddApprovalNodeActivity) {
                    AddApprovalNodeActivity activity = (AddApprovalNodeActivity) getActivity();
                    activity.selectDirectorLevel(levelBean);
                }
            }
        });
        dialogDirector.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        BackGroundUtil.backgroundAlpha(requireActivity(), 0.5f);
    }


    /**
     * Builds the three sign types: 1 sequential, 2 all must approve, 3 any one approves. A sign
     * type of 0 counts as 1, so a new node starts on sequential.
     */
    public List<ApprovalWayBean> getApprovalWayList() {

        List<ApprovalWayBean> wayList = new ArrayList<>();
        int signType = detailInfoBean.getSign_type();
        wayList.add(new ApprovalWayBean(1, "依次审批", signType == 0 || signType == 1));
        wayList.add(new ApprovalWayBean(2, "会签 (需所有人审批)", signType == 2));
        wayList.add(new ApprovalWayBean(3, "或签 (其中一人审批)", signType == 3));
        return wayList;
    }

    /**
     * With no members and not set-up, the result is only an add slot, and object_type is reset to
     * 1, so an emptied director node returns to member mode. With members, they come first, then
     * an add slot unless set-up or a director node. For example, two users in member mode give
     * [user, user, add].
     */
    public List<ApprovalProcessChildBean> transformAdapterData(boolean isSetUp) {
        List<ApprovalProcessChildBean> result = new ArrayList<>();

        if (userInfos == null || userInfos.isEmpty()) {
            if (isSetUp) {
                return result;

            } else {
                result.add(new ApprovalProcessChildBean(ApprovalProcessChildBean.TYPE_ADD, null));
                // detailInfoBean is read without a null check on this path.
                detailInfoBean.setObject_type(1);
            }


        } else {
            for (int i = 0; i < userInfos.size(); i++) {
                result.add(new ApprovalProcessChildBean(ApprovalProcessChildBean.TYPE_USER, userInfos.get(i)));
            }

            if (!isSetUp) {
                if (detailInfoBean == null || detailInfoBean.getObject_type() != 2) {
                    result.add(new ApprovalProcessChildBean(ApprovalProcessChildBean.TYPE_ADD, null));
                }

            }
        }



        return result;
    }

    /**
     * Returns before the view exists, which is why calling setDetailInfoBean from newInstance is
     * harmless.
     */
    private void setNeedShowBottomStatus() {
        if (!isAdded() || mViewBinding == null) return;


        // A director node that has relations hides the sign-type list and the drag hint whatever
        // the type; otherwise they show only for approval nodes.
        if (detailInfoBean != null && detailInfoBean.getObject_type() == 2 && detailInfoBean.getRelation_list() != null && !detailInfoBean.getRelation_list().isEmpty()) {
            mViewBinding.tvMultiUserApproval.setVisibility(View.GONE);
            mViewBinding.rvApprovalWay.setVisibility(View.GONE);
            mViewBinding.tvDragSort.setVisibility(View.GONE);
        } else {


            mViewBinding.tvMultiUserApproval.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            mViewBinding.rvApprovalWay.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            mViewBinding.tvDragSort.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected void dataObserve() {

    }






    @Override
    protected void subscribeObserver() {

    }

    @Override
    public void initFragmentData() {

    }


    /**
     * Drag-to-reorder for the member grid, kept in step with the bean's relation_list.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press dragging is off in set-up mode, where the list also has no add slot, and
            // for copy-send nodes.
            return !isSetUp && type == 1;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // ItemTouchHelper's UP, DOWN, LEFT and RIGHT combined, so items can move in any
                // grid direction.
                final int dragFlags = 0xF;
                final int checkPosition = viewHolder.getLayoutPosition();
                int moveFlags = 0;
                // The last adapter position is the add slot when not in set-up mode and cannot be
                // dragged.
                if (checkPosition == adapter.getData().size() - 1) {
                    return 0;
                }
                // 设置拖拽方向，上下左右。
                moveFlags = dragFlags;
                return makeMovementFlags(moveFlags, 0);
            }
            // No movement for layouts other than a grid.
            return 0;

        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder originHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = originHolder.getLayoutPosition();
            int toPosition = targetHolder.getLayoutPosition();

            // Moves onto or from the last position are refused, so the add slot stays at the end.
            if (toPosition != adapter.getData().size() - 1 && fromPosition != adapter.getData().size() - 1) {

                // Moves one step at a time with adjacent swaps; for example, 0 to 2 swaps 0 and 1,
                // then 1 and 2, leaving the item at 2 with the others shifted back. Each swap is
                // mirrored in relation_list through toRelationIndex, so the saved order matches
                // the grid.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);

                        if (detailInfoBean != null && detailInfoBean.getRelation_list() != null) {
                            Collections.swap(detailInfoBean.getRelation_list(), toRelationIndex(i), toRelationIndex(i + 1));
                        }
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                        if (detailInfoBean != null && detailInfoBean.getRelation_list() != null) {
                            Collections.swap(detailInfoBean.getRelation_list(), toRelationIndex(i), toRelationIndex(i - 1));
                        }
                    }


                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            return false;

        }

        /**
         * Swipe flags are 0 in getMovementFlags, so this is never called.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds every item after the drop so that each cell redraws for its new position.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // On drag start, hides the held item's line view and gives a 70 ms vibration; the drop
            // back to idle skips this.
            if (ItemTouchHelper.ACTION_STATE_IDLE != actionState) {
                if (viewHolder instanceof BaseViewHolder) {
                    View view = ((BaseViewHolder) viewHolder).getView(R.id.iv_line_view);
                    view.setVisibility(View.GONE);
                }
                Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // 短暂震动 70 毫秒
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }
    }
}
