/*
 * Binds the system-rule settings form: its reset and update buttons, check boxes, text inputs,
 * radio controls and two included title-with-switch blocks. Either inflate overload builds the
 * layout and calls bind. bind resolves seventeen children in a fixed order and throws
 * NullPointerException on the first one absent. The two included blocks are found as plain views
 * and wrapped by ScaffoldLayoutTitleWithSwitchBinding.bind. As a result, this class exposes nested
 * binding objects for them rather than their root views, and their inner views are reached through
 * those objects.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.databinding.ScaffoldLayoutTitleWithSwitchBinding;
import com.torlanex.scaffold.edittext.ClearEmojiEditText;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;
import com.torlanex.workspaceimpl.R;

/**
 * 系统规则设置。
 */
public final class WorkspaceSystemRuleSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final CheckBox cbFixedTime;

  @NonNull
  public final CheckBox cbOvertime;

  @NonNull
  public final ClearEmojiEditText etOvertime;

  @NonNull
  public final ClearEmojiEditText etTimeChangeDay;

  @NonNull
  public final ClearEmojiEditText etTimeChangeHours;

  @NonNull
  public final FrameLayout flGroupTime;

  /**
   * Both title blocks share one binding class. Each instance is built from a different include
   * root, found under its own ID.
   */
  @NonNull
  public final ScaffoldLayoutTitleWithSwitchBinding layoutTitleTimeChange;

  @NonNull
  public final ScaffoldLayoutTitleWithSwitchBinding layoutTitleTimeRemind;

  @NonNull
  public final LinearLayout llOverTime;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final AppCompatRadioButton rbDayNotify;

  @NonNull
  public final RadioGroup rbGroupTime;

  @NonNull
  public final AppCompatRadioButton rbWorkingNotify;

  @NonNull
  public final JGJUITextView tvStartTime;

  @NonNull
  public final JGJUITextView tvTimeUnit;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private WorkspaceSystemRuleSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnUpdate,
      @NonNull CheckBox cbFixedTime, @NonNull CheckBox cbOvertime,
      @NonNull ClearEmojiEditText etOvertime, @NonNull ClearEmojiEditText etTimeChangeDay,
      @NonNull ClearEmojiEditText etTimeChangeHours, @NonNull FrameLayout flGroupTime,
      @NonNull ScaffoldLayoutTitleWithSwitchBinding layoutTitleTimeChange,
      @NonNull ScaffoldLayoutTitleWithSwitchBinding layoutTitleTimeRemind,
      @NonNull LinearLayout llOverTime, @NonNull LinearLayout llSelectTime,
      @NonNull AppCompatRadioButton rbDayNotify, @NonNull RadioGroup rbGroupTime,
      @NonNull AppCompatRadioButton rbWorkingNotify, @NonNull JGJUITextView tvStartTime,
      @NonNull JGJUITextView tvTimeUnit) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnUpdate = btnUpdate;
    this.cbFixedTime = cbFixedTime;
    this.cbOvertime = cbOvertime;
    this.etOvertime = etOvertime;
    this.etTimeChangeDay = etTimeChangeDay;
    this.etTimeChangeHours = etTimeChangeHours;
    this.flGroupTime = flGroupTime;
    this.layoutTitleTimeChange = layoutTitleTimeChange;
    this.layoutTitleTimeRemind = layoutTitleTimeRemind;
    this.llOverTime = llOverTime;
    this.llSelectTime = llSelectTime;
    this.rbDayNotify = rbDayNotify;
    this.rbGroupTime = rbGroupTime;
    this.rbWorkingNotify = rbWorkingNotify;
    this.tvStartTime = tvStartTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceSystemRuleSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceSystemRuleSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the form's own root. When
    // attachToParent is true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.workspace_system_rule_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceSystemRuleSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById so that after a break it names the absent view. With
    // seventeen checks in field order, a layout lacking only tv_time_unit still runs all sixteen
    // earlier lookups before failing.
    missingId: {
      id = R.id.btn_reset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cb_fixed_time;
      CheckBox cbFixedTime = rootView.findViewById(id);
      if (cbFixedTime == null) {
        break missingId;
      }

      id = R.id.cb_overtime;
      CheckBox cbOvertime = rootView.findViewById(id);
      if (cbOvertime == null) {
        break missingId;
      }

      id = R.id.et_overtime;
      ClearEmojiEditText etOvertime = rootView.findViewById(id);
      if (etOvertime == null) {
        break missingId;
      }

      id = R.id.et_time_change_day;
      ClearEmojiEditText etTimeChangeDay = rootView.findViewById(id);
      if (etTimeChangeDay == null) {
        break missingId;
      }

      id = R.id.et_time_change_hours;
      ClearEmojiEditText etTimeChangeHours = rootView.findViewById(id);
      if (etTimeChangeHours == null) {
        break missingId;
      }

      id = R.id.fl_group_time;
      FrameLayout flGroupTime = rootView.findViewById(id);
      if (flGroupTime == null) {
        break missingId;
      }

      id = R.id.layout_title_time_change;
      // The include is first resolved as a plain View by its include ID. It is handed to the
      // nested binding only when it exists.
      View layoutTitleTimeChange = rootView.findViewById(id);
      if (layoutTitleTimeChange == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of a
      // missing view later in the list.
      ScaffoldLayoutTitleWithSwitchBinding binding_layoutTitleTimeChange = ScaffoldLayoutTitleWithSwitchBinding.bind(layoutTitleTimeChange);

      id = R.id.layout_title_time_remind;
      View layoutTitleTimeRemind = rootView.findViewById(id);
      if (layoutTitleTimeRemind == null) {
        break missingId;
      }
      // Same pattern for the remind block, bound from its own include root under a different ID
      // from the change block.
      ScaffoldLayoutTitleWithSwitchBinding binding_layoutTitleTimeRemind = ScaffoldLayoutTitleWithSwitchBinding.bind(layoutTitleTimeRemind);

      id = R.id.ll_over_time;
      LinearLayout llOverTime = rootView.findViewById(id);
      if (llOverTime == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = rootView.findViewById(id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.rb_day_notify;
      AppCompatRadioButton rbDayNotify = rootView.findViewById(id);
      if (rbDayNotify == null) {
        break missingId;
      }

      id = R.id.rb_group_time;
      RadioGroup rbGroupTime = rootView.findViewById(id);
      if (rbGroupTime == null) {
        break missingId;
      }

      id = R.id.rb_working_notify;
      AppCompatRadioButton rbWorkingNotify = rootView.findViewById(id);
      if (rbWorkingNotify == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      JGJUITextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      JGJUITextView tvTimeUnit = rootView.findViewById(id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // The layoutTitle slots receive the nested binding objects, not the include root views. The
      // cast requires the root to be a LinearLayout.
      return new WorkspaceSystemRuleSettingViewBinding((LinearLayout) rootView, btnReset, btnUpdate,
          cbFixedTime, cbOvertime, etOvertime, etTimeChangeDay, etTimeChangeHours, flGroupTime,
          binding_layoutTitleTimeChange, binding_layoutTitleTimeRemind, llOverTime, llSelectTime,
          rbDayNotify, rbGroupTime, rbWorkingNotify, tvStartTime, tvTimeUnit);
    }
    // Reached only via a break. For example, if et_overtime was the first view absent, the message
    // ends in its id/et_overtime entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
