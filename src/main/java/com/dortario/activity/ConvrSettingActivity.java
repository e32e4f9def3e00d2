/*
 * Lets the user turn conversation grouping on or off and reorder groups by dragging each row's
 * handle, then post the result through the view model. Data loaded by the view model is split into
 * a fixed entry (the group whose mId is 1, kept in mTop) and the draggable rows held by the
 * adapter. getConvrListInfoByUi rebuilds the same shape from the current UI. A signature string
 * built from type and group ids is stored on each load and compared on back, so unsaved edits
 * raise a confirm dialog. A save emission from the view model ends the page with RESULT_OK.
 */
package com.dortario.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.adapter.ConvrGroupOfSettingAdapter;
import com.dortario.bean.convr.ConvrGroup;
import com.dortario.bean.convr.ConvrListInfo;
import com.dortario.common.MsgTypeSort;
import com.dortario.decoration.HorizontalSplitLineDecoration;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.AppTextUtils;
import com.dortario.util.DensityUtils;
import com.dortario.viewmodel.ConvrSettingViewModel;
import com.hcs.library_base.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.ActivityConvrSettingBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description 会话设置页面
 */
@Deprecated
public class ConvrSettingActivity
        extends com.torlanex.library.core.base.BaseActivity<ActivityConvrSettingBinding, ConvrSettingViewModel>
{
    /**
     * Signature of the last loaded state, compared with the UI's signature in onBackPressed; it
     * stays null until data arrives.
     */
    private String            mConvrListInfoSign;
    /**
     * Group with mId 1, shown in the separate fixed row outside the RecyclerView, so it cannot be
     * dragged; it is always written first when the UI is read back.
     */
    private ConvrGroup        mTop;
    private ConvrGroupOfSettingAdapter mGroupOfSettingAdapter;

    @Override
    public void onBackPressed() {
        // With no data loaded the switch row is hidden, so this is null, its signature is null and
        // matches the null baseline, and back leaves without a prompt.
        ConvrListInfo convrListInfoByUi = this.getConvrListInfoByUi();
        final String            signByUi   = this.getSignByConvrListInfo(convrListInfoByUi);

        // Example: loaded type 1 with ids 1,3,5 gives "1;1,3,5,"; dragging 5 above 3 gives
        // "1;1,5,3," and the dialog appears. Only type and id order count, so other field changes
        // go unnoticed.
        if (Objects.equals(this.mConvrListInfoSign, signByUi)) {
            super.onBackPressed();
        }
        else {
            this.showConfirmDialog();
        }
    }

    @Override
    protected void preActive() {
        this.mViewBinding.topBar.title.setText("设置");
        this.mViewBinding.topBar.rightTitle.setText("确定");
        this.mViewBinding.topBar.returnText.setOnClickListener(v -> this.onBackPressed());

        this.mViewBinding.tvChatGroup.setLayerPaint(AppTextUtils.getTextPaint(this.mViewBinding.tvChatGroup));

        // The fixed row is drawn at half opacity, unlike the draggable rows.
        this.mViewBinding.groupFixed.tvName.setAlpha(0.5f);
        this.mViewBinding.groupFixed.ibHandle.setAlpha(0.5f);

        //分组
        this.mViewBinding.rvGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        final RecyclerView.ItemDecoration itemDecoration = new HorizontalSplitLineDecoration(DensityUtils.dp2px(this, 0.5f),
                DensityUtils.dp2px(this, 12f), DensityUtils.dp2px(this, 12f),
                ContextCompat.getColor(this, R.color.color_dbdbdb),
                ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.white));
        this.mViewBinding.rvGroup.addItemDecoration(itemDecoration);

        //分组-整合数据
        this.mGroupOfSettingAdapter = new ConvrGroupOfSettingAdapter();
        this.mViewBinding.rvGroup.setAdapter(this.mGroupOfSettingAdapter);
        //分组-拖拽排序
        final ItemTouchHelper.Callback helperCallBack = new ItemTouchHelper.Callback()
        {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Vertical drag only; swipe flags are 0, so onSwiped is never triggered.
                return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ViewHolder targetHolder) {
                // Returning true reports the move so the drag goes on; the adapter's reordered
                // list is what getConvrListInfoByUi later reads.
                final int fromPosition = holder.getBindingAdapterPosition();
                final int toPosition   = targetHolder.getBindingAdapterPosition();
                if (fromPosition != toPosition) {
                    ConvrSettingActivity.this.mGroupOfSettingAdapter.move(fromPosition, toPosition);
                    return true;
                }

                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(helperCallBack);
        itemTouchHelper.attachToRecyclerView(this.mViewBinding.rvGroup);
        // Starts a drag on ACTION_DOWN only when the touch lands inside the row's ib_handle
        // bounds; it always returns false so the touch is not consumed here.
        this.mViewBinding.rvGroup.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    final View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        final View ibMove = child.findViewById(com.torlanex.jgj.corporate.R.id.ib_handle);
                        if (ibMove != null) {
                            // Touch point converted to coordinates relative to the row, then
                            // compared with the handle's getX/getY box.
                            final float x = e.getX() - child.getX(), y = e.getY() - child.getY();
                            if (x >= ibMove.getX() && x <= ibMove.getX() + ibMove.getWidth() && y >= ibMove.getY() && y <= ibMove.getY() + ibMove.getHeight()) {
                                itemTouchHelper.startDrag(rv.getChildViewHolder(child));
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
        });

        //初始化页面UI
        this.setConvrInfoToUi(null);
        this.mConvrListInfoSign = this.getSignByConvrListInfo(null);

        //分组开关切换
        this.mViewBinding.rlGroupedSwitch.setOnClickListener(v -> {
            if (this.mViewBinding.ivGroupedSwitch.isSelected()) {
                this.mViewBinding.ivGroupedSwitch.setSelected(false);
                this.mViewBinding.llGroupSort.setVisibility(View.GONE);
            }
            else {
                this.mViewBinding.ivGroupedSwitch.setSelected(true);
                this.mViewBinding.llGroupSort.setVisibility(View.VISIBLE);
            }
        });

        //保存
        this.mViewBinding.topBar.rightTitle.setOnClickListener(v -> this.saveGroupInfo());
    }

    @Override
    protected void subscribeObserver() {
        //收到分组排序事件后重新获取分组信息
        LiveEventBus.get(MsgTypeSort.class).observe(this, e -> this.mViewModel.getGroupInfo(true, false));
        //群分组设置
        this.mViewModel.getConvrListInfoLive().observe(this, new Observer<ConvrListInfo>()
        {
            @Override
            public void onChanged(ConvrListInfo convrListInfo) {
                // Each loaded state becomes the new baseline before the UI is filled, so edits
                // made before a reload no longer count as unsaved.
                ConvrSettingActivity.this.mConvrListInfoSign = ConvrSettingActivity.this.getSignByConvrListInfo(convrListInfo);
                ConvrSettingActivity.this.setConvrInfoToUi(convrListInfo);
            }
        });
        // The Boolean is not read; every emission closes the page with RESULT_OK.
        this.mViewModel.getConrListInfoSaveSingleLive().observe(this, new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean aBoolean) {
                //保存成功
                ConvrSettingActivity.this.setResult(RESULT_OK);
                ConvrSettingActivity.this.finish();
            }
        });
    }

    @Override
    protected void dataObserve() {
        this.mViewModel.getGroupInfo(true, true);
    }

    /**
     * Null hides the save button, switch and sort area and empties the list; type 1 turns the
     * switch on and shows the sort area, any other type turns it off.
     */
    private void setConvrInfoToUi(@Nullable ConvrListInfo convrListInfo) {
        if (convrListInfo == null) {
            this.mViewBinding.topBar.rightTitle.setVisibility(View.GONE);
            this.mViewBinding.rlGroupedSwitch.setVisibility(View.GONE);
            this.mViewBinding.llGroupSort.setVisibility(View.GONE);
            this.mGroupOfSettingAdapter.updateData(null);
        }
        else {
            this.mViewBinding.topBar.rightTitle.setVisibility(View.VISIBLE);
            this.mViewBinding.rlGroupedSwitch.setVisibility(View.VISIBLE);
            //分组开关
            if (convrListInfo.type == 1) {
                this.mViewBinding.ivGroupedSwitch.setSelected(true);
                this.mViewBinding.llGroupSort.setVisibility(View.VISIBLE);
            }
            else {
                this.mViewBinding.ivGroupedSwitch.setSelected(false);
                this.mViewBinding.llGroupSort.setVisibility(View.GONE);
            }

            final List<ConvrGroup> groupList = new ArrayList<>();
            // Reset so an earlier fixed group does not linger; if several groups have mId 1 the
            // last one wins and the others are dropped, and null entries are skipped.
            this.mTop = null;
            if (convrListInfo.convrGroups != null) {
                for (ConvrGroup convrGroup : convrListInfo.convrGroups) {
                    if (convrGroup == null) continue;
                    if (convrGroup.mId == 1) {
                        this.mTop = convrGroup;
                    }
                    else {
                        groupList.add(convrGroup);
                    }
                }
            }

            if (this.mTop != null) {
                this.mViewBinding.groupFixed.tvName.setText(this.mTop.getGroupName());
                this.mViewBinding.groupFixed.getRoot().setVisibility(View.VISIBLE);
            }
            else {
                this.mViewBinding.groupFixed.getRoot().setVisibility(View.GONE);
            }

            this.mGroupOfSettingAdapter.updateData(groupList);
        }
    }

    private void saveGroupInfo() {
        this.mViewModel.postGroupInfo(this.getConvrListInfoByUi());
    }

    private ConvrListInfo getConvrListInfoByUi() {
        // Hidden switch means nothing was loaded, so saving in that state posts null.
        if (this.mViewBinding.rlGroupedSwitch.getVisibility() != View.VISIBLE) return null;

        final ConvrListInfo convrListInfo = new ConvrListInfo();
        convrListInfo.type = this.mViewBinding.ivGroupedSwitch.isSelected() ? 1 : 0;
        convrListInfo.convrGroups = new ArrayList<>();
        if (this.mTop != null) {
            convrListInfo.convrGroups.add(this.mTop);
        }
        for (ConvrGroup convrGroup : this.mGroupOfSettingAdapter.getGroups()) {
            if (convrGroup != null) {
                convrListInfo.convrGroups.add(convrGroup);
            }
        }

        return convrListInfo;
    }

    private String getSignByConvrListInfo(@Nullable ConvrListInfo convrListInfo) {
        if (convrListInfo == null) return null;
        StringBuilder resultBuilder =new StringBuilder();
        resultBuilder.append(convrListInfo.type).append(';');
        // A null group list counts as empty (type 0 gives "0;") and a null entry is written as
        // "null".
        for (ConvrGroup group : (convrListInfo.convrGroups == null ? new ArrayList<ConvrGroup>() : convrListInfo.convrGroups)) {
            resultBuilder.append(group == null ? null : group.mId).append(',');
        }
        return resultBuilder.toString();
    }

    private void showConfirmDialog() {
        // The right button leaves without saving; the left callback does nothing.
        final DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, "温馨提示", "当前信息已修改尚未保存提交\n确定要离开此页面吗?", new DialogLeftRightBtnConfirm.LeftRightBtnListener()
        {
            @Override
            public void clickRightBtnCallBack() {
                ConvrSettingActivity.this.finish();
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialogLeftRightBtnConfirm.show();
    }
}
