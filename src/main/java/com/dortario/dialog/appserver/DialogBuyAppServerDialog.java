/*
 * Shows a popup for buying an app-service package for one group and starting payment, either for a
 * new purchase (from 1) or for an existing unpaid order (from 2). The constructor inflates the
 * view, fills it from the constructor arguments, and subscribes to the "event_pay_result" bus. In
 * new-purchase mode the user picks a package in the grid and a pay method. Order mode locks both
 * to the order's own values. The buy button posts to one of two pay endpoints and hands the
 * returned record id to the WeChat or Alipay helper; that outcome comes back through the bus and
 * closes the popup.
 */
package com.dortario.dialog.appserver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortario.activity.me.bean.PurchasedItemsResultBean;
import com.dortario.common.ProductInfo;
import com.dortario.common.appserver.BuyAppServerInfo;
import com.dortario.dialog.PopupWindowExpand;
import com.dortario.util.ProductUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SPUtils;
import com.dortario.util.request.CommonHttpRequest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * 购买应用服务套餐弹窗
 */
public class DialogBuyAppServerDialog extends PopupWindowExpand implements View.OnClickListener {

    /**
     * Used both as the Context for views and preferences and as the lifecycle owner for the
     * pay-result observer.
     */
    private FragmentActivity activity;
    /**
     * 支付方式
     * 1:微信 2:支付宝
     */
    private int payWay = 1;
    private ImageView imgWx;
    private ImageView imgAli;
    private List<BuyAppServerInfo> appServerInfo;
    /**
     * Set only in new-purchase mode, where payMethod reads its id; it stays null in order mode and
     * when the package list is empty.
     */
    private BuyAppServerInfo selectPackage;
    /**
     * Only 0, 1 and 3 are handled in initView; any other value leaves the free-days label as the
     * layout defines it.
     */
    private int status;
    private int from;//1：购买套餐  2：支付已有订单
    private String groupName;
    private String groupId;
    private String classType;
    private int freeDay;
    /**
     * The existing order; only read when from is 2, where it supplies the pay type, package id,
     * order price and order id.
     */
    private PurchasedItemsResultBean.PurchasedItemsBean item;
    private TextView txtPriceValue;
    private View popView;

    public DialogBuyAppServerDialog(FragmentActivity activity, int from, List<BuyAppServerInfo> appServerInfo, int status,
                                    int free_day, String groupName, String groupId, String classType,
                                    PurchasedItemsResultBean.PurchasedItemsBean item) {
        super(activity);
        this.activity = activity;
        this.appServerInfo = appServerInfo;
        this.status = status;
        this.groupName = groupName;
        this.groupId = groupId;
        this.classType = classType;
        this.freeDay = free_day;
        this.from = from;
        this.item = item;
        // setPopView must run first because initView looks up every child through popView.
        setPopView();
        initView();
        setAlpha(true);
        // The observer is bound to the activity's lifecycle, so it stops receiving events once the
        // activity is destroyed.
        LiveEventBus.get("event_pay_result").observe(activity, data -> {
            if ("ACTION_MESSAGE_WXPAY_SUCCESS".equals(data) || "ACTION_MESSAGE_ALIPAY_SUCCESS".equals(data)) {

                // A success resets six per-group reminder flags in the "jlongg" preferences file,
                // each keyed as groupId plus a suffix, before closing.
                SPUtils.put(activity, groupId + "time_soon_over", false, "jlongg");
                SPUtils.put(activity, groupId + "freeFirstClickDialog", false, "jlongg");
                SPUtils.put(activity, groupId + "freeTimeSoonOver5", false, "jlongg");
                SPUtils.put(activity, groupId + "freeTimeSoonOver1", false, "jlongg");
                SPUtils.put(activity, groupId + "timeSoonOver1", false, "jlongg");
                SPUtils.put(activity, groupId + "timeSoonOver15", false, "jlongg");
                LUtils.e("buy------" + getClass().getSimpleName());
                dismiss();
            } else if (from == 2 && ("ACTION_MESSAGE_WXPAY_FAIL".equals(data) || "ACTION_MESSAGE_ALIPAY_FAIL".equals(data))) {
                dismiss();
            }
        });
    }

    private void setPopView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.dialog_buy_app_server, null);
        this.setContentView(popView);
        setPopParameter();
    }

    private void initView() {
        imgWx = (ImageView) popView.findViewById(R.id.img_wx);
        imgAli = (ImageView) popView.findViewById(R.id.img_ali);
        txtPriceValue = (TextView) popView.findViewById(R.id.txt_price_value);
        TextView txtConsume = (TextView) popView.findViewById(R.id.txt_consume);
        TextView txtFree = (TextView) popView.findViewById(R.id.txt_free);
        txtConsume.setText(groupName);
        switch (status) {
            case 0:
            case 3:
                txtFree.setVisibility(View.GONE);
                break;
            case 1://过期
                txtFree.setVisibility(View.VISIBLE);
                // For example freeDay 7 gives "7天免费使用已到期".
                txtFree.setText(String.format("%d天免费使用已到期", freeDay));

                break;
        }
        // Order mode: the pay method shown is the one already on the order, and the other pay row
        // is hidden so it cannot be picked.
        if (from == 2 && item != null) {
            selectPay(item.getPay_type() == 1 ? R.id.layout_wx_pay : R.id.layout_ali_pay);
            popView.findViewById(R.id.layout_wx_pay).setVisibility(item.getPay_type() == 1 ? View.VISIBLE : View.GONE);
            popView.findViewById(R.id.layout_ali_pay).setVisibility(item.getPay_type() == 2 ? View.VISIBLE : View.GONE);
            // Marks the package whose id matches the order and replaces its displayed price with
            // the order price, so the grid and the total agree with what will be charged.
            for (BuyAppServerInfo appServerInfo : appServerInfo) {
                if (appServerInfo.getId() == item.getPackage_id()) {
                    appServerInfo.setSelected(true);
                    appServerInfo.setPrice(item.getOrder_price());
                    setPrice(item.getOrder_price());
                }
            }

        } else {
            // New-purchase mode preselects the first package so a price and a selectPackage exist
            // before the user taps anything.
            if (appServerInfo != null && !appServerInfo.isEmpty()) {
                appServerInfo.get(0).setSelected(true);
                selectPackage = appServerInfo.get(0);
                setPrice(appServerInfo.get(0).getPrice());
            }
        }

        popView.findViewById(com.jz.common.R.id.btn_cancel).setOnClickListener(this);
        popView.findViewById(R.id.layout_wx_pay).setOnClickListener(this);
        popView.findViewById(R.id.layout_ali_pay).setOnClickListener(this);
        popView.findViewById(R.id.txt_buy).setOnClickListener(this);
        if (appServerInfo != null && !appServerInfo.isEmpty()) {
            GridView gridView = (GridView) popView.findViewById(R.id.grid_view);
            BuyKaiGongDouAdapter adapter = new BuyKaiGongDouAdapter(activity, appServerInfo);
            gridView.setAdapter(adapter);
            // Keeps a single selection: every item is cleared before the tapped one is set, then
            // the grid redraws and the total follows the new price.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                // Order mode ignores grid taps because the package is fixed by the order.
                if (from == 2) {
                    return;
                }
                for (BuyAppServerInfo info : appServerInfo) {
                    info.setSelected(false);
                }
                selectPackage = appServerInfo.get(position);
                selectPackage.setSelected(true);
                adapter.notifyDataSetChanged();
                setPrice(selectPackage.getPrice());
            });

        }
    }

    private void setPrice(String price) {
        // For example "99" is shown as "¥ 99".
        txtPriceValue.setText(String.format("¥ %s", price));
    }


    /**
     * Grid adapter that draws each package; the selection state it shows is read from each
     * BuyAppServerInfo, which the dialog mutates.
     */
    public static class BuyKaiGongDouAdapter extends BaseAdapter {
        private final Context context;
        private final List<BuyAppServerInfo> list;

        public BuyKaiGongDouAdapter(Context context, List<BuyAppServerInfo> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are not used, so every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // Recycles rows through a ViewHolder kept in the view tag, so every visual property
            // has to be set again on each bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_app_server, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BuyAppServerInfo appServerInfo = list.get(position);
            String discount = appServerInfo.getPackage_dis();
            // Reapplied on each bind so the original price is always struck through, even on a
            // recycled row.
            holder.txtOriginalPriceValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Both branches set the same set of colours, background and check icon, so a recycled
            // row never keeps the previous row's selection style.
            if (appServerInfo.isSelected()) {
                holder.txtMoney.setTextColor(Color.parseColor("#EB4E4E"));
                holder.txtDate.setTextColor(Color.parseColor("#EB4E4E"));
                holder.txtOriginalPriceTitle.setTextColor(Color.parseColor("#EB4E4E"));
                holder.txtOriginalPriceValue.setTextColor(Color.parseColor("#EB4E4E"));
                holder.rootLayout.setBackgroundResource(R.drawable.draw_eb4e4e_1dp_5radius);
                holder.selectImg.setVisibility(View.VISIBLE);
            } else {
                holder.txtMoney.setTextColor(Color.parseColor("#333333"));
                holder.txtDate.setTextColor(Color.parseColor("#333333"));
                holder.txtOriginalPriceTitle.setTextColor(Color.parseColor("#666666"));
                holder.txtOriginalPriceValue.setTextColor(Color.parseColor("#666666"));
                holder.rootLayout.setBackgroundResource(R.drawable.draw_999999_1dp_5radius);
                holder.selectImg.setVisibility(View.GONE);
            }
            holder.txtMoney.setText(String.format("¥%s", appServerInfo.getPrice()));
            // For example name "Name" and day "30" give "Name(30天)".
            holder.txtDate.setText(String.format("%s(%s天)", appServerInfo.getName(), appServerInfo.getDay()));
            holder.txtOriginalPriceValue.setText(String.format("¥%s", appServerInfo.getOrigin_price()));
            //折扣显示
            if (TextUtils.isEmpty(discount) || discount.equals("0") || discount.equals("0.0")) {
                holder.discount.setVisibility(View.GONE);
            } else {
                holder.discount.setText(String.format("%s折", discount));
                holder.discount.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        static class ViewHolder {
            TextView txtDate;
            TextView txtMoney;
            View rootLayout;
            TextView discount;
            TextView txtOriginalPriceValue;
            TextView txtOriginalPriceTitle;
            ImageView selectImg;


            public ViewHolder(View view) {
                txtDate = (TextView) view.findViewById(R.id.txt_date);
                txtMoney = (TextView) view.findViewById(R.id.txt_money);
                rootLayout = view.findViewById(R.id.root_layout);
                discount = (TextView) view.findViewById(R.id.discount);
                txtOriginalPriceValue = (TextView) view.findViewById(R.id.txt_original_price_value);
                txtOriginalPriceTitle = (TextView) view.findViewById(R.id.txt_original_price_title);
                selectImg = (ImageView) view.findViewById(R.id.select_img);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the top image and the cancel button simply close the popup.
            case R.id.img_tops:
            case com.jz.common.R.id.btn_cancel:
                LUtils.e("------onClick------");
                dismiss();
                break;
            case R.id.layout_wx_pay:
            case R.id.layout_ali_pay:
                // Order mode keeps the order's pay method, so taps on either pay row do nothing.
                if (from == 2) {
                    return;
                }
                selectPay(v.getId());
                break;
            case R.id.txt_buy:
                payMethod();
                break;
        }
    }

    private void selectPay(int viewId) {
        // Swaps the two check icons and updates payWay; tapping the already-chosen method returns
        // early, and any other id changes nothing.
        switch (viewId) {
            case R.id.layout_wx_pay:
                if (payWay == 1) {
                    return;
                }
                imgWx.setImageResource(R.drawable.select_circle_check_new);
                imgAli.setImageResource(R.drawable.select_circle_normal_gray);
                payWay = 1;
                break;
            case R.id.layout_ali_pay:
                if (payWay == 2) {
                    return;
                }
                imgAli.setImageResource(R.drawable.select_circle_check_new);
                imgWx.setImageResource(R.drawable.select_circle_normal_gray);
                payWay = 2;
                break;
        }
    }

    private void payMethod() {

        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        // A new purchase sends the chosen package, group, class type and pay method, with pay_way
        // fixed to "2"; an existing order sends only its id.
        if (from == 1) {
            params.addBodyParameter("package_id", selectPackage.getId() + "");
            params.addBodyParameter("group_id", groupId);
            params.addBodyParameter("class_type", classType);
            params.addBodyParameter("pay_way", "2");
            params.addBodyParameter("pay_type", String.valueOf(payWay));
        } else {
            params.addBodyParameter("order_id", item.getId() + "");
        }
        // The endpoint is also chosen by from, so the parameter set and the URL always match.
        CommonHttpRequest.commonRequest(activity, from == 1 ? "https://api.service.example/v2/pay/groupAuthPay"
                        : "https://api.service.example/v2/pay/groupAuthOrderPay", ProductInfo.class,
                false, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object info) {
                        // The response's record id starts the client-side payment; payWay decides
                        // which helper runs, and its result arrives later through the
                        // "event_pay_result" bus.
                        ProductInfo productInfo = (ProductInfo) info;
                        if (payWay == 1) {
                            ProductUtil.wxPayCallBack(productInfo.getRecord_id(), activity, "app");
                        } else {
                            ProductUtil.aliPayCallBackNative(productInfo.getRecord_id(), activity, null);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {

                    }
                });
    }
}
