/*
 * Gives typed access to the views of the publish-task screen, whose root is a DrawerLayout. The
 * inflate overloads build the layout, optionally add it to a parent, and hand the new root to
 * bind. bind looks up sixteen views by ID in a fixed order and throws, naming the first one that
 * is missing. The root serves both as rootView and as drawerLayout, so the two fields point to one
 * object, and instances come only through bind because the constructor is private.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortario.activity.releasewidget.SingleChoiceWidget;
import com.dortario.widget.NoticePdfUpLoadView;
import com.dortario.widget.WrapGridview;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.baiduasr.VoiceLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldBottomOneButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldInfoRow;

public final class PublishTaskBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final RecyclerView actorListView;

    @NonNull
    public final ScaffoldBottomOneButtonLayout btnPublish;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final SingleChoiceWidget choiceProject;

    /**
     * chooseCompleteDate, chooseProject and chooseTaskLevel share the type ScaffoldInfoRow and
     * differ only by ID. Swapping their IDs in bind would still compile but would bind the wrong
     * rows.
     */
    @NonNull
    public final ScaffoldInfoRow chooseCompleteDate;

    @NonNull
    public final ScaffoldInfoRow chooseProject;

    @NonNull
    public final ScaffoldInfoRow chooseTaskLevel;

    /**
     * Same object as rootView, taken by casting the root in bind rather than by an ID lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flFilterView;

    @NonNull
    public final WrapGridview gridView;

    @NonNull
    public final LinearLayout llAddImage;

    @NonNull
    public final NoticePdfUpLoadView noticePdfUpLoad;

    @NonNull
    public final RecyclerView principalListView;

    @NonNull
    public final ScaffoldNavbarView titleLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Looked up as a Button. The view with ID tv_toact must be a Button or a subclass, or the
     * assignment from findViewById fails with ClassCastException.
     */
    @NonNull
    public final Button tvToact;

    @NonNull
    public final VoiceLayout voiceLayout;

    private PublishTaskBinding(@NonNull DrawerLayout rootView, @NonNull RecyclerView actorListView,
                               @NonNull ScaffoldBottomOneButtonLayout btnPublish, @NonNull CheckBox check,
                               @NonNull SingleChoiceWidget choiceProject,
                               @NonNull ScaffoldInfoRow chooseCompleteDate,
                               @NonNull ScaffoldInfoRow chooseProject,
                               @NonNull ScaffoldInfoRow chooseTaskLevel, @NonNull DrawerLayout drawerLayout,
                               @NonNull FrameLayout flFilterView, @NonNull WrapGridview gridView,
                               @NonNull LinearLayout llAddImage,
                               @NonNull NoticePdfUpLoadView noticePdfUpLoad,
                               @NonNull RecyclerView principalListView,
                               @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView tvTitle,
                               @NonNull Button tvToact, @NonNull VoiceLayout voiceLayout) {
        this.rootView = rootView;
        this.actorListView = actorListView;
        this.btnPublish = btnPublish;
        this.check = check;
        this.choiceProject = choiceProject;
        this.chooseCompleteDate = chooseCompleteDate;
        this.chooseProject = chooseProject;
        this.chooseTaskLevel = chooseTaskLevel;
        this.drawerLayout = drawerLayout;
        this.flFilterView = flFilterView;
        this.gridView = gridView;
        this.llAddImage = llAddImage;
        this.noticePdfUpLoad = noticePdfUpLoad;
        this.principalListView = principalListView;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
        this.tvToact = tvToact;
        this.voiceLayout = voiceLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the caller adds getRoot()
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishTaskBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. Attachment is done
        // separately below, so bind always gets the inflated root. With attachToParent true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.publish_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out of the labeled block on null, leaving id on the
        // first missing view. The return at the end of the block runs only when all sixteen
        // lookups succeeded.
        missingId:
        {
            id = R.id.actorListView;
            RecyclerView actorListView = rootView.findViewById(id);
            if (actorListView == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            ScaffoldBottomOneButtonLayout btnPublish = rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.check;
            CheckBox check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.choiceProject;
            SingleChoiceWidget choiceProject = rootView.findViewById(id);
            if (choiceProject == null) {
                break missingId;
            }

            id = R.id.choose_complete_date;
            ScaffoldInfoRow chooseCompleteDate = rootView.findViewById(id);
            if (chooseCompleteDate == null) {
                break missingId;
            }

            id = R.id.choose_project;
            ScaffoldInfoRow chooseProject = rootView.findViewById(id);
            if (chooseProject == null) {
                break missingId;
            }

            id = R.id.choose_task_level;
            ScaffoldInfoRow chooseTaskLevel = rootView.findViewById(id);
            if (chooseTaskLevel == null) {
                break missingId;
            }

            // This cast comes after the choose_task_level lookup, so a missing earlier view is
            // reported first. A root that is not a DrawerLayout fails here with
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fl_filter_view;
            FrameLayout flFilterView = rootView.findViewById(id);
            if (flFilterView == null) {
                break missingId;
            }

            id = R.id.gridView;
            WrapGridview gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.ll_add_image;
            LinearLayout llAddImage = rootView.findViewById(id);
            if (llAddImage == null) {
                break missingId;
            }

            id = R.id.noticePdfUpLoad;
            NoticePdfUpLoadView noticePdfUpLoad = rootView.findViewById(id);
            if (noticePdfUpLoad == null) {
                break missingId;
            }

            id = R.id.principalListView;
            RecyclerView principalListView = rootView.findViewById(id);
            if (principalListView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ScaffoldNavbarView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toact;
            Button tvToact = rootView.findViewById(id);
            if (tvToact == null) {
                break missingId;
            }

            id = R.id.voiceLayout;
            VoiceLayout voiceLayout = rootView.findViewById(id);
            if (voiceLayout == null) {
                break missingId;
            }

            // rootView is cast again for the rootView parameter and also passed as drawerLayout,
            // so both fields refer to the same DrawerLayout.
            return new PublishTaskBinding((DrawerLayout) rootView, actorListView, btnPublish, check,
                    choiceProject, chooseCompleteDate, chooseProject, chooseTaskLevel, drawerLayout,
                    flFilterView, gridView, llAddImage, noticePdfUpLoad, principalListView,
                    titleLayout, tvTitle, tvToact, voiceLayout);
        }
        // Builds the message from the resource name of id. For example, a missing voiceLayout
        // gives a message ending in id/voiceLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
