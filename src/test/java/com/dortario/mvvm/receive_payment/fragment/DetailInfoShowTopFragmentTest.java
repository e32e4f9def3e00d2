/*
 * Robolectric tests of the top part of a payment record's detail, shown on the detail-history
 * activity opened for group "88" of class type company. In that activity's own history mode, the
 * amount row shows the price divided by 100, and the history link and the total-amount row are
 * hidden. A fragment made with false as the second argument and swapped into the history container
 * shows the contract name and a history link. Clicking the link starts another history page with
 * the same group id and the same record.
 */
package com.dortario.mvvm.receive_payment.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortario.mvvm.receive_payment.activity.ReceivePaymentDetailHistoryActivity;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailInfoShowTopFragmentTest {

    /**
     * The same record every time: contract and group names, a price of 12345 that the screens show
     * as 123.45, the contract and done amounts, and two dates.
     */
    private static CollectDetailBean record() {
        return new Gson().fromJson("{\"contract_name\":\"一号楼合同\",\"group_name\":\"一号楼\",\"price\":\"12345\","
                + "\"cv_price\":\"100000\",\"is_done_price\":\"50000\",\"collect_date\":\"2026-12-01\",\"create_time\":\"2026-12-02\"}",
                CollectDetailBean.class);
    }

    private static ReceivePaymentDetailHistoryActivity historyScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePaymentDetailHistoryActivity.class);
        // The two-argument bundle carries only the group id and the class type.
        intent.putExtras(GroupIdBean.createBundle("88", "company"));
        // The record goes in as a Serializable extra, which the second test reads back with
        // getSerializableExtra.
        intent.putExtra("BEAN", record());
        return Robolectric.buildActivity(ReceivePaymentDetailHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void historyModeKeepsOnlyTheAmountRows() {
        ReceivePaymentDetailHistoryActivity activity = historyScreen();
        // Runs the work posted to the main looper during setup, so the fragment views are bound
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("123.45", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_amount).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_show_history).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_show_all_monty).getVisibility());
    }

    @Test
    public void aRecordWithAContractOpensItsHistoryForTheSameGroup() {
        ReceivePaymentDetailHistoryActivity activity = historyScreen();
        // Unlike the fragment the history activity builds itself, this instance keeps the history
        // link visible.
        DetailInfoShowTopFragment fragment = DetailInfoShowTopFragment.getInstance(record(), false, GroupIdBean.createBundle("88", "company"));
        // commitNow puts the fragment into the container synchronously, replacing what was there.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_history_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View showHistory = fragment.getView().findViewById(R.id.ll_show_history);
        assertEquals(View.VISIBLE, showHistory.getVisibility());
        assertEquals("一号楼合同", ((TextView) fragment.getView().findViewById(R.id.tv_contract_name)).getText().toString());
        showHistory.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivePaymentDetailHistoryActivity.class.getName(), started.getComponent().getClassName());
        // The history page is opened for the same group, and the record is passed along, as the
        // matching price shows.
        assertEquals("88", started.getStringExtra("group_id"));
        assertEquals("12345", ((CollectDetailBean) started.getSerializableExtra("BEAN")).getPrice());
    }
}
