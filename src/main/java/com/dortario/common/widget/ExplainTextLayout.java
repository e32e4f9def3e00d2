package com.dortario.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.util.HelpCenterUtil;

/**
 * The explanation line at the top of a screen: it shows the help-centre text of one help id, and a
 * tap opens that help page.
 */
public class ExplainTextLayout extends LinearLayout implements java.io.Serializable {

    private final TextView tvDesc;

    public ExplainTextLayout(Context context) {
        this(context, null);
    }

    public ExplainTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tvDesc = new TextView(context);
        addView(tvDesc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initExplainText(int helpId) {
        initExplainText(helpId, null);
    }

    /** Shows defaultText until the help text of helpId arrives; a tap opens the help page. */
    public void initExplainText(int helpId, String defaultText) {
        if (!TextUtils.isEmpty(defaultText)) {
            tvDesc.setText(defaultText);
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        HelpCenterUtil.setSbHelpText(activity, String.valueOf(helpId), tvDesc);
        setOnClickListener(v -> HelpCenterUtil.actionStartHelpActivity(activity, helpId));
    }

    /** A help key that is not a help id (a number) has no help text to load. */
    public void initExplainText(String helpKey) {
        try {
            initExplainText(Integer.parseInt(helpKey));
        } catch (NumberFormatException ignored) {
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
