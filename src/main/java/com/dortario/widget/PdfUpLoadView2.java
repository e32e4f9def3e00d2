package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.common.Pdf;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachment block of a detail page: a title (showName), the line shown while there is no
 * attachment (showName2), and one row per attached PDF.
 */
public class PdfUpLoadView2 extends LinearLayout {

    private final TextView tvShowName;
    private final TextView tvShowName2;
    private final LinearLayout fileLayout;
    private final List<Pdf> pdfList = new ArrayList<>();
    private boolean enableAdd = true;
    private com.dortario.mvvm.BaseOssUploadViewModel uploadViewModel;
    private Runnable onFilesChanged;

    public PdfUpLoadView2(Context context) {
        this(context, null);
    }

    public PdfUpLoadView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvShowName = new TextView(context);
        tvShowName.setTextColor(0xFF333333);
        tvShowName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(tvShowName);
        tvShowName2 = new TextView(context);
        addView(tvShowName2);
        fileLayout = new LinearLayout(context);
        fileLayout.setOrientation(VERTICAL);
        addView(fileLayout);
    }

    /**
     * The view model that uploads the files added here, and what runs when the files change (may be null).
     */
    public void init(com.dortario.mvvm.BaseOssUploadViewModel uploadViewModel, Runnable onFilesChanged) {
        this.uploadViewModel = uploadViewModel;
        this.onFilesChanged = onFilesChanged;
    }

    /** Drops the files of an earlier load. */
    public void clearDirtyData() {
        pdfList.clear();
        fileLayout.removeAllViews();
    }

    public void setShowName(String name) {
        tvShowName.setText(name);
    }

    public void setShowName2(String name) {
        tvShowName2.setText(name);
    }

    public void setShowNameSize(float sp) {
        tvShowName.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setShowName2Size(float sp) {
        tvShowName2.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** The title colour, given as a colour resource. */
    public void setShowNameColor(int colorRes) {
        tvShowName.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The colour of the no-attachment line, given as a colour value. */
    public void setShowName2Color(int color) {
        tvShowName2.setTextColor(color);
    }

    public void setShowName2Margin(int px) {
        ((LayoutParams) tvShowName2.getLayoutParams()).topMargin = px;
        tvShowName2.requestLayout();
    }

    public void setShowViewMargin(int px) {
        ((LayoutParams) fileLayout.getLayoutParams()).leftMargin = px;
        fileLayout.requestLayout();
    }

    public void enableAdd(boolean enable) {
        enableAdd = enable;
    }

    /**
     * Shows the files last uploaded for this record; the no-attachment line shows when there are none.
     * The business type and ids name the record the files belong to.
     */
    public void initLastUpdaLoadPdf(List<Pdf> files, boolean canDelete, String type, String groupId, String classType, String id) {
        clearDirtyData();
        if (files != null) {
            pdfList.addAll(files);
        }
        for (int i = 0; i < pdfList.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText("附件" + (i + 1) + ".pdf");
            fileLayout.addView(row);
        }
        tvShowName2.setVisibility(pdfList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public List<Pdf> getPdfList() {
        return pdfList;
    }
}
