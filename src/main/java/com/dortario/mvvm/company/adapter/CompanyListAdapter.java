/*
 * Binds company rows showing a logo and a name, and highlights every occurrence of the current
 * search text in the name. convert loads either a bundled placeholder or a network image for the
 * logo. It then builds a span-coloured name when filterValue is non-empty, or otherwise sets the
 * plain name with a paint from AppTextUtils.
 */
package com.dortario.mvvm.company.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.application.UclientApplication;
import com.dortario.common.Company;
import com.dortario.util.AppTextUtils;
import com.dortario.util.GlideUtils;
import com.torlanex.jgj.corporate.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyListAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {

    /**
     * Search text set by the caller; null or empty means no highlighting.
     */
    private String filterValue;

    public CompanyListAdapter() {
        super(R.layout.item_company_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Company company) {
        // Without a logo URL, the bundled no_company_logo drawable is loaded through GlideUtils
        // instead.
        if (TextUtils.isEmpty(company.getLogo())) {
            GlideUtils.loadGlideJgjLocalUrlForImage(helper.itemView.getContext(), R.drawable.no_company_logo, (ImageView) helper.getView(R.id.iv_company_logo));
        } else {
            GlideUtils.loadGlideJgjNetUrlForImage(helper.itemView.getContext(), company.getLogo(), (ImageView) helper.getView(R.id.iv_company_logo));
        }
        if (!TextUtils.isEmpty(filterValue)) {
            // the filter is literal text, not a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(filterValue));
            if (!TextUtils.isEmpty(company.getGroup_name())) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(company.getGroup_name());
                Matcher matcherTitle = pattern.matcher(company.getGroup_name());
                // Each match gets a primary-colour span over its exact range, e.g. filter "ab" in
                // "abcab" colours 0–2 and 3–5; a name without matches is shown unchanged.
                while (matcherTitle.find()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcherTitle.start(), matcherTitle.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                helper.setText(com.torlanex.workerimpl.R.id.tv_company_name, spannableStringBuilder);
            } else {
                // An empty name is set as is, since there is nothing to highlight.
                helper.setText(com.torlanex.workerimpl.R.id.tv_company_name, company.getGroup_name());
            }
        } else {
            // Only the unfiltered path applies the paint from AppTextUtils.getTextPaint as the
            // layer paint.
            TextView textView = helper.getView(com.torlanex.workerimpl.R.id.tv_company_name);
            textView.setLayerPaint(AppTextUtils.getTextPaint(textView));
            helper.setText(com.torlanex.workerimpl.R.id.tv_company_name, company.getGroup_name());
        }
    }

    public String getFilterValue() {
        return filterValue;
    }

    /**
     * Only stores the value; rows already drawn keep their old highlighting until they are
     * rebound, e.g. after a notify call on the adapter.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
