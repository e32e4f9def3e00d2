/*
 * Gives typed access to the views of the task-detail header layout, whose root is a LinearLayout.
 * The inflate overloads create the layout, optionally add it to a parent, and pass the new root to
 * bind. bind looks up nineteen child views by ID in a fixed order and returns a binding only when
 * every one is present; otherwise it throws, naming the first missing ID. The root is stored
 * twice, as rootView and as layoutNoticeDetailHead, and both refer to the same object.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortario.widget.NineGridMsgImageView;
import com.dortario.widget.NoticePdfUpLoadView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.widget.WrapGridview;
import com.torlanex.jgj.corporate.R;
import com.jz.basic.widget.BasicEllipsizedTextView;

public final class LayoutTaskDetailHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundeImageHashCodeTextLayout imgHead;

    /**
     * Same object as rootView. bind fills it by casting the root, not by an ID lookup, so it never
     * depends on an ID being present.
     */
    @NonNull
    public final LinearLayout layoutNoticeDetailHead;

    @NonNull
    public final LinearLayout linReceived;

    @NonNull
    public final LinearLayout linUnreceived;

    @NonNull
    public final NineGridMsgImageView nglImages;

    @NonNull
    public final NoticePdfUpLoadView noticePdfView;

    @NonNull
    public final RadioButton rbState;

    @NonNull
    public final RelativeLayout reaFinishTime;

    /**
     * Held as a WrapGridview and found under the ID recyclerview. Code using it must treat it as
     * that widget type.
     */
    @NonNull
    public final WrapGridview recyclerview;

    @NonNull
    public final LinearLayout recyclerviewLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFinishTime;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final BasicEllipsizedTextView tvProName;

    @NonNull
    public final TextView tvReceived;

    @NonNull
    public final TextView tvUnreceived;

    @NonNull
    public final View viewReceived;

    @NonNull
    public final View viewUnreceived;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument order in the call inside bind.
     */
    private LayoutTaskDetailHeadBinding(@NonNull LinearLayout rootView,
                                        @NonNull RoundeImageHashCodeTextLayout imgHead, @NonNull LinearLayout layoutNoticeDetailHead,
                                        @NonNull LinearLayout linReceived, @NonNull LinearLayout linUnreceived,
                                        @NonNull NineGridMsgImageView nglImages,
                                        @NonNull NoticePdfUpLoadView noticePdfView, @NonNull RadioButton rbState,
                                        @NonNull RelativeLayout reaFinishTime, @NonNull WrapGridview recyclerview,
                                        @NonNull LinearLayout recyclerviewLayout, @NonNull TextView tvContent,
                                        @NonNull TextView tvFinishTime, @NonNull TextView tvLevel, @NonNull TextView tvName,
                                        @NonNull TextView tvNodata, @NonNull BasicEllipsizedTextView tvProName,
                                        @NonNull TextView tvReceived, @NonNull TextView tvUnreceived,
                                        @NonNull View viewReceived, @NonNull View viewUnreceived) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.layoutNoticeDetailHead = layoutNoticeDetailHead;
        this.linReceived = linReceived;
        this.linUnreceived = linUnreceived;
        this.nglImages = nglImages;
        this.noticePdfView = noticePdfView;
        this.rbState = rbState;
        this.reaFinishTime = reaFinishTime;
        this.recyclerview = recyclerview;
        this.recyclerviewLayout = recyclerviewLayout;
        this.tvContent = tvContent;
        this.tvFinishTime = tvFinishTime;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNodata = tvNodata;
        this.tvProName = tvProName;
        this.tvReceived = tvReceived;
        this.tvUnreceived = tvUnreceived;
        this.viewReceived = viewReceived;
        this.viewUnreceived = viewUnreceived;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTaskDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached and layout parameters on the XML
        // root are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTaskDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout parameters
        // for the parent's type without attaching. Attachment, if requested, happens in the next
        // step through addView. For that reason, a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_task_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so lookups stay inside this layout even
        // after it has been added to a larger tree.
        return bind(root);
    }

    @NonNull
    public static LayoutTaskDetailHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that failed. For
        // example, if lin_unreceived is absent, control leaves the block there and the later
        // lookups are skipped.
        missingId:
        {
            id = R.id.img_head;
            RoundeImageHashCodeTextLayout imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            // The root itself is cast here. If bind is handed a view that is not a LinearLayout,
            // it throws ClassCastException rather than the missing-view error, and only after
            // img_head was found.
            LinearLayout layoutNoticeDetailHead = (LinearLayout) rootView;

            id = R.id.lin_received;
            LinearLayout linReceived = rootView.findViewById(id);
            if (linReceived == null) {
                break missingId;
            }

            id = R.id.lin_unreceived;
            LinearLayout linUnreceived = rootView.findViewById(id);
            if (linUnreceived == null) {
                break missingId;
            }

            id = R.id.ngl_images;
            NineGridMsgImageView nglImages = rootView.findViewById(id);
            if (nglImages == null) {
                break missingId;
            }

            id = R.id.notice_pdf_view;
            NoticePdfUpLoadView noticePdfView = rootView.findViewById(id);
            if (noticePdfView == null) {
                break missingId;
            }

            id = R.id.rb_state;
            RadioButton rbState = rootView.findViewById(id);
            if (rbState == null) {
                break missingId;
            }

            id = R.id.rea_finish_time;
            RelativeLayout reaFinishTime = rootView.findViewById(id);
            if (reaFinishTime == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            WrapGridview recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerviewLayout;
            LinearLayout recyclerviewLayout = rootView.findViewById(id);
            if (recyclerviewLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_finish_time;
            TextView tvFinishTime = rootView.findViewById(id);
            if (tvFinishTime == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_nodata;
            TextView tvNodata = rootView.findViewById(id);
            if (tvNodata == null) {
                break missingId;
            }

            id = R.id.tv_proName;
            BasicEllipsizedTextView tvProName = rootView.findViewById(id);
            if (tvProName == null) {
                break missingId;
            }

            id = R.id.tv_received;
            TextView tvReceived = rootView.findViewById(id);
            if (tvReceived == null) {
                break missingId;
            }

            id = R.id.tv_unreceived;
            TextView tvUnreceived = rootView.findViewById(id);
            if (tvUnreceived == null) {
                break missingId;
            }

            id = R.id.view_received;
            View viewReceived = rootView.findViewById(id);
            if (viewReceived == null) {
                break missingId;
            }

            id = R.id.view_unreceived;
            View viewUnreceived = rootView.findViewById(id);
            if (viewUnreceived == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as
            // layoutNoticeDetailHead.
            return new LayoutTaskDetailHeadBinding((LinearLayout) rootView, imgHead,
                    layoutNoticeDetailHead, linReceived, linUnreceived, nglImages, noticePdfView,
                    rbState, reaFinishTime, recyclerview, recyclerviewLayout, tvContent,
                    tvFinishTime, tvLevel, tvName, tvNodata, tvProName, tvReceived, tvUnreceived,
                    viewReceived, viewUnreceived);
        }
        // getResourceName gives a full name such as package:id/tv_level. It throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
