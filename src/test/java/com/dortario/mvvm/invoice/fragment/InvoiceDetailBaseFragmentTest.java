/*
 * Builds InvoiceDetailBaseFragment from an InvoiceManagementBean and an operate type, commits it
 * into a bare FragmentActivity, and reads the text of its views. One case fills every field and
 * uses operate type 1. The other sets only the invoice type, uses operate type 2, and checks the
 * label and placeholder text that appear when fields are missing.
 */
package com.dortario.mvvm.invoice.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailBaseFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, and the idle runs anything it posted.
     * requireView then throws if the view was never created.
     */
    private View show(InvoiceManagementBean bean, int operateType) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InvoiceDetailBaseFragment fragment = InvoiceDetailBaseFragment.getInstance(bean, operateType);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheInvoiceOfItsArguments() {
        InvoiceManagementBean bean = new InvoiceManagementBean();
        bean.setInvoiceAmount("1130");
        bean.setRate("13");
        bean.setTaxAmount("130.00");
        bean.setInvoiceDate("2026-03-05");
        bean.setInvoiceType(1);
        bean.setUnitName("华建劳务");
        bean.setTeamGroupName("一号楼");
        bean.setIs_update_revenue_amount(1);

        View root = show(bean, 1);

        // The expected value comes from the app's own formatter, so the test follows that
        // formatter's output rather than a fixed string.
        assertEquals(MoneyTextFormatUtil.formatAmount("1130"), text(root, R.id.tv_amount));
        // The rate string "13" is rendered inside the label with a percent sign.
        assertEquals("税率(13%)/税额", text(root, R.id.tv_rate_tax));
        // The ISO date input is expected back in year/month/day form.
        assertEquals("2026年03月05日", text(root, R.id.tv_date));
        assertEquals("普通发票", text(root, R.id.tv_invoice_type));
        assertEquals("华建劳务", text(root, R.id.tv_unit_name));
        assertEquals("一号楼", text(root, R.id.tv_pro_name));
        // Operate type 1 yields this unit label; the second test shows that operate type 2 yields
        // a different one.
        assertEquals("收票单位", text(root, R.id.tv_unit_type));
        // With is_update_revenue_amount set to 1 this view is visible; the second test leaves it
        // unset and expects it gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_tax_small_change).getVisibility());
    }

    @Test
    public void anExportRecordWithoutProjectOrContractShowsNone() {
        InvoiceManagementBean bean = new InvoiceManagementBean();
        bean.setInvoiceType(2);

        View root = show(bean, 2);

        assertEquals("开票单位", text(root, R.id.tv_unit_type));
        assertEquals("专用发票", text(root, R.id.tv_invoice_type));
        // No team group name and no contract name were set, so both views fall back to the same
        // placeholder text.
        assertEquals("无", text(root, R.id.tv_pro_name));
        assertEquals("无", text(root, R.id.tv_contract_name));
        assertEquals(View.GONE, root.findViewById(R.id.tv_tax_small_change).getVisibility());
    }
}
