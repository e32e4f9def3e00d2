package com.dortario.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.CellConvrItemBinding;
import com.torlanex.scaffold.popup.dialog.TitleCenterListDialog;
import com.torlanex.scaffold.widget.ScaffoldAvatarView.AvatarInfo;
import com.torlanex.scaffold.widget.ScaffoldAvatarView.MultipleAvatarParams;
import com.jz.basic.popup.TaggedPopup;
import com.jz.common.utils.CommonImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * 会话列表线性布局
 */
public class ConvrLinearAdapter extends RecyclerView.Adapter<ConvrLinearAdapter.ConvrViewHolder> {

    private final List<GroupDiscussionInfo> mConvrList = new ArrayList<>();

    private final OnItemEventListener mOnItemEventListener;
    private String mSearchKey;

    public ConvrLinearAdapter(boolean multiSelectMode, @Nullable OnItemEventListener listener) {
        this.mOnItemEventListener = listener;
    }

    @Override
    public ConvrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ConvrViewHolder.create(parent, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ConvrViewHolder holder, int position) {
        GroupDiscussionInfo item = getItem(position);
        if (item != null) {
            bindConcrViewHolder(holder, item);
        }
    }

    @Override
    public int getItemCount() {
        return mConvrList.size();
    }

    private void bindConcrViewHolder(ConvrViewHolder holder, GroupDiscussionInfo groupDiscussionInfo) {
        Context context = holder.itemView.getContext();
        String class_type = groupDiscussionInfo.getClass_type();
        String groupId = groupDiscussionInfo.getGroup_id();
        String groupName = groupDiscussionInfo.getGroup_name();
        holder.viewBinding.ivTopTag.setVisibility(groupDiscussionInfo.is_sticked > 0 ? View.VISIBLE : View.GONE);
        if (Objects.equals(groupId, "-1")) {
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.ic_convr_avatar_work, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(groupId, "-2")) {
            // 消息机
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.work_message_machine_default, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(groupId, "-11")) {
            // 小助手
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.ic_convr_avatar_helper, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(groupId, "-4")) {
            // 新的朋友
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.ic_convr_avatar_new_friend, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(groupId, "-12")) {
            // 合作伙伴状态通知
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.partner_state, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(groupId, "-19")) {
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.ic_convr_avatar_partner_jgb, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(groupId, "-20")) {
            // 销售活动
            AvatarInfo avatarInfo = new AvatarInfo(R.drawable.ic_convr_avatar_sale_activity, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(class_type, "singleChat") || Objects.equals(class_type, "jigsaw_activity")) {
            // 单聊, 显示第一个成员头像
            String headPic = groupDiscussionInfo.getMembers_head_pic() != null && !groupDiscussionInfo.getMembers_head_pic().isEmpty() ? groupDiscussionInfo.getMembers_head_pic().get(0) : null;
            AvatarInfo avatarInfo = createAvatarInfoFromString(headPic, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        } else if (Objects.equals(class_type, "team") || Objects.equals(class_type, "group") || Objects.equals(class_type, "groupChat")) {
            // 团队或群聊
            MultipleAvatarParams params = holder.viewBinding.avAvatar.loadMultipleAvatar();
            if (groupDiscussionInfo.getMembers_head_pic() != null) {
                for (String headPic : groupDiscussionInfo.getMembers_head_pic()) {
                    AvatarInfo avatarInfo = createAvatarInfoFromString(headPic);
                    params.collect(avatarInfo);
                }
            }
            params.load();
        } else if (Objects.equals(class_type, "company")) {
            // 公司会话
            if (!TextUtils.isEmpty(groupDiscussionInfo.getLogo())) {
                AvatarInfo avatarInfo = new AvatarInfo(CommonImageLoader.transformRes(groupDiscussionInfo.getLogo()), groupName);
                holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
            } else {
                AvatarInfo avatarInfo = new AvatarInfo(R.drawable.no_company_logo, groupName);
                holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
            }
        } else {
            // 其他类型的会话
            String headPic = groupDiscussionInfo.getMembers_head_pic() != null && !groupDiscussionInfo.getMembers_head_pic().isEmpty() ? groupDiscussionInfo.getMembers_head_pic().get(0) : null;
            AvatarInfo avatarInfo = createAvatarInfoFromString(headPic, groupName);
            holder.viewBinding.avAvatar.loadSingleAvatar(avatarInfo);
        }

        if (groupDiscussionInfo.is_no_disturbed == 1) {
            //不打扰的处理,显示未读未读数的样式 和不打扰的小点
            holder.viewBinding.tvUnreadWithCount.setVisibility(View.GONE);
            holder.viewBinding.ivNoDisturbing.setVisibility(View.VISIBLE);
            if (groupDiscussionInfo.getUnread_weath_count() != 0
                    || groupDiscussionInfo.getUnread_approval_count() != 0
                    || groupDiscussionInfo.getUnread_task_count() != 0
                    || groupDiscussionInfo.getUnread_notice_count() != 0
                    || groupDiscussionInfo.getUnread_quality_count() != 0
                    || groupDiscussionInfo.getUnread_safe_count() != 0
                    || groupDiscussionInfo.getUnread_log_count() != 0
                    || groupDiscussionInfo.getUnread_inspect_count() != 0
                    || groupDiscussionInfo.getUnread_meeting_count() != 0
                    || groupDiscussionInfo.getUnread_msg_count() > 0) {
                holder.viewBinding.vUnreadWithDontDisturb.setVisibility(View.VISIBLE);
            } else {
                holder.viewBinding.vUnreadWithDontDisturb.setVisibility(View.GONE);
            }
        } else {
            holder.viewBinding.ivNoDisturbing.setVisibility(View.GONE);//消息打扰按钮
            if (groupDiscussionInfo.getUnread_msg_count() == 0) {
                holder.viewBinding.tvUnreadWithCount.setVisibility(View.GONE);
                if (groupDiscussionInfo.getUnread_weath_count() != 0
                        || groupDiscussionInfo.getUnread_approval_count() != 0
                        || groupDiscussionInfo.getUnread_task_count() != 0
                        || groupDiscussionInfo.getUnread_notice_count() != 0
                        || groupDiscussionInfo.getUnread_quality_count() != 0
                        || groupDiscussionInfo.getUnread_safe_count() != 0
                        || groupDiscussionInfo.getUnread_log_count() != 0
                        || groupDiscussionInfo.getUnread_inspect_count() != 0
                        || groupDiscussionInfo.getUnread_meeting_count() != 0) {
                    holder.viewBinding.vUnreadWithDontDisturb.setVisibility(View.VISIBLE);
                } else {
                    holder.viewBinding.vUnreadWithDontDisturb.setVisibility(View.GONE);
                }
            } else {
                holder.viewBinding.vUnreadWithDontDisturb.setVisibility(View.GONE);
                holder.viewBinding.tvUnreadWithCount.setText(Utils.setMessageCount(groupDiscussionInfo.getUnread_msg_count()));
                holder.viewBinding.tvUnreadWithCount.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(groupName)) {
            holder.viewBinding.tvTitle.setText("");
        } else {
            if (Objects.equals(class_type, "groupChat")) {
                groupName = String.format("%s(%s)", groupName, groupDiscussionInfo.getMembers_num());
            }
            if (!TextUtils.isEmpty(mSearchKey)) {
                int index = ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_primary);
                SpannableStringBuilder builder = new SpannableStringBuilder(groupName);
                Pattern pattern = Pattern.compile(Pattern.quote(mSearchKey));
                Matcher matcher = pattern.matcher(builder);
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(index), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.viewBinding.tvTitle.setText(builder);
            } else {
                holder.viewBinding.tvTitle.setText(groupName);
            }
        }
        holder.viewBinding.tvDatetime.setText(groupDiscussionInfo.getSend_time() == 0 ? "" : Utils.simpleMessageForDateList(groupDiscussionInfo.getSend_time()));

        if (!TextUtils.isEmpty(groupDiscussionInfo.getAt_message())) {
            holder.viewBinding.tvTag.setVisibility(View.VISIBLE);
            holder.viewBinding.tvTag.setText(groupDiscussionInfo.getAt_message());
        } else {
            holder.viewBinding.tvTag.setVisibility(View.GONE);
        }

        if (Objects.equals(groupId, "-9")) {
            //优先显示CloseStringBuilder
            if (groupDiscussionInfo.getCloseStringBuilder() != null) {
                holder.viewBinding.tvContent.setText(groupDiscussionInfo.getCloseStringBuilder());
            } else {
                holder.viewBinding.tvContent.setText(groupDiscussionInfo.getMsg_text());
            }
        } else if (Objects.equals(groupId, "-2")) {
            //消息机 支持html格式
            if (!TextUtils.isEmpty(groupDiscussionInfo.getMsg_text()) && groupDiscussionInfo.getMsg_text().contains("</")) {
                holder.viewBinding.tvContent.setText(Html.fromHtml(groupDiscussionInfo.getMsg_text()).toString());
            } else if (!TextUtils.isEmpty(groupDiscussionInfo.getMsg_text())) {
                holder.viewBinding.tvContent.setText(groupDiscussionInfo.getMsg_text());
            } else if (!TextUtils.isEmpty(groupDiscussionInfo.getTitle()) && groupDiscussionInfo.getTitle().contains("<") && groupDiscussionInfo.getTitle().contains("</")) {
                holder.viewBinding.tvContent.setText(Html.fromHtml(groupDiscussionInfo.getTitle()).toString());
            } else {
                holder.viewBinding.tvContent.setText(groupDiscussionInfo.getTitle());
            }
        } else {
            if (TextUtils.isEmpty(groupDiscussionInfo.getTitle())) {
                if (!TextUtils.isEmpty(groupDiscussionInfo.getMsg_text()) && groupDiscussionInfo.getMsg_text().contains("</")) {
                    holder.viewBinding.tvContent.setText(Html.fromHtml(groupDiscussionInfo.getMsg_text()).toString());
                } else {
                    holder.viewBinding.tvContent.setText(groupDiscussionInfo.getMsg_text());
                }
            } else {
                if (groupDiscussionInfo.getTitle().contains("<") && groupDiscussionInfo.getTitle().contains("</")) {
                    holder.viewBinding.tvContent.setText(Html.fromHtml(groupDiscussionInfo.getTitle()).toString());
                } else {
                    holder.viewBinding.tvContent.setText(groupDiscussionInfo.getTitle());
                }
            }
        }
        boolean tagGone = holder.viewBinding.tvTag.getVisibility() == View.GONE;
        boolean contentTextEmpty = TextUtils.isEmpty(holder.viewBinding.tvContent.getText());
        boolean contentHintEmpty = TextUtils.isEmpty(holder.viewBinding.tvContent.getHint());
        boolean notNoticeGone = holder.viewBinding.ivNoDisturbing.getVisibility() == View.GONE;
        if (tagGone && contentTextEmpty && contentHintEmpty && notNoticeGone) {
            holder.viewBinding.llContentLayout.setVisibility(View.GONE);
        } else {
            holder.viewBinding.llContentLayout.setVisibility(View.VISIBLE);
        }

        if (Objects.equals("team", class_type)) {
            //团队 label: 显示
            holder.viewBinding.tvFlag.setVisibility(View.VISIBLE);
            holder.viewBinding.tvFlag.setText(R.string.team);
            holder.viewBinding.tvFlag.setBackgroundResource(com.jz.common.R.color.scaffold_project_a10);
            holder.viewBinding.tvFlag.setTextColor(ContextCompat.getColor(context, com.jz.common.R.color.scaffold_project));
        } else if (Objects.equals("company", class_type)) {
            //公司 label: 显示
            holder.viewBinding.tvFlag.setVisibility(View.VISIBLE);
            holder.viewBinding.tvFlag.setText(R.string.company);
            holder.viewBinding.tvFlag.setBackgroundResource(com.jz.common.R.color.scaffold_company_a10);
            holder.viewBinding.tvFlag.setTextColor(ContextCompat.getColor(context, com.jz.common.R.color.scaffold_company));
        } else {
            holder.viewBinding.tvFlag.setVisibility(View.GONE);
        }
    }
    public GroupDiscussionInfo getItem(int position) {
        return position == -1 ? null : mConvrList.get(position);
    }

    public void setSearchKey(String key) {
        this.mSearchKey = key;//标题中高亮的搜索关键字
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<GroupDiscussionInfo> dataList) {
        mConvrList.clear();
        if (dataList != null) {
            mConvrList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    private AvatarInfo createAvatarInfoFromString(String headPic, String realName) {
        if (TextUtils.isEmpty(headPic)) {
            // 头像为null, 显示名字
            return new AvatarInfo(null, realName == null ? "" : realName);
        } else if (headPic != null &&
                (headPic.contains("headpic_m") || headPic.contains("headpic_f") || headPic.contains("nopic=1"))) {
            // 头像为default, 显示名字
            return new AvatarInfo(null, realName);
        } else {
            // 头像非default, 显示头像
            return new AvatarInfo(CommonImageLoader.transformRes(headPic), null);
        }
    }

    private AvatarInfo createAvatarInfoFromString(String headPic) {
        if (TextUtils.isEmpty(headPic)) {
            // 未拿到头像参数, 并且未拿到名字, 显示默认头像不显示名字
            return new AvatarInfo(null, null);
        } else if (headPic != null &&
                (headPic.contains("headpic_m") || headPic.contains("headpic_f") || headPic.contains("nopic=1"))) {
            // 头像为default, 显示链接中real_name参数的名字
            try {
                if (headPic != null) {
                    String realNameStr = "real_name=";
                    int realNameIndex = headPic.indexOf(realNameStr);
                    if (realNameIndex != -1) {
                        int realNameIndexEnd = headPic.indexOf("&", realNameIndex);
                        String realName = realNameIndexEnd < realNameIndex ? headPic.substring(realNameIndex + realNameStr.length())
                                : headPic.substring(realNameIndex + realNameStr.length(), realNameIndexEnd);
                        return new AvatarInfo(null, realName);
                    }
                }
            } catch (Exception e) {
            }
            return new AvatarInfo(null, null);
        } else {
            // 头像非default, 显示头像
            return new AvatarInfo(CommonImageLoader.transformRes(headPic), null);
        }
    }


    public interface OnItemEventListener {
        void onItemClick(ConvrLinearAdapter adapter, View view, int position);
        void onMenuClick(ConvrLinearAdapter adapter, int menuId, int position);
    }

    public static class ConvrViewHolder extends RecyclerView.ViewHolder {
        static ConvrViewHolder create(ViewGroup parent, ConvrLinearAdapter adapter) {
            CellConvrItemBinding viewBinding = CellConvrItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ConvrViewHolder(adapter, viewBinding);
        }

        final ConvrLinearAdapter adapter;
        final CellConvrItemBinding viewBinding;

        private ConvrViewHolder(ConvrLinearAdapter adapter, CellConvrItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            this.adapter = adapter;
            ConvrLinearAdapter.OnItemEventListener onItemEventListener = adapter == null? null : adapter.mOnItemEventListener;
            itemView.setOnClickListener(view -> {
                if (onItemEventListener != null) {
                    onItemEventListener.onItemClick(adapter, view, getBindingAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    GroupDiscussionInfo item = adapter == null? null : adapter.getItem(getBindingAdapterPosition());
                    if (item != null) {
                        showPopupMenu(item, viewBinding.tvTitle.getText().toString());
                        return true;
                    }
                    return false;
                }
            });
        }

        public static final int MENU_ID_TOP = 1;
        public static final int MENU_ID_DELETE = 2;

        @IntDef({MENU_ID_TOP, MENU_ID_DELETE})
        public @interface MenuId {}

        private void showPopupMenu(GroupDiscussionInfo item, String groupName) {
            List<String> popMenuList = new ArrayList<>();
            popMenuList.add(item.is_sticked > 0 ? "取消置顶" : "置顶");
            popMenuList.add("删除");
            TitleCenterListDialog menuPop = new TitleCenterListDialog.Builder<>(() -> new TitleCenterListDialog(itemView.getContext()))
                    .setTitleText(groupName)
                    .setList(popMenuList)
                    .setClickListener((menuId, popup) -> {
                        OnItemEventListener onItemEventListener = this.adapter == null? null : this.adapter.mOnItemEventListener;
                        if (onItemEventListener != null) {
                            if (menuId == 0) {
                                onItemEventListener.onMenuClick(this.adapter, MENU_ID_TOP, getBindingAdapterPosition());
                            } else if (menuId == 1) {
                                onItemEventListener.onMenuClick(this.adapter, MENU_ID_DELETE, getBindingAdapterPosition());
                            }
                        }
                        popup.dismissPopup();
                        return Unit.INSTANCE;
                    })
                    .setCancelable(true)
                    .setCancelableOnTouchOutside(true)
                    .build();
            menuPop.show();
        }
    }
}
