/*
 * Supplies list rows from two lists read as one sequence: every companyList entry comes first,
 * then every personList entry, so position p addresses companyList when p is below its size and
 * personList at p minus that size otherwise. getItemViewType picks a row type from the runtime
 * class of the entry, and getView either inflates a layout and stores a new view holder as the
 * view's tag or reuses the tagged holder, then calls the bind method for that type. Person rows
 * highlight literal matches of filterValue, show a sort-letter header on the first member of each
 * letter group, and end with either a checkbox or a member-count footer. updateListView swaps both
 * lists and redraws; the filter, footer, hidden-telephone and member-count setters only apply from
 * the next bind onward.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.common.Company;
import com.dortario.common.CompanyDepartmentInfoOfPerson;
import com.dortario.common.CompanyOrganization;
import com.dortario.common.ExpandOfPersonalProject;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.util.AppTextUtils;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Both lists are kept by reference as passed in, so removeItemByPosition and any caller changes
 * act on the same list objects this adapter reads.
 */
@Deprecated
public class ContactListAdapter extends PersonBaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; getCount and getItem then treat the person part as empty.
     */
    public List<GroupMemberInfo> personList;
    private boolean isHiddenTel;
    /**
     * Typed as Object because it mixes companies, organization rows, projects, expand buttons and
     * department rows, which getItemViewType tells apart by class.
     */
    public List<Object> companyList;
    private boolean showSelectImageView;
    private boolean showMemberCount = true;
    /**
     * When non-empty, every literal occurrence in a member's name and telephone is colored; when
     * empty, plain text is shown instead.
     */
    private String filterValue;
    /**
     * When empty, the footer shows a formatted count of personList instead of this text.
     */
    private String footText;
    private Context context;
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * All type values lie in 0..6, below the 7 returned by getViewTypeCount, as ListView requires;
     * values need not follow declaration order.
     */
    private static final int VIEW_TYPE_UNKNOWN = 0;
    private static final int VIEW_TYPE_COMPANY = 1;
    private static final int VIEW_TYPE_COMPANY_ORGANIZATION = 2;
    private static final int VIEW_TYPE_DEPARTMENT = 6;
    private static final int VIEW_TYPE_PROJECT = 3;
    private static final int VIEW_TYPE_PERSON = 5;
    private static final int VIEW_TYPE_EXPAND_BUTTON = 4;

    /**
     * showSelectImageView is fixed for the adapter's lifetime and switches person rows between
     * checkbox mode and footer-count mode.
     */
    public ContactListAdapter(Context context, List<Object> companyList, List<GroupMemberInfo> personList,
                              boolean showSelectImageView) {
        this.companyList = companyList;
        this.personList = personList;
        this.context = context;
        this.showSelectImageView = showSelectImageView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Either list may be null; notifyDataSetChanged makes the list call getCount and getView again
     * with the new data.
     */
    public void updateListView(List<Object> companyList, List<GroupMemberInfo> personList) {
        this.companyList = companyList;
        this.personList = personList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null lists count as zero, e.g. 3 company entries and a null personList give 3.
        int getCount = 0;
        getCount += companyList == null ? 0 : companyList.size();
        getCount += personList == null ? 0 : personList.size();
        return getCount;
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 company entries, position 5 returns personList.get(2); with a null
        // companyList the position indexes personList directly, and with both past range and
        // personList null the result is null.
        if (companyList != null && companyList.size() > position) {
            return companyList.get(position);
        } else if (personList != null) {
            return personList.get(position - (companyList == null ? 0 : companyList.size()));
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Uses the same index split as getItem but does not redraw; the caller has to call
     * notifyDataSetChanged after removing.
     */
    public void removeItemByPosition(int position) {
        if (companyList != null && companyList.size() > position) {
            companyList.remove(position);
        } else if (personList != null) {
            personList.remove(position - (companyList == null ? 0 : companyList.size()));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null or unrecognised entry yields VIEW_TYPE_UNKNOWN, which getView renders as an empty
        // View.
        Object object = getItem(position);
        if (object instanceof Company) {
            return VIEW_TYPE_COMPANY;
        } else if (object instanceof CompanyOrganization) {
            return VIEW_TYPE_COMPANY_ORGANIZATION;
        } else if (object instanceof GroupDiscussionInfo) {
            return VIEW_TYPE_PROJECT;
        } else if (object instanceof GroupMemberInfo) {
            return VIEW_TYPE_PERSON;
        } else if (object instanceof ExpandOfPersonalProject) {
            return VIEW_TYPE_EXPAND_BUTTON;
        } else if (object instanceof CompanyDepartmentInfoOfPerson) {
            return VIEW_TYPE_DEPARTMENT;
        }
        return VIEW_TYPE_UNKNOWN;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay larger than the highest view type constant, which is 6.
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Object object = getItem(position);
        // A new view is inflated only when ListView has nothing to recycle; the holder is set as
        // the tag so later reuse skips the child lookups.
        if (convertView == null) {
            if (type == VIEW_TYPE_COMPANY) {//公司
                convertView = inflater.inflate(R.layout.item_company_for_contact, parent, false);
                CompanyViewHolder viewHolder = new CompanyViewHolder(convertView);
                convertView.setTag(viewHolder);
                bindCompanyData(position, viewHolder, (Company) object);
            } else if (type == VIEW_TYPE_COMPANY_ORGANIZATION) {//组织架构
                convertView = inflater.inflate(R.layout.item_project_for_contact, parent, false);
                CompanyOrganizationOrProjectViewHolder viewHolder = new CompanyOrganizationOrProjectViewHolder(convertView);
                convertView.setTag(viewHolder);
                bindCompanyOrganizationData(position, viewHolder, (CompanyOrganization) object);
            } else if (type == VIEW_TYPE_PROJECT) {//项目
                convertView = inflater.inflate(R.layout.item_project_for_contact, parent, false);
                CompanyOrganizationOrProjectViewHolder viewHolder = new CompanyOrganizationOrProjectViewHolder(convertView);
                convertView.setTag(viewHolder);
                bindProjectData(position, viewHolder, (GroupDiscussionInfo) object);
            } else if (type == VIEW_TYPE_PERSON) {//成员
                // Person and expand-button rows are inflated without a parent, unlike the other
                // types, which pass parent with attachToRoot false.
                convertView = inflater.inflate(R.layout.item_add_team_person, null);
                PersonViewHolder viewHolder = new PersonViewHolder(convertView);
                convertView.setTag(viewHolder);
                bindPersonData(viewHolder, position, convertView);
            } else if (type == VIEW_TYPE_EXPAND_BUTTON) {//收起 展开按钮
                convertView = inflater.inflate(com.torlanex.workerimpl.R.layout.item_expand_button, null);
                ExpandButtonViewHolder viewHolder = new ExpandButtonViewHolder(convertView);
                convertView.setTag(viewHolder);
                bindExpandButtonView(viewHolder, position);
            } else if (type == VIEW_TYPE_DEPARTMENT) {//部门
                convertView = inflater.inflate(R.layout.item_project_for_contact, parent, false);
                CompanyOrganizationOrProjectViewHolder viewHolder = new CompanyOrganizationOrProjectViewHolder(convertView);
                convertView.setTag(viewHolder);
                bindCompanyDepartmentData(position, viewHolder, (CompanyDepartmentInfoOfPerson) object);
            } else {
                // Unknown entries get a bare View with no tag, and the reuse branch below binds
                // nothing for them.
                convertView = new View(parent.getContext());
            }
        } else {
            // The tag casts rely on ListView handing back a recycled view only for the same view
            // type that created it.
            if (type == VIEW_TYPE_COMPANY) {
                bindCompanyData(position, (CompanyViewHolder) convertView.getTag(), (Company) object);
            } else if (type == VIEW_TYPE_COMPANY_ORGANIZATION) {
                bindCompanyOrganizationData(position, (CompanyOrganizationOrProjectViewHolder) convertView.getTag(), (CompanyOrganization) object);
            } else if (type == VIEW_TYPE_PROJECT) {
                bindProjectData(position, (CompanyOrganizationOrProjectViewHolder) convertView.getTag(), (GroupDiscussionInfo) object);
            } else if (type == VIEW_TYPE_PERSON) {
                bindPersonData((PersonViewHolder) convertView.getTag(), position, convertView);
            } else if (type == VIEW_TYPE_EXPAND_BUTTON) {
                bindExpandButtonView((ExpandButtonViewHolder) convertView.getTag(), position);
            } else if (type == VIEW_TYPE_DEPARTMENT) {
                bindCompanyDepartmentData(position, (CompanyOrganizationOrProjectViewHolder) convertView.getTag(), (CompanyDepartmentInfoOfPerson) object);
            }
        }
        return convertView;
    }

    /**
     * Looks the entry up again by position, so a stale position that no longer maps to a
     * GroupMemberInfo leaves the row unchanged.
     */
    private void bindPersonData(PersonViewHolder handler, int position, View convertView) {
        Object object = getItem(position);
        if (object instanceof GroupMemberInfo) {
            GroupMemberInfo mContent = (GroupMemberInfo) object;

            handler.roundImageHashText.setView(mContent.getHead_pic(), mContent.getReal_name(), position);
            // With a filter set, name and telephone are rebuilt as spannable text; each is only
            // updated when it is non-empty.
            if (!TextUtils.isEmpty(filterValue)) {
                // Filter text is matched literally, not as a regular expression
                Pattern p = Pattern.compile(Pattern.quote(filterValue));
                if (!TextUtils.isEmpty(mContent.getReal_name())) {
                    SpannableStringBuilder nameStyle = new SpannableStringBuilder(mContent.getReal_name());
                    Matcher namematcher = p.matcher(mContent.getReal_name());
                    // Each find() resumes after the previous match, so filter "13" on telephone
                    // "13813" colors characters 0 to 2 and 3 to 5.
                    while (namematcher.find()) {
                        nameStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)),
                                namematcher.start(), namematcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    handler.name.setText(nameStyle);
                }
                if (!TextUtils.isEmpty(mContent.getTelephone())) {
                    SpannableStringBuilder telStyle = new SpannableStringBuilder(mContent.getTelephone());
                    Matcher telmatcher = p.matcher(mContent.getTelephone());
                    while (telmatcher.find()) {
                        telStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)),
                                telmatcher.start(), telmatcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    handler.tel.setText(telStyle);
                }
            } else {
                setTelphoneAndRealName(mContent.getReal_name(), mContent.getTelephone(), handler.name, handler.tel);
            }

            if (isHiddenTel) {
                handler.tel.setVisibility(View.GONE);
            }
            // getSectionForPosition gives the first sort-letter character, and
            // getPositionForSection finds the first person whose uppercased first letter equals
            // it; the row is the group head only when that is this position, e.g. members at 3 and
            // 4 both under "A" give a header on 3 only.
            int catalog = getPositionForSection(getSectionForPosition(position));
            if (position == catalog) {
                handler.catalog.setVisibility(View.VISIBLE);
                handler.background.setVisibility(View.GONE);
                handler.catalog.setText(mContent.getSortLetters());
                int companySize = companyList == null ? 0 : companyList.size();
                // The divider above the header shows only on the very first person row, whose
                // position equals the number of company entries.
                handler.div.setVisibility(companySize == position ? View.VISIBLE : View.GONE);
            } else {
                handler.background.setVisibility(View.VISIBLE);
                handler.catalog.setVisibility(View.GONE);
                handler.div.setVisibility(View.GONE);
            }
            // In select mode, a member that is not clickable shows a disabled checked box and the
            // isAdd label; otherwise the box follows isSelected.
            if (showSelectImageView) {
                if (!mContent.isClickable()) {
                    handler.seletedImage.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_disable_24dp);
                    handler.isAdd.setVisibility(View.VISIBLE);
                } else {
                    handler.seletedImage.setImageResource(mContent.isSelected() ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp :
                            com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
                    handler.isAdd.setVisibility(View.GONE);
                }
                handler.personCount.setVisibility(View.GONE);
            } else {
                handler.seletedImage.setVisibility(View.GONE);
                // The footer goes only on the last row of the whole list, e.g. position 14 of 15,
                // and counts personList only, ignoring company entries.
                if (showMemberCount && position == getCount() - 1 && personList != null) {
                    if (TextUtils.isEmpty(footText)) {
                        handler.personCount.setText(String.format(context.getString(R.string.contact_person_count), personList.size()));
                    } else {
                        handler.personCount.setText(footText);
                    }
                    handler.personCount.setVisibility(View.VISIBLE);
                } else {
                    handler.personCount.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * The first row and non-"company" entries show the top divider; later "company" entries show
     * the between divider instead.
     */
    public void bindCompanyData(final int position, final CompanyViewHolder handler, Company object) {
        handler.companyName.setLayerPaint(AppTextUtils.getTextPaint(handler.companyName));
        handler.companyName.setText(object.getGroup_name());
        if (position != 0 && Objects.equals(object.getClass_type(), "company")) {
            handler.topDiv.setVisibility(View.GONE);
            handler.betweenDiv.setVisibility(View.VISIBLE);
        } else {
            handler.topDiv.setVisibility(View.VISIBLE);
            handler.betweenDiv.setVisibility(View.GONE);
        }
        // The manage button shows only when permissions exist and hasCompanyPermission equals 1.
        if (object.permissions != null && object.permissions.hasCompanyPermission == 1) {
            handler.manageButton.setVisibility(View.VISIBLE);
        } else {
            handler.manageButton.setVisibility(View.GONE);
        }
        handler.icon.setImageResource(Objects.equals(object.getClass_type(), "company") ?
                R.drawable.ic_company_organization_blue : R.drawable.ic_personal_projects);
        // The listener is set again on every bind so the captured position matches the row
        // currently shown in this recycled view.
        handler.manageButton.setOnClickListener(v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(position, handler.manageButton);
            }
        });
    }

    public void bindCompanyOrganizationData(final int position, final CompanyOrganizationOrProjectViewHolder handler, CompanyOrganization object) {
        handler.projectName.setText("组织架构");
        // Spacing depends on the next companyList entry: at the last entry both spaces show,
        // before a Company only the company gap shows, else neither; e.g. for [Company, Org,
        // Project, Company] the Org row hides both and the Project row shows the company gap.
        if (position >= (companyList.size() - 1)) {
            handler.lastSpace.setVisibility(View.VISIBLE);
            handler.lastOfCompanySpace.setVisibility(View.VISIBLE);
        } else {
            Object o = companyList.get(position + 1);
            if (o instanceof Company) {
                handler.lastSpace.setVisibility(View.GONE);
                handler.lastOfCompanySpace.setVisibility(View.VISIBLE);
            } else {
                handler.lastSpace.setVisibility(View.GONE);
                handler.lastOfCompanySpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shares the spacing rule of bindCompanyOrganizationData; companyList is non-null here because
     * these rows only come from it.
     */
    public void bindCompanyDepartmentData(final int position, final CompanyOrganizationOrProjectViewHolder handler, CompanyDepartmentInfoOfPerson object) {
        if (object.company != null && object.company.department_info != null) {
            handler.projectName.setText(object.company.department_info.departmentName);
        } else {
            // Setting an empty name when department data is missing clears text left by a recycled
            // row.
            handler.projectName.setText("");
        }
        if (position >= (companyList.size() - 1)) {
            handler.lastSpace.setVisibility(View.VISIBLE);
            handler.lastOfCompanySpace.setVisibility(View.VISIBLE);
        } else {
            Object o = companyList.get(position + 1);
            if (o instanceof Company) {
                handler.lastSpace.setVisibility(View.GONE);
                handler.lastOfCompanySpace.setVisibility(View.VISIBLE);
            } else {
                handler.lastSpace.setVisibility(View.GONE);
                handler.lastOfCompanySpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same spacing rule as the organization and department rows, with the project's group name as
     * the label.
     */
    public void bindProjectData(final int position, final CompanyOrganizationOrProjectViewHolder handler, GroupDiscussionInfo object) {
        handler.projectName.setText(object.getGroup_name());
        if (position >= (companyList.size() - 1)) {
            handler.lastSpace.setVisibility(View.VISIBLE);
            handler.lastOfCompanySpace.setVisibility(View.VISIBLE);
        } else {
            Object o = companyList.get(position + 1);
            if (o instanceof Company) {
                handler.lastSpace.setVisibility(View.GONE);
                handler.lastOfCompanySpace.setVisibility(View.VISIBLE);
            } else {
                handler.lastSpace.setVisibility(View.GONE);
                handler.lastOfCompanySpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The expand flag picks one of two fixed labels and turns the arrow 180 degrees when expanded.
     */
    private void bindExpandButtonView(ExpandButtonViewHolder handler, int position) {
        Object o = getItem(position);
        if (o instanceof ExpandOfPersonalProject) {
            ExpandOfPersonalProject expandOfPersonalProject = (ExpandOfPersonalProject) o;
            handler.textView.setText(expandOfPersonalProject.expand ? "收起" : "展开更多");
            handler.arrowView.setRotation(expandOfPersonalProject.expand ? 180f : 0f);
        }
    }

    /**
     * Scans every row from the top on each call and returns -1 when no member matches; since every
     * person bind calls it, binding a row costs time linear in the list length.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            Object o = getItem(i);
            if (o instanceof GroupMemberInfo) {
                String sortStr = ((GroupMemberInfo) o).getSortLetters();
                if (sortStr != null) {
                    // The stored first letter is uppercased before comparing with the section
                    // character.
                    if (sortStr.toUpperCase().charAt(0) == section) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first sort-letter character as an int, or 1 for non-member rows and members
     * without sort letters.
     */
    public int getSectionForPosition(int position) {
        Object o = getItem(position);
        if (o instanceof GroupMemberInfo) {
            GroupMemberInfo member = (GroupMemberInfo) o;
            if (member.getSortLetters() == null) {
                return 1;
            }
            return member.getSortLetters().charAt(0);
        }
        return 1;
    }

    /**
     * 更新ListView的Item
     *
     * @param view     更新视图
     * @param position 更新pos
     */
    public void updateSingleView(View view, int position) {
        // Rebinds one visible row without redrawing the whole list; the view must be a person row
        // whose tag is a PersonViewHolder.
        if (null == view) {
            return;
        }
        bindPersonData((PersonViewHolder) view.getTag(), position, view);

    }

    public List<GroupMemberInfo> getPersonList() {
        return personList;
    }

    /**
     * Only consulted when not in select mode; false hides the footer count on the last row.
     */
    public void setShowMemberCount(boolean showMemberCount) {
        this.showMemberCount = showMemberCount;
    }

    public boolean isHiddenTel() {
        return isHiddenTel;
    }

    public void setHiddenTel(boolean hiddenTel) {
        isHiddenTel = hiddenTel;
    }

    public String getFilterValue() {
        return filterValue;
    }

    /**
     * Takes effect on the next bind, so callers need a redraw after changing it.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public String getFootText() {
        return footText;
    }

    public void setFootText(String footText) {
        this.footText = footText;
    }

    /**
     * Each holder looks up its child views once at inflation so reused rows only rebind data.
     */
    class ExpandButtonViewHolder {
        public TextView textView;
        public ImageView arrowView;
        public View itemView;

        public ExpandButtonViewHolder(View itemView) {
            this.itemView = itemView;
            textView = itemView.findViewById(com.jz.common.R.id.tv_function);
            arrowView = itemView.findViewById(com.torlanex.workerimpl.R.id.iv_arrow);
        }
    }

    /**
     * Shared by organization, project and department rows, all inflated from
     * item_project_for_contact.
     */
    class CompanyOrganizationOrProjectViewHolder {
        TextView projectName;
        View lastSpace;
        View lastOfCompanySpace;
        public View itemView;

        public CompanyOrganizationOrProjectViewHolder(View itemView) {
            this.itemView = itemView;
            projectName = itemView.findViewById(R.id.tv_project_name);
            lastSpace = itemView.findViewById(R.id.space_last_project);
            lastOfCompanySpace = itemView.findViewById(R.id.space_last_project_of_company);
        }
    }

    /**
     * Holds the company row views, including the manage button whose click goes to
     * OnItemChildClickListener.
     */
    class CompanyViewHolder {
        TextView companyName;
        View topDiv;
        View betweenDiv;
        ImageView icon;
        View manageButton;
        public View itemView;

        public CompanyViewHolder(View itemView) {
            this.itemView = itemView;
            companyName = itemView.findViewById(com.torlanex.workerimpl.R.id.tv_company_name);
            topDiv = itemView.findViewById(R.id.v_top_div_line);
            betweenDiv = itemView.findViewById(R.id.v_between_div_line);
            icon = itemView.findViewById(com.jz.common.R.id.iv_icon);
            manageButton = itemView.findViewById(R.id.bt_manage);
        }
    }

    /**
     * Child views come from ids in several resource classes, all expected in item_add_team_person.
     */
    class PersonViewHolder {
        TextView catalog;
        View background;
        TextView name;
        TextView tel;
        ImageView seletedImage;
        TextView personCount;
        TextView isAdd;
        RoundeImageHashCodeTextLayout roundImageHashText;
        View div;


        public PersonViewHolder(View view) {
            catalog = (TextView) view.findViewById(R.id.catalog);
            background = view.findViewById(R.id.background);
            name = (TextView) view.findViewById(com.jz.common.R.id.name);
            tel = view.findViewById(R.id.telph);
            seletedImage = view.findViewById(R.id.seletedImage);
            personCount = view.findViewById(R.id.personCount);
            isAdd = view.findViewById(R.id.isAdd);
            roundImageHashText = view.findViewById(R.id.roundImageHashText);
            div = view.findViewById(R.id.v_div);
        }
    }

    /**
     * Called from the company row's manage button with the row position and the button view.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(int position, View childView);
    }

}
