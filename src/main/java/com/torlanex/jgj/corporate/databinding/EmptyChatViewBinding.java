/*
 * Gives typed references to four views of the empty_chat_view layout. Unlike an inflate that
 * returns the layout's own root, this inflate always adds the layout's views to a required parent
 * and binds against that parent, so getRoot returns the parent. bind throws a NullPointerException
 * naming the first required id it cannot find.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * 空白页
 */
public final class EmptyChatViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button defaultBtn;

    @NonNull
    public final TextView defaultDesc;

    @NonNull
    public final TextView defaultDesc1;

    @NonNull
    public final LinearLayout defaultLayout;

    private EmptyChatViewBinding(@NonNull View rootView, @NonNull Button defaultBtn, @NonNull TextView defaultDesc,
            @NonNull TextView defaultDesc1, @NonNull LinearLayout defaultLayout) {
        this.rootView = rootView;
        this.defaultBtn = defaultBtn;
        this.defaultDesc = defaultDesc;
        this.defaultDesc1 = defaultDesc1;
        this.defaultLayout = defaultLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyChatViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails before any inflation, with the message "parent", when a caller passes null despite
        // the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent itself, so there is no
        // attach flag and the return value is not needed.
        inflater.inflate(R.layout.empty_chat_view, parent);
        // Binds the parent rather than an inflated child, so the parent becomes this binding's
        // root and the four lookups search everything under it.
        return bind(parent);
    }

    @NonNull
    public static EmptyChatViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.defaultBtn;
            Button defaultBtn = rootView.findViewById(id);
            if (defaultBtn == null) {
                break missingId;
            }

            id = R.id.defaultDesc;
            TextView defaultDesc = rootView.findViewById(id);
            if (defaultDesc == null) {
                break missingId;
            }

            id = R.id.defaultDesc1;
            TextView defaultDesc1 = rootView.findViewById(id);
            if (defaultDesc1 == null) {
                break missingId;
            }

            id = R.id.defaultLayout;
            LinearLayout defaultLayout = rootView.findViewById(id);
            if (defaultLayout == null) {
                break missingId;
            }

            return new EmptyChatViewBinding(rootView, defaultBtn, defaultDesc, defaultDesc1, defaultLayout);
        }
        // Reached only through a break; id holds the first missing view's id, for example
        // R.id.defaultDesc1 when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
