/*
 * Horizontal, centred row whose layout is inflated directly into this view, with two text items
 * that each pass a fixed help-page URL and the clicked view's context to
 * ActionStartCommon.startWebH5Context. The shorter constructors chain into the three-argument one,
 * so every way of creating the view wires the same listeners.
 */
package com.jz.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.userimpl.databinding.UserLayoutHumanResourcesViewBinding;
import com.jz.common.manager.ActionStartCommon;

public class UserHumanResourcesView extends LinearLayout {
    public UserHumanResourcesView(Context context) {
        this(context, null);
    }

    public UserHumanResourcesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public UserHumanResourcesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the parent attaches the inflated layout as children of this
        // LinearLayout, so the gravity and orientation set next apply to those items.
        UserLayoutHumanResourcesViewBinding binding = UserLayoutHumanResourcesViewBinding.inflate(LayoutInflater.from(context), this);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        binding.tvLicense.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ActionStartCommon.startWebH5Context("https://help.example/help/hpDetail?id=511",v.getContext());
        });

        binding.tvPermit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ActionStartCommon.startWebH5Context("https://help.example/help/hpDetail?id=512",v.getContext());
        });
    }
}
