/*
 * Builds the entry-restriction tip dialog, whose body holds up to three HTML rows: age limit,
 * blacklist and project-count limit, in that order. Each htmlTest method returns an empty string
 * unless the bean lists offending workers and that rule's notify_way matches the mode, which is 2
 * when isStrong and 1 otherwise. layoutStatus rebuilds the rows from these strings. It runs in the
 * constructor while bean is still null, so no rows appear there, and again in applyUiAttrs, so
 * rows reflect values the Builder set before that call. isSingleWorker switches between a message
 * about one worker and a group summary that names workers.
 */
package com.jz.workspace.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.util.Supplier;

import com.torlanex.scaffold.popup.dialog.DoubleContainedButtonWithTitleDialog;
import com.torlanex.workspaceimpl.databinding.WorkspaceLaborEnterErrorTipViewBinding;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.jz.workspace.ui.labor.bean.LaborWarningDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 进场限制提示弹窗
 */
public class LaborEnterErrorTipDialog extends DoubleContainedButtonWithTitleDialog {
  protected CharSequence mContentText;
  /**
   * True picks the blocking wording ("不允许进场" or "已自动移除") and needs notify_way 2. False picks the
   * asking wording and needs notify_way 1.
   */
  protected Boolean isStrong = false;
  /**
   * True gives a message about one worker with no names; false lists the affected workers by name.
   */
  protected Boolean isSingleWorker = false;
  protected LaborWarningDataBean bean;
  private final LinearLayout linearLayout;

  public LaborEnterErrorTipDialog(Context context) {
    super(context);
    linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setPadding(0,DisplayUtils.dp2px(context, 12),0,0);

    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row container fills the width and grows
    // with its rows.
    mDoubleContainedButtonBinding.flContainer.addView(linearLayout, new ViewGroup.LayoutParams(-1, -2));
    layoutStatus();
  }

  public void layoutStatus(){
    // Clearing first keeps repeated calls from stacking duplicate rows.
    linearLayout.removeAllViews();
    String text = htmlTest1();
    if (!TextUtils.isEmpty(text)) {
      // Inflating with attachToRoot true appends the row to linearLayout. Html.fromHtml turns the
      // font tags into colored spans.
      WorkspaceLaborEnterErrorTipViewBinding.inflate(LayoutInflater.from(getContext()), linearLayout, true)
          .tvItemContent.setText(Html.fromHtml(text));
    }
    text = htmlTest2();
    if (!TextUtils.isEmpty(text)) {
      WorkspaceLaborEnterErrorTipViewBinding.inflate(LayoutInflater.from(getContext()), linearLayout, true)
          .tvItemContent.setText(Html.fromHtml(text));
    }
    text = htmlTest3();
    if (!TextUtils.isEmpty(text)) {
      WorkspaceLaborEnterErrorTipViewBinding.inflate(LayoutInflater.from(getContext()), linearLayout, true)
          .tvItemContent.setText(Html.fromHtml(text));
    }
  }

  @Override
  protected void applyUiAttrs() {
    super.applyUiAttrs();
    layoutStatus();
  }

  public String htmlTest1() {
    if (bean != null) {
      LaborWarningDataBean.AgeLimitBean ageLimit = bean.getAge_limit();
      // Returns nothing when there is no age config or when all three age lists are empty.
      if (ageLimit == null || ((bean.getAge_min_limit_workers() == null || bean.getAge_min_limit_workers().isEmpty())
          && (bean.getAge_max_limit_man_workers() == null || bean.getAge_max_limit_man_workers().isEmpty())
          && (bean.getAge_max_limit_woman_workers() == null || bean.getAge_max_limit_woman_workers().isEmpty()))) {
        return "";
      }
      Integer min_age = ageLimit.getMin_age();
      // A null limit becomes 0 and prints as "0岁".
      min_age = min_age == null ? 0 : min_age;
      Integer man_max_age = ageLimit.getMan_max_age();
      man_max_age = man_max_age == null ? 0 : man_max_age;
      Integer notify_way = ageLimit.getNotify_way();
      if (isStrong) {
        if (notify_way==null || notify_way!=2){
          return "";
        }
      }else{
        if (notify_way==null || notify_way!=1){
          return "";
        }
      }
      Integer woman_max_age = ageLimit.getWoman_max_age();
      woman_max_age = woman_max_age == null ? 0 : woman_max_age;
      String minNotifyName = joinToString(bean.getAge_min_limit_workers(), "、");
      List<CompanyUserBean> maxLimitWorkers = bean.getAge_max_limit_man_workers();
      // Merges the men and women over-age lists into a copy, so addAll never changes the bean's
      // own list. Example: men [A] and women [B] give "A、B".
      if (maxLimitWorkers == null || maxLimitWorkers.isEmpty()) {
        maxLimitWorkers = bean.getAge_max_limit_woman_workers();
      } else if (bean.getAge_max_limit_woman_workers() != null) {
        maxLimitWorkers = new ArrayList<>(maxLimitWorkers);
        maxLimitWorkers.addAll(bean.getAge_max_limit_woman_workers());
      }
      String maxNotifyName = joinToString(maxLimitWorkers, "、");
      StringBuilder builder = new StringBuilder();
      if (isSingleWorker) {
        // overMinAge is true when nobody is under age, and then the message is about the upper
        // limit.
        boolean overMinAge =
            bean.getAge_min_limit_workers() == null || bean.getAge_min_limit_workers().isEmpty();
        boolean manHigh =
            bean.getAge_max_limit_woman_workers() == null || bean.getAge_max_limit_woman_workers().isEmpty();
        // Uses the women's limit whenever any woman is over age. Example: men 60, women 50, one
        // woman over age gives "50岁".
        man_max_age = manHigh ? man_max_age : woman_max_age;
        if (isStrong) {
          if(!overMinAge){
            builder.append("工人进场年龄最小限制为").append(lineTextRed(min_age+"岁"))
                .append("，该工人未达标，不允许进场");
          }else{
            builder.append("工人进场年龄上限为").append(lineTextRed(man_max_age+"岁"))
                .append("，该工人已超龄，不允许进场");
          }
        }else{
          if(!overMinAge){
            builder.append("工人进场年龄最小限制为").append(lineTextRed(min_age+"岁"))
                .append("，该工人未达标，是否继续？");
          }else{
            builder.append("工人进场年龄上限为").append(lineTextRed(man_max_age+"岁"))
                .append("，该工人已超龄，是否继续？");
          }
        }
        return builder.toString();
      }
      // Group text for min 18, men 60 and women 50 reads "男18-60岁" and "女18-50岁", then "<br>"
      // starts a new line for the names.
      builder.append("工人进场年龄限制在")
          .append(lineTextRed("男" + min_age + "-" + man_max_age + "岁"))
          .append("、")
          .append(lineTextRed("女" + min_age + "-" + woman_max_age + "岁"))
          .append("<br>班组中 ");
      if (!TextUtils.isEmpty(minNotifyName)) {
        builder.append(lineTextDark(minNotifyName)).append("年龄").append(lineTextRed("未达标"));
      }
      if (!TextUtils.isEmpty(maxNotifyName)) {
        // Adds the comma only when both under-age and over-age names are present.
        if (!TextUtils.isEmpty(minNotifyName)) {
          builder.append(",");
        }
        builder.append(lineTextDark(maxNotifyName)).append(lineTextRed("已超龄"));
      }
      if (isStrong){
        builder.append(",已自动移除");
      }
      builder.append(";");
      return builder.toString();
    }
    return "";
  }

  public static String lineTextRed(String text) {
    // Returns HTML font markup that only takes color once it goes through Html.fromHtml.
    return "<font color='#FF6753'>" + text + "</font>";
  }

  public static String lineTextDark(String text) {
    return "<font color='#333333'>" + text + "</font>";
  }

  /**
   * Returns "" for a null or empty list. Otherwise it puts joinStr only between names, and a null
   * name is appended as "null".
   */
  private static String joinToString(List<CompanyUserBean> list, String joinStr) {
    StringBuilder builder = new StringBuilder();
    if (list != null && !list.isEmpty()) {
      for (CompanyUserBean item : list) {
        if (builder.length() > 0) {
          builder.append(joinStr);
        }
        builder.append(item.getName());
      }
    }
    return builder.toString();
  }

  public String htmlTest2() {
    // Needs both the blacklist rule and at least one blacklisted worker; otherwise the row is
    // omitted.
    if (bean != null && bean.getBlacklist_worker_enter_limit() != null
            && bean.getBlacklist_workers() != null && !bean.getBlacklist_workers().isEmpty()) {
      Integer notify_way = bean.getBlacklist_worker_enter_limit().getNotify_way();
      if (isStrong) {
        if (notify_way==null || notify_way!=2){
          return "";
        }
      }else{
        if (notify_way==null || notify_way!=1){
          return "";
        }
      }
      String name = joinToString(bean.getBlacklist_workers(), "、");
      StringBuilder builder = new StringBuilder();
      builder.append("工人 ").append(lineTextDark(name)).append(" 已被加入")
          .append(lineTextRed("黑名单")).append("，存在用工风险");
      // Single-worker text ends with a refusal or a question. Group text ends with "auto removed"
      // or a removal suggestion plus ";".
      if (isSingleWorker){
        if (isStrong){
          builder.append("，不允许进场");
        }else{
          builder.append("，是否继续?");
        }
      }else{
        if (isStrong){
          builder.append("，已自动移除;");
        }else{
          builder.append("，建议移除后进场;");
        }
      }
      return builder.toString();
    }
    return "";
  }

  public String htmlTest3() {
    if (bean != null && bean.getProject_limit()!=null
            && bean.getProject_limit_workers() != null && !bean.getProject_limit_workers().isEmpty()) {
      Integer notify_way = bean.getProject_limit().getNotify_way();
      if (isStrong) {
        if (notify_way==null || notify_way!=2){
          return "";
        }
      }else{
        if (notify_way==null || notify_way!=1){
          return "";
        }
      }
      Integer allow_enter_project_count = bean.getProject_limit().getAllow_enter_project_count();
      // A missing count shows as "0个".
      allow_enter_project_count = allow_enter_project_count == null?0:allow_enter_project_count;
      String name = joinToString(bean.getProject_limit_workers(), "、");
      StringBuilder builder = new StringBuilder();

      // The single-worker wording omits names and, in strong mode, asks the user to leave a
      // project before retrying.
      if (isSingleWorker) {
        if (isStrong) {
          builder
              .append("工人可同时进入").append(lineTextDark(allow_enter_project_count+"个"))
              .append("项目，该工人加入项目数量").append(lineTextRed("已达上限"))
              .append(";不支持继续加入其他项目，请在已进场项目中退场后重试");
        } else {
          builder
              .append("工人可同时进入").append(lineTextDark(allow_enter_project_count+"个"))
              .append("项目，该工人加入项目数量").append(lineTextRed("已达上限"))
              .append("，是否继续进场其他项目?");
        }
        return builder.toString();
      }
      builder.append("工人可同时进入").append(lineTextDark(allow_enter_project_count+"个")).append("项目,")
          .append("工人 ").append(lineTextDark(name)).append(" 同时进场项目数量")
          .append(lineTextRed("已达上限")).append(",");
      if (isStrong) {
        builder.append("已自动移除");
      } else {
        builder.append("建议移除后进场");
      }
      builder.append(";");
      return builder.toString();
    }
    return "";
  }

  /**
   * Generic in D so builders of subclasses keep these setters. Each setter writes straight into
   * the dialog the parent builder holds in mDialog.
   */
  public static class Builder<D extends LaborEnterErrorTipDialog> extends DoubleContainedButtonWithTitleDialog.Builder<D> {

    public Builder(Supplier<D> supplier) {
      super(supplier);
    }

    public Builder<D> setContentText(CharSequence mContentText) {
      mDialog.mContentText = mContentText;
      return this;
    }
    public Builder<D> setStrong(Boolean isStrong) {
      mDialog.isStrong = isStrong;
      return this;
    }

    public Builder<D> setSingleWorker(Boolean isWorker) {
      mDialog.isSingleWorker = isWorker;
      return this;
    }

    public Builder<D> setLaborWarningDataBean(LaborWarningDataBean bean) {
      mDialog.bean = bean;
      return this;
    }
  }
}
