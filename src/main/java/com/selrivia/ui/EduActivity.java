/*
 * Landing screen for online teaching that steers the user to course setup and the help page. A
 * counter persisted through SPUtils under the route key tracks taps on the instructions panel.
 * Below 50 the panel is shown and its text is fetched from the help-center endpoint; the tap that
 * reaches 50 hides the panel and shows a pop with a bouncing arrow. Every click handled by onClick
 * opens the help page in a web activity. The arrow animation is kept in mSet1 so title taps and
 * onDestroy can stop it.
 */
package com.selrivia.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityEduBinding;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.lib.network.request.CommonsHttpRequest;
import com.torlanex.lib.network.util.RequestParamsToken;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.bean.HelpBean;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.HelpCenterUtil;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.SPUtils;
import com.torlanex.library.core.common.JKit;

import org.xutils.http.RequestParams;

@Route(path = "/teach/education")
public class EduActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Persisted tap count that decides whether the instructions panel and the pop are visible.
     */
    private int count;
    /**
     * Null until transactionAnim actually starts an animation.
     */
    private AnimatorSet mSet1;
    private ActivityEduBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityEduBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setNavigationInfo(this, true);
        setTextTitleAndRight(R.string.online_teach, R.string.space);
        // The title gets a helper icon on its right; setCompoundDrawables uses the drawable's own
        // bounds, so they are set to its intrinsic size first.
        TextView h = findViewById(R.id.tv_title);
        h.setCompoundDrawablePadding(2);
        Drawable d = getResources().getDrawable(R.drawable.helper);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        h.setCompoundDrawables(null, null, d, null);
        // Read with a default of 0, so a first launch shows the instructions panel.
        count = (int) SPUtils.get(this, "/teach/education", 0, "jlongg");
        // The panel stays visible while fewer than 50 taps have been recorded, so at 49 it shows
        // and at 50 it is gone.
        mViewBinding.instructionsLayout.setVisibility(count >= 50 ? View.GONE : View.VISIBLE);
        mViewBinding.pop.setVisibility(count == 51 ? View.VISIBLE : View.GONE);
        // A stored count of exactly 51 shows the pop on opening and starts the arrow animation.
        if (count == 51) {
            count++;
            SPUtils.put(this, "/teach/education", count - 1, "jlongg");
            transactionAnim(mViewBinding.arrowTop);
        }
        // Help text is requested only when the panel is visible, which avoids a network call once
        // the count has reached 50.
        if (mViewBinding.instructionsLayout.getVisibility() == View.VISIBLE) {
            RequestParams params = RequestParamsToken.getExpandRequestParams(JKit.getmApplication(), "https://api.workhelp.example/v2/helpcenter/helpcontent");
            params.addBodyParameter("id", HelpCenterUtil.EDU);
            params.addBodyParameter("is_filter", "1");
            // The request uses HelpCenterUtil.EDU as the id and asks for filtered content; a null
            // result leaves the panel's existing text.
            CommonsHttpRequest.commonRequest(this, HelpBean.class, false, params, false, new CommonRequestCallBack<HelpBean>() {
                @Override
                public void onSuccess(HelpBean result) {
                    if (result != null) {
                        mViewBinding.instructions.setText(AppTextUtils.setTextNonNull(result.getContent()));
                    }
                }

                // Failures are ignored, so the panel keeps whatever text the layout provides.
                @Override
                public void onFailure(String code) {
                }
            });
        }
        //立即设置
        findViewById(R.id.set_course).setOnClickListener(new View.OnClickListener() {
            // Forwards group_id, company_id and pro_id from this screen's own intent to the first
            // setup step, then finishes so back does not return here.
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teach/firststep").withString("group_id", getIntent().getStringExtra("group_id"))
                        .withString("company_id", getIntent().getStringExtra("company_id")).withString("pro_id", getIntent().getStringExtra("pro_id"))
                        .navigation();
                finish();
            }
        });
        h.setOnClickListener(this);
        mViewBinding.instructionsLayout.setOnClickListener(this);
    }

    /**
     * Runs only for a non-null, visible view. It builds a 3 dp downward shift and the matching
     * return, each 1000 ms with accelerating interpolation and infinite restart, and plays the
     * return after the shift.
     */
    private void transactionAnim(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            // Both ends are measured from the current translationY, so a second call starts from
            // wherever the view already sits.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), view.getTranslationY() + DensityUtils.dp2px(this, 3));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY() + DensityUtils.dp2px(this, 3), view.getTranslationY());
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator1.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(1000);
            animator1.setInterpolator(new AccelerateInterpolator());
            animator1.setDuration(1000);
            mSet1 = new AnimatorSet();
            mSet1.play(animator).before(animator1);
            mSet1.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the infinite animation before the activity goes away, so it does not keep
        // driving a detached view.
        if (mSet1 != null) {
            mSet1.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title || v.getId() == R.id.instructions_layout) {
            if (v.getId() == R.id.instructions_layout) {
                // Each panel tap is saved at once, so the count survives the screen being closed.
                // For example, moving from 49 to 50 hides the panel, shows the pop and starts the
                // arrow.
                count++;
                SPUtils.put(this, "/teach/education", count, "jlongg");
                mViewBinding.instructionsLayout.setVisibility(count >= 50 ? View.GONE : View.VISIBLE);
                mViewBinding.pop.setVisibility(count == 50 ? View.VISIBLE : View.GONE);
                if (count == 50) {
                    transactionAnim(mViewBinding.arrowTop);
                }
                LUtils.e("count" + count + "," + "," + mViewBinding.pop.getVisibility());
            }
            if (v.getId() == R.id.tv_title) {
                // A title tap while the arrow is animating stops it and hides the pop; the help
                // page still opens below.
                if (mSet1 != null && mSet1.isRunning()) {
                    mSet1.cancel();
                    mViewBinding.pop.setVisibility(View.GONE);
                }
            }
        }
        // Reached for every click this listener receives, and it opens the help detail page with
        // request code 5.
        ARouter.getInstance().build("/webactivity/x5").withString("url", "https://nm.teach.example/help/hpDetail?id=" + HelpCenterUtil.EDU).navigation(this, 5);
    }
}
