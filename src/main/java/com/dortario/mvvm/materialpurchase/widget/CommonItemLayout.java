/*
 * A form-row view that inflates one bound layout holding a name label, an editable field or
 * read-only text, a date area, a start/end date pair, an arrow, a unit label, a tip icon and two
 * dividers. Settings come either from XML attributes or from the programmatic constructors. They
 * are stored in fields and applied once by initView, so the flags isEdit, isDelete and
 * isSelectTwoTime decide which content view is live. Later setters and getters route through those
 * same flags. Click callbacks read their listener field only when a click happens, so listeners
 * may be set after construction.
 */
package com.dortario.mvvm.materialpurchase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortario.util.AppTextUtils;
import com.dortario.util.DensityUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.LayoutMaterialPurchaseCommonItemBinding;
import com.torlanex.scaffold.inputFilter.CNInputFilter;

import java.util.Arrays;

public class CommonItemLayout extends RelativeLayout {
    /**
     * Fired when the read-only content text or the date area is tapped.
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * Fired separately for taps on the start-date and end-date labels; these are only wired when
     * isSelectTwoTime is true.
     */
    public interface SelectTimeListener {
        void onClickStartTime();

        void onClickEndTime();
    }

    /**
     * Fired when the tip icon is tapped; it is only wired when isShowTip is true.
     */
    public interface OnTipsClickListener {
        void onClick();
    }

    private OnTipsClickListener tipsClickListener;
    private OnClickListener listener;
    private SelectTimeListener selectTimeListener;
    private LayoutMaterialPurchaseCommonItemBinding binding;
    /**
     * Zero or less adds no length filter, and in that case maxLines is also ignored.
     */
    private int maxLength;
    private boolean isDelete;
    private boolean isEdit;
    private boolean isEditCn;
    private boolean isFixEdit;
    private boolean isSelectTwoTime;
    private boolean isShowTip;
    private boolean showWideDivider;
    private boolean showNarrowDivider;
    /**
     * 0 leaves the EditText with the input type from the layout.
     */
    private int inputType;
    private int maxLines;
    /**
     * showArrow and showUnit hold View visibility constants that are passed straight to
     * setVisibility.
     */
    private int showArrow;
    private int showUnit;
    /**
     * -1 keeps the narrow divider's own background; Color.WHITE is -1 as an int, so the XML
     * default of white also leaves it untouched.
     */
    private int dividerColor = -1;
    private String unitText;
    private String itemName;
    private String itemHint;
    private String startTimeHint;
    private String endTimeHint;
    private String mustFillText;
    private String defaultContent;

    /**
     * Pixel size; 0 keeps the sizes from the layout.
     */
    private float textSize = 0;
    /**
     * Color.WHITE is -1 as an int, so with this default initView skips recolouring the texts.
     */
    private int textColor = Color.WHITE;
    private float timeTextSize = 0;

    private int unitTextColor = Color.WHITE;
    /**
     * Pixels, or -1 when the attribute is absent, which keeps the layout height.
     */
    private int showWideDividerHeight;

    /**
     * Reads every XML attribute into fields before inflating, because initView depends on all of
     * them.
     */
    public CommonItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemLayout);
        showWideDivider = typedArray.getBoolean(R.styleable.CommonItemLayout_show_wide_divider, true);
        showWideDividerHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonItemLayout_show_wide_divider_height, -1);

        showNarrowDivider = typedArray.getBoolean(R.styleable.CommonItemLayout_show_narrow_divider, false);
        showArrow = typedArray.getInt(R.styleable.CommonItemLayout_show_arrow, View.VISIBLE);
        isEdit = typedArray.getBoolean(R.styleable.CommonItemLayout_is_edit, false);
        isFixEdit = typedArray.getBoolean(R.styleable.CommonItemLayout_is_fix_edit, false);
        mustFillText = typedArray.getString(R.styleable.CommonItemLayout_must_fill_text);
        itemName = typedArray.getString(R.styleable.CommonItemLayout_item_name);
        itemHint = typedArray.getString(R.styleable.CommonItemLayout_item_hint);
        startTimeHint = typedArray.getString(R.styleable.CommonItemLayout_start_time_hint);
        endTimeHint = typedArray.getString(R.styleable.CommonItemLayout_end_time_hint);
        defaultContent = typedArray.getString(R.styleable.CommonItemLayout_item_content);
        maxLength = typedArray.getInt(R.styleable.CommonItemLayout_max_length, 0);
        maxLines = typedArray.getInt(R.styleable.CommonItemLayout_max_lines, 1);
        inputType = typedArray.getInt(R.styleable.CommonItemLayout_input_type, 0);
        isDelete = typedArray.getBoolean(R.styleable.CommonItemLayout_is_delete, false);
        isSelectTwoTime = typedArray.getBoolean(R.styleable.CommonItemLayout_is_select_two_time, false);
        isEditCn = typedArray.getBoolean(R.styleable.CommonItemLayout_is_edit_cn, false);
        textSize = typedArray.getDimension(R.styleable.CommonItemLayout_item_text_size, 0);
        timeTextSize = typedArray.getDimension(R.styleable.CommonItemLayout_time_text_size, 0);
        textColor = typedArray.getColor(R.styleable.CommonItemLayout_item_text_color, Color.WHITE);
        // Not stored; it is only handed to initColorView.
        int colorFlag = typedArray.getInt(R.styleable.CommonItemLayout_show_color_flag, 0);

        showUnit = typedArray.getInt(R.styleable.CommonItemLayout_show_unit, View.GONE);
        unitText = typedArray.getString(R.styleable.CommonItemLayout_unit_text);
        unitTextColor = typedArray.getColor(R.styleable.CommonItemLayout_unit_text_color, Color.WHITE);
        dividerColor = typedArray.getColor(R.styleable.CommonItemLayout_divider_color, Color.WHITE);
        isShowTip = typedArray.getBoolean(R.styleable.CommonItemLayout_is_show_tip, false);
        initView();
        // Runs after initView so that its fixed colours override the text colour and divider
        // colour set there.
        initColorView(colorFlag);
        typedArray.recycle();
    }

    /**
     * Fields not passed keep their Java defaults. showUnit stays 0, which equals View.VISIBLE, so
     * the empty unit label is visible. The colour scheme from initColorView is never applied.
     */
    public CommonItemLayout(Context context, boolean showWideDivider, String itemName, String hint, int showArrow, OnClickListener listener) {
        super(context);
        this.showWideDivider = showWideDivider;
        this.itemName = itemName;
        this.itemHint = hint;
        this.showArrow = showArrow;
        this.listener = listener;
        initView();
    }

    public CommonItemLayout(Context context, boolean showWideDivider, String itemName, String hint, int showArrow, String defaultContent, OnClickListener listener) {
        super(context);
        this.showWideDivider = showWideDivider;
        this.itemName = itemName;
        this.itemHint = hint;
        this.showArrow = showArrow;
        this.listener = listener;
        this.defaultContent = defaultContent;
        initView();
    }

    /**
     * maxLines stays 0 here, so any positive maxLength makes the field single-line.
     */
    public CommonItemLayout(Context context, boolean showWideDivider, String itemName, String hint, int showArrow, boolean isEdit, int maxLength) {
        super(context);
        this.showWideDivider = showWideDivider;
        this.itemName = itemName;
        this.itemHint = hint;
        this.showArrow = showArrow;
        this.isEdit = isEdit;
        this.maxLength = maxLength;
        initView();
    }

    /**
     * Builds the row from the current fields. Later steps can override earlier ones, such as the
     * two-date mode hiding the content views, so the order of the blocks matters.
     */
    private void initView() {
        binding = LayoutMaterialPurchaseCommonItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Null or empty names and units become "" so that no text is left from the layout.
        binding.tvName.setText(TextUtils.isEmpty(itemName) ? "" : itemName);
        binding.tvUnit.setText(TextUtils.isEmpty(unitText) ? "" : unitText);
        if(isEdit) {
            binding.tvContent.setVisibility(GONE);
            binding.etContent.setVisibility(VISIBLE);
            binding.etContent.setHint(TextUtils.isEmpty(itemHint) ? "" : itemHint);
            // For example, maxLength 20 with maxLines 3 gives a 20-character limit on three lines,
            // while maxLines 1 makes it single-line. With maxLength 0, neither the limit nor the
            // line setting is applied.
            if(maxLength > 0) {
                addContentFilter(new InputFilter.LengthFilter(maxLength));
                if (maxLines > 1) {
                    binding.etContent.setMaxLines(maxLines);
                } else {
                    binding.etContent.setSingleLine();
                }
            }
            // Appended after the length filter, so both filters stay active.
            if(isEditCn) addContentFilter(new CNInputFilter());
            if(inputType != 0) binding.etContent.setInputType(inputType);
        }else {
            binding.etContent.setVisibility(GONE);
            // isDelete switches the read-only display from tvContent to the date label and its
            // container.
            binding.tvContent.setVisibility(isDelete ? GONE : VISIBLE);
            binding.tvDate.setVisibility(isDelete ? VISIBLE : GONE);
            binding. clDate.setVisibility(isDelete ? VISIBLE : GONE);
            binding.tvContent.setHint(TextUtils.isEmpty(itemHint) ? "" : itemHint);
            binding.tvDate.setHint(TextUtils.isEmpty(itemHint) ? "" : itemHint);
        }
        binding.ivArrow.setVisibility(showArrow);
        binding.tvUnit.setVisibility(showUnit);
        if (showWideDivider) {
            binding.dividerWide.setVisibility(VISIBLE);
            // Only positive heights are applied; -1 from a missing attribute keeps the layout's
            // height.
            if (showWideDividerHeight > 0) {
                ViewGroup.LayoutParams layoutParams = binding.dividerWide.getLayoutParams();
                layoutParams.height = showWideDividerHeight;
                binding.dividerWide.setLayoutParams(layoutParams);
            }
        } else
            binding.dividerWide.setVisibility(GONE);
        if (dividerColor != -1) {
            binding.dividerNarrow.setBackground(new ColorDrawable(dividerColor));
        }
        // Also stores the flag, so later calls can toggle the divider.
        upStatusDividerView(showNarrowDivider);
        // Runs after the edit and read-only views are chosen, so showContent writes into the
        // visible one.
        if (!TextUtils.isEmpty(defaultContent)) {
            showContent(defaultContent);
        }
        if (!TextUtils.isEmpty(mustFillText)) {
            // Replaces the plain name set above with the starred version.
            setShowMustFill();
        }
        // The lambdas read the listener field at click time, so setListener after construction
        // still takes effect.
        binding.tvContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        binding.clDate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        // Placed after the edit branch, so it hides etContent even when isEdit is true and shows
        // only the date pair. Empty hints fall back to fixed start-date and end-date texts.
        if (isSelectTwoTime) {
            binding.etContent.setVisibility(GONE);
            binding.tvContent.setVisibility(GONE);
            binding.llDate.setVisibility(VISIBLE);
            binding.tvStartTime.setHint(TextUtils.isEmpty(startTimeHint) ? "开始日期" : startTimeHint);
            binding.tvEndTime.setHint(TextUtils.isEmpty(endTimeHint) ? "结束日期" : endTimeHint);
            binding.tvStartTime.setOnClickListener(v -> {
                if (selectTimeListener != null) {
                    selectTimeListener.onClickStartTime();
                }
            });
            binding.tvEndTime.setOnClickListener(v -> {
                if (selectTimeListener != null) {
                    selectTimeListener.onClickEndTime();
                }
            });
        }

        if (textSize > 0) {
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Date labels use timeTextSize only when it is positive. For example, textSize 42 px
            // with timeTextSize 0 gives 42 px, but timeTextSize 36 gives 36 px.
            binding.tvStartTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize > 0 ? timeTextSize : textSize);
            binding.tvEndTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize > 0 ? timeTextSize : textSize);
            binding.tvLine.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        }

        if(textColor != -1){
            binding.tvName.setTextColor(textColor);
            binding.tvContent.setTextColor(textColor);
            binding.tvStartTime.setTextColor(textColor);
            binding.tvEndTime.setTextColor(textColor);
            binding.tvLine.setTextColor(textColor);
            binding.etContent.setTextColor(textColor);

        }
        binding.etContent.fixEnableEdit(isFixEdit);
        //有提示的
        if (isShowTip) {
            binding.ivTip.setVisibility(VISIBLE);
            binding.ivTip.setOnClickListener(v -> {
                if (tipsClickListener != null) {
                    tipsClickListener.onClick();
                }
            });
        }
    }

    /**
     * Copies the current filters into an array one slot longer and puts the new filter last, so
     * earlier filters are kept.
     */
    private void addContentFilter(InputFilter inputFilter) {
        // The new array is one slot longer than the existing filters, which leaves the last slot
        // free for the new filter.
        InputFilter[] inputFilters = Arrays.copyOf(binding.etContent.getFilters(), binding.etContent.getFilters().length + 1);
        inputFilters[inputFilters.length - 1] = inputFilter;
        binding.etContent.setFilters(inputFilters);
    }

    public void setArrowVisibility(int showArrow) {
        this.showArrow = showArrow;
        binding.ivArrow.setVisibility(this.showArrow);
    }

    /**
     * itemName is stored first because setShowMustFill builds its text from the field. The else
     * branch resets the padding to undo the negative offset of the starred form.
     */
    public void setItemName(String itemName, boolean needMustFill) {
        this.itemName = itemName;
        if (needMustFill) {
            setShowMustFill();
        } else {
            binding.tvName.setText(itemName);
            binding.tvName.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Only the edit field or tvContent gets the hint; tvDate keeps the hint from initView.
     */
    public void setItemHint(String hint) {
        this.itemHint = hint;
        if (isEdit) {
            binding.etContent.setHint(TextUtils.isEmpty(itemHint) ? "" : itemHint);
        } else {
            binding.tvContent.setHint(TextUtils.isEmpty(itemHint) ? "" : itemHint);
        }
        binding.etContent.fixEnableEdit(isFixEdit);
    }

    /**
     * Shows the name followed by mustFillText, with the suffix alone in a fixed colour at 12 dp.
     * The span starts at the name's length: for example, a 4-character name with a 5-character
     * suffix colours indices 4 to 9.
     */
    private void setShowMustFillText() {
        String text = itemName + mustFillText;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(foregroundColorSpan, itemName.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, itemName.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvName.setText(spannableString);
    }

    /**
     * Prefixes "*" and colours only index 0 to 1, so the asterisk alone is tinted. The negative
     * left padding of 8 dp pulls the text leftward so the added asterisk sits left of where the
     * name started.
     */
    private void setShowMustFill() {
        String text = "*" + itemName;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EB4E4E"));
        spannableString.setSpan(foregroundColorSpan, 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvName.setText(spannableString);
        binding.tvName.setPadding(DensityUtils.dp2px(getContext(), -8), 0, 0, 0);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    public void setTipsListener(OnTipsClickListener tipsClickListener) {
        this.tipsClickListener = tipsClickListener;
    }

    /**
     * Empty or null content is ignored, so existing text stays. Use showContentNullable to clear
     * it.
     */
    public void showContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (isEdit) {
                binding.etContent.setText(content);
            } else {
                binding.tvContent.setText(content);
            }
        }
    }

    public void showContentNullable(String content) {
        if (isEdit) {
            binding.etContent.setText(content);
        } else {
            binding.tvContent.setText(content);
        }
    }

    /**
     * Applies to whichever view getContentView picks, which depends on isEdit and isDelete.
     */
    public void singleLineEnd() {
        getContentView().setMaxLines(1);
        getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The choice of view follows the same order as getContentView: the edit field when isEdit,
     * else tvDate when isDelete, else tvContent.
     */
    public String getContent() {
        return isEdit ?
                AppTextUtils.getEditText(binding.etContent) :
                isDelete ? binding.tvDate.getText().toString() : binding.tvContent.getText().toString();
    }

    /**
     * Only etContent or tvContent is cleared; tvDate keeps its text even when isDelete is true.
     */
    public void clearContent() {
        if (isEdit) {
            binding.etContent.setText("");
        } else {
            binding.tvContent.setText("");
        }
    }

    /**
     * Empty values are ignored, so a previously chosen time stays shown.
     */
    public void showStartTime(String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            binding.tvStartTime.setText(startTime);
        }
    }

    public void showEndTime(String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            binding.tvEndTime.setText(endTime);
        }
    }

    public EditText getContentEdit() {
        return binding.etContent;
    }

    /**
     * The edit field wins over isDelete; both flags are fixed after construction.
     */
    public TextView getContentView() {
        return isEdit ? binding.etContent : isDelete ? binding.tvDate : binding.tvContent;
    }

    /**
     * Empty values are ignored, as in showContent.
     */
    public void showDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            binding.tvDate.setText(date);
        }
    }

    public TextView getDateTextView() {
        return binding.tvDate;
    }

    public ImageView getClearIcon() {
        return binding.ivClean;
    }

    public ConstraintLayout getDateLayout() {
        return binding.clDate;
    }

    /**
     * Any positive flag switches to a fixed colour scheme and sets the narrow divider to 1 dp
     * high. Because it runs after initView, it overrides textColor for the name and content views.
     */
    private void initColorView(int index) {
        if (index > 0) {
            binding.tvName.setTextColor(Color.parseColor("#666666"));
            binding.dividerWide.setBackgroundColor(Color.parseColor("#f5f5f5"));
            binding.dividerNarrow.setBackgroundColor(Color.parseColor("#f5f5f5"));
            ViewGroup.LayoutParams dividerNarrowLayoutParams = binding.dividerNarrow.getLayoutParams();
            dividerNarrowLayoutParams.height = DensityUtils.dp2px(getContext(), 1);
            binding.dividerNarrow.setLayoutParams(dividerNarrowLayoutParams);
            binding.tvContent.setHintTextColor(Color.parseColor("#cccccc"));
            binding.etContent.setHintTextColor(Color.parseColor("#cccccc"));
            binding.tvContent.setTextColor(Color.parseColor("#333333"));
            binding.etContent.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Stores the flag as well as applying it, so the field always matches the divider's
     * visibility.
     */
    public void upStatusDividerView(boolean show) {
        this.showNarrowDivider = show;
        if (showNarrowDivider) {
            binding.dividerNarrow.setVisibility(View.VISIBLE);
        } else {
            binding.dividerNarrow.setVisibility(View.GONE);
        }
    }

    public View getTitleView() {
        return binding.tvName;
    }

    public ImageView getTipsIcon() {
        return binding.ivTip;
    }
}
