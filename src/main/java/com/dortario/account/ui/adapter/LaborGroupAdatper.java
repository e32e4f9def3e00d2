/*
 * Shows a project's labor groups as ListView rows in two modes, switched by setEditor. In edit
 * mode, rows whose privilege role is 2 or 3 get update and delete buttons. Update opens
 * DialogGroupOrUpdateGroup, and delete calls HttpUtils.deleteLaborGroup and removes the row on
 * success. Otherwise each row offers an evaluation button, and tapping the row opens the group
 * info screen; a group with no members first gets a confirm dialog that leads to adding members.
 * Project and group ids are read from the hosting LaborGroupActivity, and setFilterValue colors
 * matching text in the group names.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.common.LaborGroupInfo;
import com.dortario.dialog.DialogGroupOrUpdateGroup;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.HttpRequestListener;
import com.dortario.listener.impl.CallBackSuccessListener;
import com.dortario.account.ui.activity.LaborGroupActivity;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LaborGroupAdatper extends BaseAdapter {

    Activity activity;
    List<LaborGroupInfo> list;
    /**
     * isEditor starts false. setEditor changes it but does not redraw, so callers must follow it
     * with notifyDataSetChanged or updateList before rows switch mode.
     */
    private boolean isEditor;
    private boolean isAdminOrCreator;
    /**
     * fromTeach and groupId are only passed on as extras when a row opens the group info screen.
     */
    private boolean fromTeach;
    private String groupId;
    /**
     * Called after a delete succeeds, with the removed group; it may be null.
     */
    CallBackSuccessListener callBackSuccessListener;

    public LaborGroupAdatper(Activity activity,boolean  fromTeach, List<LaborGroupInfo> list, boolean isAdminOrCreator, String groupid ,CallBackSuccessListener callBackSuccessListener) {
        this.activity = activity;
        this.list = list;
        this.isAdminOrCreator = isAdminOrCreator;
        this.fromTeach = fromTeach;
        this.groupId = groupid;
        this.callBackSuccessListener = callBackSuccessListener;
    }

    @Override
    public int getCount() {
        if (null == list || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    @Override
    public LaborGroupInfo getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_labor_group, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        LaborGroupInfo group = getItem(position);
        int role = group.getPrivilege_role();
        // Each branch sets every control it touches, so a view recycled from the other mode is
        // reset; btnRight's label switches between delete and the evaluation text.
        if (isEditor) {
            viewHolder.btnLeft.setText(R.string.update);
            viewHolder.btnRight.setText(R.string.delete);
            viewHolder.imgClickIcon.setVisibility(View.GONE);
            viewHolder.imgSetIcon.setVisibility(View.GONE);
            viewHolder.viewDirver.setVisibility(View.GONE);
            // The privilege role matters only in edit mode. The delete button copies the update
            // button's visibility, so both appear or neither does.
            viewHolder.btnLeft.setVisibility(role == 2 || role == 3 ? View.VISIBLE : View.GONE);
            viewHolder.btnRight.setVisibility(viewHolder.btnLeft.getVisibility());
        } else {
            viewHolder.imgSetIcon.setVisibility(View.VISIBLE);
            viewHolder.viewDirver.setVisibility(View.VISIBLE);
            viewHolder.btnLeft.setVisibility(View.GONE);
            viewHolder.btnRight.setText(R.string.go_evaluation);
            viewHolder.btnRight.setVisibility(View.VISIBLE);
            viewHolder.imgClickIcon.setVisibility(View.VISIBLE);
        }
        // One listener serves all three clickable views and branches on the clicked view's id. It
        // is rebuilt on every bind so it captures this row's group and position, not those of the
        // row a recycled view showed before.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            // Button ids come from com.torlanex.useri.R, the same ids the ViewHolder looks up. The
            // row id comes from the app's R.
            if (id == com.torlanex.useri.R.id.btn_left) {
                if (isEditor) {
                    // Outside LaborGroupActivity getProId returns null and the project id is left
                    // unset. Otherwise it must be a numeric string, since Integer.parseInt throws
                    // on anything else.
                    String proID = getProId();
                    if (!TextUtils.isEmpty(proID))
                        group.setPro_id(Integer.parseInt(proID));
                    // The dialog gets this row's own group object; its callback only redraws the
                    // rows and does not reload the list.
                    new DialogGroupOrUpdateGroup(activity, group, () -> notifyDataSetChanged()).show();
                } else {
                    ActionStartUtils.actionStartActForAccount(activity, null,
                            getProId(), getGroupId(), isAdminOrCreator, getItem(position));
                }
            } else if (id == com.torlanex.useri.R.id.btn_right) {
                if (isEditor) {
                    // The time of the previous delete and the group's bill count go with the
                    // request; the group id is turned into a string by appending an empty string.
                    HttpUtils.initialize().deleteLaborGroup(activity, getProId(), group.getGroup_id() + "", lastDeleteTime, group.getBill_num(), new HttpRequestListener() {
                        @Override
                        public void httpSuccess(Object object) {
                            // lastDeleteTime changes only after deleting a group that has bills,
                            // so the value sent next time is the time of the last such delete, or
                            // 0 before any.
                            if (group.getBill_num() > 0)
                                lastDeleteTime = System.currentTimeMillis();
                            CommonMethod.makeNoticeShort(activity.getApplicationContext(), activity.getString(R.string.delete_labor_success), true);
                            // remove(Object) drops this group by equals. The redraw then shows the
                            // shorter list before the listener is told which group went away.
                            list.remove(group);
                            notifyDataSetChanged();
                            if (callBackSuccessListener != null){
                                callBackSuccessListener.clickItemCallBack(group);
                            }
                        }

                        @Override
                        public void httpFail() {

                        }
                    });
                }
                //没有成员时弹框选择去添加成员
                else if(group.getMembers_num() == 0){
                    // Only the right button has an action: it opens the group info screen for this
                    // group with request code 1, so members can be added there.
                    DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(activity, null, "该班组还没有任何班组成员，请添加班组成员后，再来评价～", new DialogLeftRightBtnConfirm.OnLeftRightListener() {
                        @Override
                        public void onRightBtn() {
                            ARouter.getInstance().build("/labor/group/info")
                                    .withString("pro_id",getProId())
                                    .withString("laborGroupId", group.getGroup_id() + "")
                                    .navigation(activity,1);
                        }
                    });
                    dialog.setRightBtnText("去添加成员");
                    dialog.show();
                }
                else {
                    // The leader's name and uid stay null when user info is missing or the field
                    // is empty, and are then passed as null extras.
                    String groupLeaderName = null;
                    String groupLeaderId = null;
                    if(group.getUser_info() != null && !TextUtils.isEmpty(group.getUser_info().getReal_name())){
                        groupLeaderName = group.getUser_info().getReal_name();
                    }
                    if(group.getUser_info() != null && !TextUtils.isEmpty(group.getUser_info().getUid())){
                        groupLeaderId = group.getUser_info().getUid();
                    }
                    // Request code 1 sends the evaluation screen's result back to the activity.
                    ARouter.getInstance().build("/addlabor/evaluate")
                            .withString("pro_id",getProId())
                            .withString("group_id", group.getGroup_id() + "")
                            .withString("group_name",group.getGroup_name())
                            .withString("USERNAME",groupLeaderName)
                            .withString("uid",groupLeaderId)
                            .navigation(activity,1);
                }
            } else if (id == R.id.root_view) {
                // In edit mode, tapping the row itself does nothing, so only the buttons act.
                if (!isEditor) {

                    ARouter.getInstance().build("/labor/group/info")
                            .withString("pro_id", getProId())
                            .withString("laborGroupId", group.getGroup_id() + "")
                            .withBoolean("BOOLEAN", fromTeach)
                            .withString("group_id", groupId)
                            .withString("class_type",group.getClass_type())
                            .navigation(activity, 1);
                }
            }
        };
        // Listeners are attached on every bind, replacing the ones from the row this view showed
        // before.
        viewHolder.btnRight.setOnClickListener(listener);
        viewHolder.btnLeft.setOnClickListener(listener);
        viewHolder.rootView.setOnClickListener(listener);
        // filterValue is matched as literal text, not compiled as a regular expression. Only the
        // group name is searched. The name is the start of the displayed text, so match offsets
        // map directly: for "A班(5)", a match on "A" spans 0..1.
        if (!TextUtils.isEmpty(filterValue)) {
            // Each match gets its own ForegroundColorSpan. When there is no match the text shows
            // uncolored, but still without the str_formate wrapping used in the branch below.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(group.getGroup_name() + "(" + group.getMembers_num() + ")");
            String regionStr = filterValue;
            String sourceValueStr = group.getGroup_name();
            Pattern pattern = Pattern.compile(Pattern.quote(regionStr));
            Matcher matcher = pattern.matcher(sourceValueStr);
            while (matcher.find()) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            viewHolder.txtPro.setText(spannableString);
        } else {
            viewHolder.txtPro.setText(String.format(activity.getString(R.string.str_formate), group.getGroup_name() + "(" + group.getMembers_num() + ")"));
        }

        // The leader line is hidden, rather than left blank, when there is no user info or no real
        // name.
        if (group.getUser_info() != null && !TextUtils.isEmpty(group.getUser_info().getReal_name())) {
            viewHolder.txtProDesc.setText(String.format(activity.getString(R.string.str_formate), "班组长:" + group.getUser_info().getReal_name()));
            viewHolder.txtProDesc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtProDesc.setVisibility(View.GONE);
        }
        // The unit line is always shown; when the unit name is empty it falls back to the
        // no-associated-company text inside the same labor_company format.
        if (!TextUtils.isEmpty(group.getUnitName())){
            viewHolder.tvUnitName.setText(String.format(activity.getString(R.string.labor_company),group.getUnitName()));
        }else {
            viewHolder.tvUnitName.setText(String.format(activity.getString(R.string.labor_company),activity.getString(R.string.no_associated_labor_company)));
        }
        return view;
    }

    /**
     * Replaces the reference without copying, so deletes later remove items from this same list
     * object.
     */
    public void updateList(List<LaborGroupInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        View rootView;
        ImageView imgSetIcon;
        View viewDirver;
        TextView txtPro;
        TextView txtProDesc;
        TextView tvUnitName;
        TextView btnLeft, btnRight;
        ImageView imgClickIcon;

        public ViewHolder(View view) {
            rootView = view.findViewById(R.id.root_view);
            imgSetIcon = view.findViewById(R.id.img_set_icon);
            viewDirver = view.findViewById(R.id.view_dirver);
            txtPro = view.findViewById(R.id.txt_pro);
            txtProDesc = view.findViewById(R.id.txt_pro_desc);
            tvUnitName = view.findViewById(R.id.tv_unit_name);
            btnLeft = view.findViewById(com.torlanex.useri.R.id.btn_left);
            btnRight = view.findViewById(com.torlanex.useri.R.id.btn_right);
            imgClickIcon = view.findViewById(R.id.img_click_icon);
        }

    }

    /**
     * Returns null for any host other than LaborGroupActivity, and that null then reaches the
     * routes and the delete request as the project id.
     */
    final String getProId() {
        if (activity instanceof LaborGroupActivity)
            return ((LaborGroupActivity) activity).getProId();
        return null;
    }

    private String getGroupId() {
        if (activity instanceof LaborGroupActivity)
            return ((LaborGroupActivity) activity).getGroupId();
        return null;
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }


    /**
     * Null or empty turns highlighting off. setFilterValue does not redraw, so a refresh must
     * follow it.
     */
    private String filterValue;

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public List<LaborGroupInfo> getList() {
        return list;
    }

    /**
     * Time in milliseconds of the last delete of a group that had bills; it stays 0 until then.
     */
    long lastDeleteTime;
}
