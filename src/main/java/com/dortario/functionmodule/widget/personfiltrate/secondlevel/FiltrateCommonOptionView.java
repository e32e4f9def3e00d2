/*
 * Builds a second-level filter panel that lists options of one kind, picked by an integer type
 * code, and lets the user choose one of them. The constructor stores the type, the list and the
 * listener. initView then sets the title, the search hint and the empty state, creates an
 * OptionAdapter over the same list, and wires the search box and the back view. Typing in the
 * search box matches against the full list, hands the text to the adapter and swaps in the result,
 * and the adapter colours each literal match in the shown names. A row tap keeps one bean selected
 * and reports it through CommonOptionListener. Back hides the keyboard and reports onClickBack.
 */
package com.dortario.functionmodule.widget.personfiltrate.secondlevel;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.application.UclientApplication;
import com.dortario.common.UserInfo;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.StrUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.FiltrateLevel2OptionBinding;
import com.jz.common.bean.ProjectGoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FiltrateCommonOptionView extends RelativeLayout implements View.OnClickListener {

    private FiltrateLevel2OptionBinding binding;
    /**
     * Bound to the root of the same inflated layout, so the empty-state views sit inside this
     * panel; only types 1 and 8 ever make them visible.
     */
    private EmptyViewBinding emptyViewBinding;
    /**
     * Type code from the caller. It picks the title, the hint, whether search is shown, the row
     * layout (7 uses the member layout) and which bean field a row shows as its name.
     */
    private int type;
    /**
     * The full option list. The caller's list is kept by reference, not copied, so beans the
     * caller changes show up after refreshData; a null argument leaves this empty list in place.
     */
    private List<CommonOptionBean> dataList = new ArrayList<>();
    private OptionAdapter adapter;
    private CommonOptionListener listener;

    /**
     * Callbacks to whoever hosts this panel: onClickBack after the back view is tapped, and
     * onClickItem after every row tap, including a tap on the row that is already selected.
     */
    public interface CommonOptionListener {
        void onClickBack();

        void onClickItem(CommonOptionBean bean);
    }

    /**
     * Fields are set before initView because the switch, the empty checks and the adapter all read
     * type and dataList.
     */
    public FiltrateCommonOptionView(@NonNull Context context, int type, List<CommonOptionBean> dataList, CommonOptionListener listener) {
        super(context);
        this.type = type;
        if (dataList != null) this.dataList = dataList;
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as parent and attaches it, so the panel content becomes a child
        // of this RelativeLayout.
        binding = FiltrateLevel2OptionBinding.inflate(LayoutInflater.from(context), this, true);
        emptyViewBinding = EmptyViewBinding.bind(binding.getRoot());

        //初始化UI
        switch (type) {
            case 1:
                binding.layoutTitle.tvTitle.setText("选择项目");
                binding.searchLayout.setHint("请输入项目名称查找");

                // The empty state is checked once, against the list as it is now; it is not shown
                // or hidden again when the data changes later.
                if ((dataList.size() == 0)) {
                    emptyViewBinding.defaultLayout.setVisibility(VISIBLE);
                    emptyViewBinding.defaultBtn.setVisibility(GONE);
                    emptyViewBinding.defaultDesc.setText("暂无项目~");
                }
                break;
            case 2:
                binding.layoutTitle.tvTitle.setText("选择班组");
                binding.searchLayout.setHint("请输入班组名称查找");
                break;
            case 4:
                binding.layoutTitle.tvTitle.setText("选择工作状态");
                binding.searchLayout.setHint("请输入工作状态名称查找");
                // Types 4, 5, 6, 8 and 9 hide the search box, so the user cannot filter those
                // lists. Type codes with no case here leave the title and hint untouched.
                binding.searchLayout.setVisibility(GONE);
                break;
            case 5:
                binding.layoutTitle.tvTitle.setText("选择身份");
                binding.searchLayout.setHint("请输入身份名称查找");
                binding.searchLayout.setVisibility(GONE);
                break;
            case 6:
                binding.layoutTitle.tvTitle.setText("选择类型");
                binding.searchLayout.setVisibility(GONE);
                break;
            case 7:
                binding.layoutTitle.tvTitle.setText("选择劳务人员");
                binding.searchLayout.setHint("请输入姓名或手机号查找");
                break;
            case 8:
                binding.layoutTitle.tvTitle.setText("选择供应商");
                binding.searchLayout.setVisibility(GONE);

                if ((dataList.size() == 0)){
                    emptyViewBinding.defaultLayout.setVisibility(VISIBLE);
                    emptyViewBinding.defaultBtn.setVisibility(GONE);
                    emptyViewBinding.defaultDesc.setText("暂无供应商~");
                }
                break;
            case 9:
                binding.layoutTitle.tvTitle.setText("状态");
                binding.searchLayout.setVisibility(GONE);
                break;
        }

        //初始化RecyclerView
        initRecyclerView();

        // Must run after initRecyclerView, because the text watcher filters through adapter.
        initSearchLayout();

        binding.layoutTitle.tvBack.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Type 7 rows show an avatar, a name, a phone and a check icon, so they need the member
        // layout; every other type uses the single-name layout.
        if (type == 7) {
            adapter = new OptionAdapter(R.layout.item_filtrate_level2_option_member, dataList, type);
        } else {
            adapter = new OptionAdapter(R.layout.item_filtrate_level2_option, dataList, type);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Single-select rule: tapping an unselected row clears isSelected on every bean in the
        // full dataList, not only on the filtered rows shown, then selects the tapped bean and
        // redraws all rows. Tapping the selected row changes nothing but still calls onClickItem.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which after a search is the filtered
            // list rather than dataList.
            CommonOptionBean item = (CommonOptionBean) adapter.getItem(position);

            if (!item.isSelect()) {
                for (CommonOptionBean bean : dataList) {
                    if (bean.isSelected) bean.setSelected(false);
                }
                item.setSelected(true);
                adapter.notifyDataSetChanged();
            }
            if (listener != null) listener.onClickItem(item);
        });
    }

    private void initSearchLayout() {
        binding.searchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Posts to the pool and straight back to the UI thread, so matching and the
                // adapter update run on the main thread after this text event returns. getContext
                // must be an Activity, or the cast throws on the pool thread.
                ThreadPoolUtils.fixedThreadPool.execute(() -> ((Activity) getContext()).runOnUiThread(() -> {
                    if (null != adapter) {
                        // Matches against the full dataList every time, so deleting characters
                        // widens the result again instead of filtering the last result further.
                        List<CommonOptionBean> list = SearchMatchingUtil.match(CommonOptionBean.class, dataList, charSequence.toString());
                        // The filter text is set before the new data, so the rows bound by that
                        // refresh already colour the new text. The cast below needs the match
                        // result to be an ArrayList.
                        adapter.setFilterValue(charSequence.toString());
                        adapter.setNewData((ArrayList<CommonOptionBean>) list);
                    }
                }));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back view in the title layout must carry the tv_back id from com.torlanex.workerimpl.R,
        // or taps on it are ignored.
        if (view.getId() == com.torlanex.workerimpl.R.id.tv_back) {
            closeSecondLevel();
        }
    }

    private void closeSecondLevel() {
        // The keyboard is hidden even when no listener is set.
        binding.searchLayout.closeKeyBoard();
        if (listener != null) listener.onClickBack();
    }

    /**
     * Redraws every row from the adapter's current list, which after a search is the filtered
     * result. Call it after changing beans such as isSelected from outside; adapter exists as soon
     * as the constructor returns.
     */
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Row model shared by all type codes. Each type fills and reads its own subset of fields, on
     * top of those inherited from UserInfo; type 7 rows read the real name, telephone, uid and
     * head picture from there.
     */
    public static class CommonOptionBean extends UserInfo implements Serializable {

        /**
         * Turns a project into a bean that works as both a team and a project. Name and id go into
         * the group fields first, then are copied into pro_name and pro_id, so both pairs read
         * back the same strings, and the class type is "team".
         */
        public static CommonOptionBean createForProjectGoBean(ProjectGoBean goBean) {
            CommonOptionBean bean = new CommonOptionBean();
            bean.setGroup_name(String.valueOf(goBean.getName()));
            bean.setClass_type("team");
            bean.setGroup_id(String.valueOf(goBean.getId()));
            bean.setPro_id(bean.getGroup_id());
            bean.setPro_name(bean.getGroup_name());
            return bean;
        }

        private String group_name;
        private String pro_id;
        private String pro_name;

        /**
         * Drives the single-select rule in the click handler. In the adapter it controls
         * select_view on ordinary rows and the check icon on type 7 rows.
         */
        private boolean isSelected;

        private List<CommonOptionBean> labor_group;

        private int type;
        private String text;
        private int status;
        /**
         * Boxed so that null means no status. The adapter adds the deleted marker to a type 1 row
         * only when this is 0 or 2.
         */
        private Integer group_status;

        private String cooperator_name;
        private int cooperator_id;

        private UserInfo user_info;

        private String cooper_name;
        private String cooper_id;

        private String address;
        private String invoiceName;
        private String openAccountBank;
        private String account;
        private String contactName;
        private String contactTel;
        private String taxpayerNum;
        /**
         * 是否是编辑出来的选项
         */
        private boolean isEdit;

        public CommonOptionBean() {
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        /**
         * Team option. The adapter shows group_name for type 2, and for type 1 when pro_name is
         * empty.
         */
        public CommonOptionBean(String group_id, String group_name) {
            setGroup_id(group_id);
            this.group_name = group_name;
        }

        /**
         * Project option; for type 1 rows the adapter shows pro_name first. The String type goes
         * into class_type, not into the int type field.
         */
        public CommonOptionBean(String proId, String proName, String type) {
            this.pro_id = proId;
            this.pro_name = proName;
            setClass_type(type);
        }

        /**
         * Text option for types 4, 5, 6 and 9, whose rows show text. This int type is the bean's
         * own field and is separate from the view's type code.
         */
        public CommonOptionBean(int type, String text) {
            this.type = type;
            this.text = text;
        }

        /**
         * Text option that also carries an int status; its row shows only the text.
         */
        public CommonOptionBean(String text, int status) {
            this.text = text;
            this.status = status;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public String getPro_id() {
            return pro_id;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public List<CommonOptionBean> getLabor_group() {
            return labor_group;
        }

        public void setLabor_group(List<CommonOptionBean> labor_group) {
            this.labor_group = labor_group;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Integer getGroup_status() {
            return group_status;
        }

        public void setGroup_status(Integer group_status) {
            this.group_status = group_status;
        }

        public String getCooperator_name() {
            return cooperator_name;
        }

        public void setCooperator_name(String cooperator_name) {
            this.cooperator_name = cooperator_name;
        }

        public int getCooperator_id() {
            return cooperator_id;
        }

        public void setCooperator_id(int cooperator_id) {
            this.cooperator_id = cooperator_id;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public String getCooper_id() {
            return cooper_id;
        }

        public void setCooper_id(String cooper_id) {
            this.cooper_id = cooper_id;
        }

        public String getCooper_name() {
            return cooper_name;
        }

        public void setCooper_name(String cooper_name) {
            this.cooper_name = cooper_name;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public String getTaxpayerNum() {
            return taxpayerNum;
        }

        public void setTaxpayerNum(String taxpayerNum) {
            this.taxpayerNum = taxpayerNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOpenAccountBank() {
            return openAccountBank;
        }

        public void setOpenAccountBank(String openAccountBank) {
            this.openAccountBank = openAccountBank;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        /**
         * Equality is identity only. Two beans with the same ids are not equal, so list lookups
         * such as indexOf or contains find only the very same instance.
         */
        @Override
        public  boolean equals(Object o) {

            return this == o;
        }
    }

    /**
     * Binds CommonOptionBean rows. type matches the view's type code, and filterValue holds the
     * current search text whose matches are coloured.
     */
    private static final class OptionAdapter extends BaseQuickAdapter<CommonOptionBean, BaseViewHolder> {

        private int type;
        private String filterValue;

        public OptionAdapter(int layoutResId, @Nullable List<CommonOptionBean> data, int type) {
            super(layoutResId, data);
            this.type = type;
        }

        public void setFilterValue(String filterValue) {
            this.filterValue = filterValue;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CommonOptionBean item) {
            /*
            最大行数
             */
            TextView itemName = helper.getView(com.jz.common.R.id.tv_name);
            // The null check allows a layout without tv_name. Type 1 names may wrap over many
            // lines; every other type stays on one line.
            if (itemName != null) {
                if (type == 1) {
                    itemName.setMaxLines(Integer.MAX_VALUE);
                } else {
                    itemName.setMaxLines(1);
                }
            }
            if (type == 7) {
                TextView name = helper.getView(com.jz.common.R.id.name);
                TextView telephone = helper.getView(R.id.telephone);
                RoundeImageHashCodeTextLayout circleImageView = helper.getView(R.id.img_head);
                ImageView select = helper.getView(R.id.check);
                setPerson(item, circleImageView, select);
                setName(item.getReal_name(), name);
                setTelephone(item.getTelephone(), item.uid, telephone);
            } else {
                TextView itemNamesss = helper.getView(com.jz.common.R.id.tv_name);
                // select_view is set from isSelected on every bind, so a recycled row never keeps
                // the previous bean's state.
                helper.setGone(R.id.select_view, item.isSelected);

                String name = "";
                // Type 1 shows pro_name, else group_name, else an empty name. For example, an
                // empty pro_name, a group_name of "A" and a group_status of 2 give "A" plus the
                // deleted marker, while a status of 1 or null adds nothing. The null check comes
                // first so that unboxing cannot throw.
                if (type == 1) {
                    if (!TextUtils.isEmpty(item.pro_name)) {
                        name = item.pro_name;
                    } else if (!TextUtils.isEmpty(item.group_name)) {
                        name = item.group_name;
                    }

                    if (item.getGroup_status() != null && (item.getGroup_status() == 0 || item.getGroup_status() == 2)) {
                        name += "(已删除)";
                    }
                } else if (type == 2) {
                    name = item.group_name;
                } else if (type == 4 || type == 5 || type == 9 || type == 6) {
                    name = item.text;
                } else if (type == 8) {
                    name = item.cooperator_name;
                }

                // Pattern.quote makes the search text literal, so characters such as . or ( match
                // only themselves, and matching is case-sensitive. Every occurrence gets coloured:
                // "项目一项目" with the filter "项目" gets spans over 0–2 and 3–5.
                if (!TextUtils.isEmpty(filterValue)) {
                    SpannableStringBuilder build = new SpannableStringBuilder(name);
                    //正则匹配
                    Pattern p = Pattern.compile(Pattern.quote(filterValue));
                    Matcher m = p.matcher(name);
                    while (m.find()) {
                        build.setSpan(
                                new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary))
                                , m.start()
                                , m.end()
                                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    itemNamesss.setText(build);
                } else {
                    itemNamesss.setText(name);
                }
            }
        }


        /**
         * The check icon is set in both branches, so a recycled row always shows the current
         * bean's isSelected.
         */
        private void setPerson(final CommonOptionBean jobMemberBean, RoundeImageHashCodeTextLayout roundeImageHashCodeTextLayout, ImageView select) {
            roundeImageHashCodeTextLayout.setVisibility(View.VISIBLE);
            roundeImageHashCodeTextLayout.setView(jobMemberBean.getHead_pic(), jobMemberBean.getReal_name(), 0);
            if (jobMemberBean.isSelected) {
                select.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_oval_checked_enable_24dp);
            } else {
                select.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_oval_unchecked_enable_24dp);
            }
        }

        /**
         * An empty name hides the view. Otherwise the name gets the same literal, case-sensitive
         * highlighting as single-name rows.
         */
        private void setName(String name, TextView names) {
            if (TextUtils.isEmpty(name)) {
                names.setVisibility(View.GONE);
            } else {
                names.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(filterValue)){
                    SpannableStringBuilder build = new SpannableStringBuilder(name);
                    //正则匹配
                    Pattern p = Pattern.compile(Pattern.quote(filterValue));
                    Matcher m = p.matcher(name);
                    while (m.find()) {
                        build.setSpan(
                                new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary))
                                , m.start()
                                , m.end()
                                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    names.setText(build);
                }else {
                    names.setText(name);
                }
            }
        }

        /**
         * 设置电话
         */
        private void setTelephone(String telephone, String uid, TextView phone) {
            // The effective rule is that the phone shows only when it is non-empty, differs from
            // uid and StrUtil.isMobileNum accepts it. For example, a telephone equal to uid is
            // hidden. A shown phone is highlighted like the name.
            if (!TextUtils.isEmpty(telephone) && (TextUtils.isEmpty(telephone) || !telephone.equals(uid)) && (TextUtils.isEmpty(telephone) || StrUtil.isMobileNum(telephone))) {
                phone.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(filterValue)){
                    SpannableStringBuilder build = new SpannableStringBuilder(telephone);
                    //正则匹配
                    Pattern p = Pattern.compile(Pattern.quote(filterValue));
                    Matcher m = p.matcher(telephone);
                    while (m.find()) {
                        build.setSpan(
                                new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary))
                                , m.start()
                                , m.end()
                                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    phone.setText(build);
                }else {
                    phone.setText(telephone);
                }
            } else {
                phone.setVisibility(View.GONE);
            }
        }
    }

}
