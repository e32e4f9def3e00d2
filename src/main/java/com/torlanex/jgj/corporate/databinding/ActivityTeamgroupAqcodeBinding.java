/*
 * Gives typed, final references to the views of the activity_teamgroup_aqcode layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and passes it to bind; bind looks up
 * each required view by id in a fixed order and calls the private constructor only when all were
 * found, otherwise it throws a NullPointerException naming the first missing id. The root view is
 * stored in two fields, the private rootView_ returned by getRoot and the public rootView, both
 * set to the same object.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortario.widget.NineGroupChatGridImageView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.custom.TextViewTouchChangeAlpha;

public final class ActivityTeamgroupAqcodeBinding implements ViewBinding {
    /**
     * Named with a trailing underscore because the public field rootView already takes the plain
     * name, and a class can declare only one field per name.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final NineGroupChatGridImageView groupIcon;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView imgDefaultGrouphead;

    @NonNull
    public final ConstraintLayout laborBottomLayout;

    @NonNull
    public final TextView laborGroupName;

    @NonNull
    public final ConstraintLayout laborLayout;

    @NonNull
    public final NineGroupChatGridImageView laborMemberIcons;

    @NonNull
    public final ImageView laborQrCode;

    @NonNull
    public final TextView projectName;

    /**
     * Same object as rootView_ and as getRoot(): bind casts the root into rootView0 and passes it
     * in the matching constructor slot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextViewTouchChangeAlpha saveLaborQr;

    @NonNull
    public final ImageView scanCode;

    @NonNull
    public final TextViewTouchChangeAlpha shareLaborQr;

    @NonNull
    public final LinearLayout teamLayout;

    @NonNull
    public final TextView tvTeamGroupDescribe;

    /**
     * The parameter named rootView fills the private rootView_, while rootView0 fills the public
     * rootView field; bind passes the same cast root for both.
     */
    private ActivityTeamgroupAqcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull NineGroupChatGridImageView groupIcon, @NonNull TextView groupName, @NonNull TextView hintText,
            @NonNull ImageView imgDefaultGrouphead, @NonNull ConstraintLayout laborBottomLayout,
            @NonNull TextView laborGroupName, @NonNull ConstraintLayout laborLayout,
            @NonNull NineGroupChatGridImageView laborMemberIcons, @NonNull ImageView laborQrCode,
            @NonNull TextView projectName, @NonNull ConstraintLayout rootView0,
            @NonNull TextViewTouchChangeAlpha saveLaborQr, @NonNull ImageView scanCode,
            @NonNull TextViewTouchChangeAlpha shareLaborQr, @NonNull LinearLayout teamLayout,
            @NonNull TextView tvTeamGroupDescribe) {
        this.rootView_ = rootView;
        this.groupIcon = groupIcon;
        this.groupName = groupName;
        this.hintText = hintText;
        this.imgDefaultGrouphead = imgDefaultGrouphead;
        this.laborBottomLayout = laborBottomLayout;
        this.laborGroupName = laborGroupName;
        this.laborLayout = laborLayout;
        this.laborMemberIcons = laborMemberIcons;
        this.laborQrCode = laborQrCode;
        this.projectName = projectName;
        this.rootView = rootView0;
        this.saveLaborQr = saveLaborQr;
        this.scanCode = scanCode;
        this.shareLaborQr = shareLaborQr;
        this.teamLayout = teamLayout;
        this.tvTeamGroupDescribe = tvTeamGroupDescribe;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * With no parent, the root gets no container layout params and is left unattached for the
     * caller to place.
     */
    @NonNull
    public static ActivityTeamgroupAqcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ActivityTeamgroupAqcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false makes inflate return the layout's own root, which bind needs; parent is
        // still passed so the root receives layout params that fit the parent.
        View root = inflater.inflate(R.layout.activity_teamgroup_aqcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout; otherwise the cast for rootView0 throws
     * ClassCastException, unless one of the ten lookups before it has already failed and led to
     * the NullPointerException.
     */
    @NonNull
    public static ActivityTeamgroupAqcodeBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw below with id still set to the missing view's id;
        // for example a missing scan_code leaves id equal to R.id.scan_code, and the views found
        // before it are discarded.
        missingId: {
            id = R.id.groupIcon;
            NineGroupChatGridImageView groupIcon = rootView.findViewById(id);
            if (groupIcon == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.img_default_grouphead;
            ImageView imgDefaultGrouphead = rootView.findViewById(id);
            if (imgDefaultGrouphead == null) {
                break missingId;
            }

            id = R.id.labor_bottom_layout;
            ConstraintLayout laborBottomLayout = rootView.findViewById(id);
            if (laborBottomLayout == null) {
                break missingId;
            }

            id = R.id.labor_group_name;
            TextView laborGroupName = rootView.findViewById(id);
            if (laborGroupName == null) {
                break missingId;
            }

            id = R.id.labor_layout;
            ConstraintLayout laborLayout = rootView.findViewById(id);
            if (laborLayout == null) {
                break missingId;
            }

            id = R.id.labor_member_icons;
            NineGroupChatGridImageView laborMemberIcons = rootView.findViewById(id);
            if (laborMemberIcons == null) {
                break missingId;
            }

            id = R.id.labor_qr_code;
            ImageView laborQrCode = rootView.findViewById(id);
            if (laborQrCode == null) {
                break missingId;
            }

            id = R.id.project_name;
            TextView projectName = rootView.findViewById(id);
            if (projectName == null) {
                break missingId;
            }

            // Cast without a lookup or null check, and id is not updated, so this step never
            // produces the missing-view error.
            ConstraintLayout rootView0 = (ConstraintLayout) rootView;

            id = R.id.save_labor_qr;
            TextViewTouchChangeAlpha saveLaborQr = rootView.findViewById(id);
            if (saveLaborQr == null) {
                break missingId;
            }

            id = R.id.scan_code;
            ImageView scanCode = rootView.findViewById(id);
            if (scanCode == null) {
                break missingId;
            }

            id = R.id.share_labor_qr;
            TextViewTouchChangeAlpha shareLaborQr = rootView.findViewById(id);
            if (shareLaborQr == null) {
                break missingId;
            }

            id = R.id.team_layout;
            LinearLayout teamLayout = rootView.findViewById(id);
            if (teamLayout == null) {
                break missingId;
            }

            id = R.id.tv_team_group_describe;
            TextView tvTeamGroupDescribe = rootView.findViewById(id);
            if (tvTeamGroupDescribe == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root is passed twice, as the
            // first argument and as rootView0.
            return new ActivityTeamgroupAqcodeBinding((ConstraintLayout) rootView, groupIcon, groupName, hintText,
                    imgDefaultGrouphead, laborBottomLayout, laborGroupName, laborLayout, laborMemberIcons,
                    laborQrCode, projectName, rootView0, saveLaborQr, scanCode, shareLaborQr, teamLayout,
                    tvTeamGroupDescribe);
        }
        // Turns the int id into its full resource name, such as one ending in id/scan_code, so the
        // message identifies the entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
