/*
 * Checks that the lower part of the unit screen fills its remark, address, invoice, contact and
 * project-range rows from a detail bean. Each test hosts the fragment in a bare activity and reads
 * the views; two of the rows are plain TextViews, the rest are CommonItemLayout rows read through
 * getContent. With no bean and the team class type, the texts are empty and the contact section
 * stays hidden.
 */
package com.dortario.mvvm.unitinfo.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyInformationShowMoreFragmentTest {

    /**
     * The fourth argument is always "77" here; the tests vary only the bean, the type number and
     * the class type.
     */
    private View show(DetailInfoBean bean, int type, String classType) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompanyInformationShowMoreFragment fragment = CompanyInformationShowMoreFragment.getInstance(bean, type, classType, "77");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /**
     * Reads the content text of a CommonItemLayout row found by id, so the assertions can compare
     * plain strings.
     */
    private static String content(View view, int id) {
        return ((CommonItemLayout) view.findViewById(id)).getContent();
    }

    @Test
    public void showsTheUnitsInvoiceContactAndVisibleProjects() {
        DetailInfoBean bean = new DetailInfoBean();
        bean.setRemark("长期合作");
        bean.setWork_address("北京市朝阳区");
        bean.setLinkman_name("王五");
        bean.setLinkman_telephone("13700000000");
        bean.setInvoice_title("建工集团有限公司");
        bean.setAccount("6222020200001234");
        // Three comma-separated ids, which the range row is expected to show as a count of three
        // selected projects.
        bean.setVisible_pro("3,5,8");
        View view = show(bean, 1, "company");

        assertEquals("长期合作", ((TextView) view.findViewById(R.id.et_remark)).getText().toString());
        assertEquals("北京市朝阳区", content(view, R.id.ci_address));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_company_invoice_info).getVisibility());
        assertEquals("建工集团有限公司", content(view, R.id.ci_company_invoice_info_name));
        // The sixteen-digit account is expected in groups of four: 6222020200001234 becomes "6222
        // 0202 0000 1234".
        assertEquals("6222 0202 0000 1234", content(view, R.id.ci_company_invoice_info_bank_number));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_contact_title).getVisibility());
        assertEquals("已选3个项目", content(view, R.id.ci_company_info_range));
    }

    @Test
    public void withoutDetailTheTextsAreEmptyAndNoContactIsShown() {
        // Type 2 with class type "team" and no bean: the contact title is expected to be gone.
        View view = show(null, 2, "team");

        assertEquals("", ((TextView) view.findViewById(R.id.et_remark)).getText().toString());
        assertEquals("", content(view, R.id.ci_address));
        assertEquals(View.GONE, view.findViewById(R.id.tv_contact_title).getVisibility());
    }
}
