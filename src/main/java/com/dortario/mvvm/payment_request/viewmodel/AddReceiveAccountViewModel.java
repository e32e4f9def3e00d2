/*
 * A view model for one group's payment request detail and its actions (cancel, urge, approve,
 * transfer, delete, comment, record payment), the group's unit bank accounts, the signature config
 * and a PNG export of the detail list. Every request starts from groupParams, which reads the
 * group filled by initIntentData, so initIntentData must run first. Null entries are then stripped
 * by present, and the call goes through a fresh Api from HttpFactory. Results arrive through
 * LiveData fields. Actions routed through action reload the detail after they succeed. Export runs
 * in two steps: a save-as picker, then drawing the list into the picked document.
 */
package com.dortario.mvvm.payment_request.viewmodel;

import android.app.Application;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.payment_request.bean.ApprovalRecordUser;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailBean;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailListBean;
import com.dortario.mvvm.payment_request.bean.ReceiveAccountBean;
import com.jz.workspace.bean.SignConfigBean;
import com.jz.workspace.repo.ApprovalRepository;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.dortario.mvvm.BaseOssUploadViewModel;
import com.jz.common.bean.ImageBean;
import com.jz.basic.tools.BitmapUtils;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The receiving bank accounts of one unit, a page at a time, and saving or deleting one, for the
 * group handed over in the screen's extras.
 */
public class AddReceiveAccountViewModel extends BaseOssUploadViewModel {
    /**
     * Sent as pagesize with each account page; the page number itself comes from getCurrentPage.
     */
    public static final int PAGE_SIZE = 20;
    /** The request code of the export's save-as picker. */
    public static final int EXPORT_REQUEST_CODE = 0x3E9;

    /** One page of accounts; an empty list when the request failed. */
    public final MutableLiveData<List<ReceiveAccountBean>> listData = new MutableLiveData<>();
    /** True once an account was saved. */
    public final MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    /**
     * Holds the group id, class type, name and company id read by initIntentData. groupParams
     * reads the class type and group id for every request.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();
    /** The detail as the backend returns it. */
    public final MutableLiveData<PaymentRequestDetailBean> detailListBeanDataHttp = new MutableLiveData<>();
    /** The detail's rows for the list. */
    public final MutableLiveData<List<PaymentRequestDetailListBean>> detailListBeanData = new MutableLiveData<>();
    /** True once the request was deleted. */
    public final MutableLiveData<Boolean> isDeletedSuccess = new MutableLiveData<>();
    /**
     * Always set to a SignConfigBean by getSignConfig, a default one when the request fails or
     * returns no data.
     */
    public final MutableLiveData<SignConfigBean> signConfigLiveData = new MutableLiveData<>();
    /**
     * Set by detailRows to the five rows before the timeline. Read it after detailListBeanData
     * changes, because detailListBeanDataHttp is set before detailRows runs.
     */
    public int headCount;
    /**
     * Reset to 0 by detailRows, which adds no rows after the timeline.
     */
    public int footerCount;
    /**
     * Sent with getSignConfig; it stays null until setProjectId is called.
     */
    private String projectId;
    /**
     * The id of a user entry to scroll to. Set it before requestDetailList; null or empty turns
     * the search off.
     */
    private String jumpToCommentId;
    /**
     * The row index in detailRows' list that holds that user, or 0 when none matched. For example,
     * a match in the second node gives 5 + 1 = 6.
     */
    private int jumpToCommentIndex;
    /** A user of a node of this type is a comment, not an approver (transferring leaves it out of the approvers). */
    private static final int USER_TYPE_COMMENT = 5;

    /**
     * Retrofit endpoints. GET calls send the map as query parameters, and form-encoded POST calls
     * send it as fields.
     */
    interface Api {
        @GET(NetWorkRequest.GET_UNIT_BANK_ACCOUNT_LIST)
        Observable<BaseResponse<List<ReceiveAccountBean>>> getAccountList(@QueryMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.EDIT_UNIT_BANK_ACCOUNT)
        Observable<BaseResponse<Object>> editAccount(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.DEL_UNIT_BANK_ACCOUNT)
        Observable<BaseResponse<Object>> deleteAccount(@FieldMap ParamHashMap params);

        @GET(NetWorkRequest.PAYMENT_RECORD_DETAIL)
        Observable<BaseResponse<PaymentRequestDetailBean>> detail(@QueryMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_DEL_COMMENT)
        Observable<BaseResponse<Object>> delComment(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_DELETE)
        Observable<BaseResponse<Object>> delete(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_CANCEL)
        Observable<BaseResponse<Object>> cancel(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_URGE)
        Observable<BaseResponse<Object>> urge(@FieldMap ParamHashMap params);

        /**
         * Fields: id, status, opinion and sign_url, plus the group's two fields.
         */
        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_EXAMINE)
        Observable<BaseResponse<Object>> examine(@FieldMap ParamHashMap params);

        /**
         * Fields: id and uid, the user the review is handed to.
         */
        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_CHANGE_EXAMINE)
        Observable<BaseResponse<Object>> changeExamine(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_EDIT_COMMENT)
        Observable<BaseResponse<Object>> editComment(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_EDIT_COMMENT_PAYMENT)
        Observable<BaseResponse<Object>> editPayInfo(@FieldMap ParamHashMap params);
    }

    public AddReceiveAccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before any request, since groupParams reads the group filled here.
     */
    public void initIntentData(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    /**
     * The extras of a screen for this group; initIntentData reads them back through GroupIdBean.
     */
    public static Bundle createBundle(String groupId, String groupName, String classType, String companyId) {
        return GroupIdBean.createBundle(groupId, groupName, classType, companyId);
    }

    public Bundle createBundleInner() {
        return groupIdBean.createBundleInner();
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public String getGroupName() {
        return groupIdBean.getGroupName();
    }

    public void setGroupName(String groupName) {
        groupIdBean.setGroupName(groupName);
    }

    public String getCompanyId() {
        return groupIdBean.getCompanyId();
    }

    public void setCompanyId(String companyId) {
        groupIdBean.setCompanyId(companyId);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getJumpToCommentId() {
        return jumpToCommentId;
    }

    public void setJumpToCommentId(String jumpToCommentId) {
        this.jumpToCommentId = jumpToCommentId;
    }

    public int getJumpToCommentIndex() {
        return jumpToCommentIndex;
    }

    /** Loads the request; detailListBeanDataHttp gets the detail and detailListBeanData its rows. */
    public void requestDetailList(String id, boolean showLoading) {
        // Sends class_type, group_id and id. A null id is dropped by present, not sent.
        api().detail(present(groupParams().add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<PaymentRequestDetailBean>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<PaymentRequestDetailBean> response) {
                        PaymentRequestDetailBean detail = response.getResult();
                        // null tells the screen the request is gone
                        detailListBeanDataHttp.setValue(detail);
                        // Returns before building rows, so detailListBeanData keeps its previous
                        // rows.
                        if (detail == null) return;
                        // detailRows updates headCount, footerCount and jumpToCommentIndex before
                        // this value reaches observers.
                        detailListBeanData.setValue(detailRows(detail));
                    }
                });
    }

    /**
     * The detail's rows: the amount, who asked and why, then the approval nodes as a timeline
     * (headCount rows before it, footerCount after it). A node of one comment is a comment row; the
     * comment under jumpToCommentId sets jumpToCommentIndex to its row, and childIndex to its place
     * among the node's users.
     */
    private List<PaymentRequestDetailListBean> detailRows(PaymentRequestDetailBean detail) {
        List<PaymentRequestDetailListBean> rows = new ArrayList<>();
        // Item type 1 carries the requested price and the amount already paid.
        PaymentRequestDetailListBean header = row(1, "申请金额（元）", detail.getPrice());
        header.payedMoney = detail.getHas_pay_amount();
        rows.add(header);
        // The applicant's real name, or null when the detail has no apply_user.
        rows.add(row(3, "申请人", detail.getApply_user() == null ? null : detail.getApply_user().getReal_name()));
        rows.add(row(4, "付款事由", detail.getReason()));
        // Types 2 and 8 complete the five rows before the nodes; only the title row has a left
        // title.
        rows.add(row(2, "审批流程", null));
        rows.add(row(8, null, null));
        // Always 5 here: the amount, applicant, reason, title and type 8 rows.
        headCount = rows.size();
        footerCount = 0;
        // Reset on every build so values from an earlier load do not linger when nothing matches.
        jumpToCommentIndex = 0;
        if (detail.getProgress() == null) {
            // Without progress the list is only the five rows before the timeline.
            return rows;
        }
        for (PaymentRequestDetailBean.PaymentProgressBean node : detail.getProgress()) {
            // Null users are treated as none, so such a node becomes a plain type 9 row with no
            // first user.
            List<ApprovalRecordUser> users = node.getUsers() == null ? new ArrayList<>() : node.getUsers();
            // first is set only for exactly one user; with none or two or more it is null, so the
            // node cannot be a comment.
            ApprovalRecordUser first = users.size() == 1 ? users.get(0) : null;
            // One user of type 5 makes a type 10 comment row with that user's pictures. One user
            // of any other type, for example 3, makes a type 9 node row.
            boolean comment = first != null && first.getType() == USER_TYPE_COMMENT;
            PaymentRequestDetailListBean row = row(comment ? 10 : 9, null, null);
            row.setFirstUser(first);
            if (comment) {
                row.setImageItems(images(first.getImgs()));
            } else {
                row.setPaymentProgressBean(node);
            }
            // Every user is checked, and a later match overwrites an earlier one.
            for (int i = 0; i < users.size(); i++) {
                if (!TextUtils.isEmpty(jumpToCommentId) && TextUtils.equals(users.get(i).getId(), jumpToCommentId)) {
                    // rows.size() before this row is added is this row's own index; for the first
                    // node that is 5.
                    jumpToCommentIndex = rows.size();
                    // A comment row holds its single user, so its place is 0; on a node row it is
                    // the user's place i.
                    node.setChildIndex(comment ? 0 : i);
                    // the node's users are shown so the comment among them can be scrolled to
                    row.showUser = true;
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Builds one row of the given item type. Either title may be null.
     */
    private static PaymentRequestDetailListBean row(int itemType, String leftTitle, String rightTitle) {
        PaymentRequestDetailListBean row = new PaymentRequestDetailListBean();
        row.setItemType(itemType);
        row.setLeftTitle(leftTitle);
        row.setRightTitle(rightTitle);
        return row;
    }

    /** Pictures from their comma separated addresses. */
    private static List<com.torlanex.library.base.bean.ImageBean> images(String urls) {
        // A null or empty string gives an empty list. split drops trailing empty pieces, so "a,b,"
        // gives two pictures while "a,,b" gives three, one with an empty path.
        List<com.torlanex.library.base.bean.ImageBean> images = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            for (String url : urls.split(",")) {
                com.torlanex.library.base.bean.ImageBean image = new com.torlanex.library.base.bean.ImageBean();
                image.setImagePath(url);
                image.isNetPicture = true;
                images.add(image);
            }
        }
        return images;
    }

    /** Runs one action on the request; isSuccess gets true, and the detail is loaded again. */
    private void action(Observable<BaseResponse<Object>> request, String id) {
        request.compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.setValue(true);
                        // A null id skips the reload, which delPaymentRecordComment passes when no
                        // detail has been loaded. A failure sets nothing and does not reload.
                        if (id != null) requestDetailList(id, false);
                    }
                });
    }

    public void delPaymentRecordComment(String commentId) {
        // Reloads the detail currently held, if any, so the removed comment disappears from the
        // timeline.
        action(api().delComment(present(groupParams().add("id", commentId))), detailListBeanDataHttp.getValue() == null ? null : detailListBeanDataHttp.getValue().getId());
    }

    public void detailDeletedRecord(String id) {
        // Not routed through action, since there is no detail left to reload; observers of
        // isDeletedSuccess react instead.
        api().delete(present(groupParams().add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isDeletedSuccess.setValue(true);
                    }
                });
    }

    public void paymentRecordCancel(String id) {
        // Goes through action, so the detail is reloaded with its new status after success.
        action(api().cancel(present(groupParams().add("id", id))), id);
    }

    public void paymentRecordUrge(String id) {
        action(api().urge(present(groupParams().add("id", id))), id);
    }

    /** status 1 approves, 0 rejects; opinion and the signature's address go along. */
    public void paymentRecordExamine(String id, int status, String opinion, String signUrl) {
        // present drops opinion or sign_url when null, so approving without a signature sends no
        // sign_url field.
        action(api().examine(present(groupParams().add("id", id).add("status", status).add("opinion", opinion).add("sign_url", signUrl))), id);
    }

    public void transferToReview(String id, String uid) {
        // Hands the review to user uid, then reloads the detail.
        action(api().changeExamine(present(groupParams().add("id", id).add("uid", uid))), id);
    }

    /** Whether approving needs a signature and the last one; signConfigLiveData gets it (a plain config when it fails). */
    @SuppressLint("CheckResult")
    public void getSignConfig() {
        // Asks for the config of the "payment" business. getSignConfig, called with the current
        // group, class type and projectId, lets observers of signConfigLiveData always get a
        // value.
        ApprovalRepository.INSTANCE.getSignConfig(getGroupId(), getClassType(), projectId, "payment")
                .compose(Transformer.schedulersMain())
                .subscribe(resp -> signConfigLiveData.setValue(resp.data == null ? new SignConfigBean() : resp.data),
                        t -> signConfigLiveData.setValue(new SignConfigBean()));
    }

    /** Exporting the detail list: first asks where to save the picture of it. */
    public void exportRecyclerViewFirst(Activity activity, RecyclerView recyclerView) {
        // CATEGORY_OPENABLE asks for a document that can be opened as a stream. The title is only
        // the suggested file name.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/png").putExtra(Intent.EXTRA_TITLE, "付款申请详情.png");
        // The picker's answer goes to the activity's onActivityResult under EXPORT_REQUEST_CODE.
        // exportRecyclerViewSecond takes those same values.
        activity.startActivityForResult(intent, EXPORT_REQUEST_CODE);
    }

    /** Then draws every row of the list, one under another, into the chosen file as a PNG. */
    public void exportRecyclerViewSecond(Activity activity, RecyclerView recyclerView, int requestCode, int resultCode, Intent data) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Returns silently for another request code, a cancelled picker, a missing URI or a list
        // without an adapter.
        if (requestCode != EXPORT_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || adapter == null) {
            return;
        }
        // A list not yet laid out has width 0, so the screen width is used instead.
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a new holder bound to its position, so rows off screen are drawn as
            // well, not only the visible ones.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            page.addView(holder.itemView);
        }
        // Exact width and unspecified height, so the column takes the full height of all rows;
        // three rows of 200 px give 600 px.
        page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without a layout the views keep a zero size and nothing would be drawn.
        page.layout(0, 0, width, page.getMeasuredHeight());
        Bitmap bitmap = BitmapUtils.createBitmapFromView(page);
        // try-with-resources closes the stream. Any I/O or runtime failure shows the failure toast
        // instead of the success one.
        try (OutputStream out = activity.getContentResolver().openOutputStream(data.getData())) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(activity, "导出成功", Toast.LENGTH_SHORT).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(activity, "导出失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new Api instance from HttpFactory on each call.
     */
    private Api api() {
        return HttpFactory.get().createApi(Api.class);
    }

    private ParamHashMap groupParams() {
        // A new map on each call, so present can remove entries from it without touching any other
        // request.
        return new ParamHashMap().add("class_type", groupIdBean.getClassType()).add("group_id", groupIdBean.getGroupId());
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        // Removes every entry whose value is null and returns the same map; {class_type=x,
        // id=null} becomes {class_type=x}.
        params.values().removeAll(Collections.singleton(null));
        return params;
    }

    /**
     * Both a failure and a null result give an empty list, so observers of listData always get a
     * value.
     */
    public void requestAccountList(boolean showLoading, String unitId) {
        api().getAccountList(present(groupParams()
                        .add("unit_id", unitId)
                        .add("page", getCurrentPage())
                        .add("pagesize", PAGE_SIZE)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<ReceiveAccountBean>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ReceiveAccountBean>> response) {
                        listData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        listData.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Saves a new account of the unit (id null) or changes the account with that id.
     */
    public void editUnitBankAccount(String unitId, String accountName, String openAccountBank, String cardNum, String id, String selectId) {
        // A null id is removed by present, so no id reaches the backend when a new account is
        // saved. isSuccess is set only on success.
        api().editAccount(present(groupParams()
                        .add("unit_id", unitId)
                        .add("account_name", accountName)
                        .add("open_account_bank", openAccountBank)
                        .add("card_num", cardNum)
                        .add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.setValue(true);
                    }
                });
    }

    /**
     * @return a LiveData of its own that gets true once the account is deleted, false on failure
     */
    public MutableLiveData<Boolean> delUnitBankAccount(String id, String selectId) {
        // A new LiveData for each call, so each caller observes only its own deletion.
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        api().deleteAccount(present(groupParams().add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        result.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        result.setValue(false);
                    }
                });
        return result;
    }

    /** The uploaded pictures' addresses, comma separated; null when there is none. */
    private static String imageUrls(List<ImageBean> images) {
        StringBuilder builder = new StringBuilder();
        if (images != null) {
            for (ImageBean image : images) {
                // Pictures without a remote address are skipped; remotes "a", "", "b" give "a,b".
                if (image.getRemote() != null && !image.getRemote().isEmpty()) {
                    builder.append(builder.length() == 0 ? "" : ",").append(image.getRemote());
                }
            }
        }
        // null rather than "" so that present drops the imgs field when there are no pictures.
        return builder.length() == 0 ? null : builder.toString();
    }

    private void submitComment(Observable<BaseResponse<Object>> request) {
        // Unlike action, success does not reload the detail; observers of isSuccess must do that.
        request.compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.setValue(true);
                    }
                });
    }

    /** Posts a comment with its pictures and files on the payment request; isSuccess gets true. */
    public void addAndEditPaymentRecordComment(String id, String content, List<ImageBean> images, String resourceFileIds) {
        // Fields: id, content, imgs and resource_file_id. Each one that is null is left out.
        submitComment(api().editComment(present(groupParams()
                .add("id", id)
                .add("content", content)
                .add("imgs", imageUrls(images))
                .add("resource_file_id", resourceFileIds))));
    }

    /**
     * Records the payment made on the request: the day paid ("yyyy-MM-dd"), the amount really paid,
     * a note and its pictures and files; isSuccess gets true.
     */
    public void addAndEditPaymentRecordCommentPayment(String id, String payDate, String realPayAmount, String content, List<ImageBean> images, String resourceFileIds) {
        // Like the plain comment, with pay_date and real_pay_amount added. Each null field is left
        // out.
        submitComment(api().editPayInfo(present(groupParams()
                .add("id", id)
                .add("pay_date", payDate)
                .add("real_pay_amount", realPayAmount)
                .add("content", content)
                .add("imgs", imageUrls(images))
                .add("resource_file_id", resourceFileIds))));
    }
}
