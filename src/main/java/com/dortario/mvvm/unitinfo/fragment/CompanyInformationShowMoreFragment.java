/*
 * Builds a read-only detail page for a unit from a DetailInfoBean plus a display type, class type
 * and group id passed as arguments. preActive runs in a fixed order: initView reads the arguments
 * and sets type-dependent visibility, initRecyclerView builds adapters over the person and bank
 * lists, initPdfView configures the attachment view, and setViewData fills everything. setViewData
 * is public and clears the shared lists before refilling them, so it can be called again with new
 * data. For the "company" class type it also shows a visible-project range that can open
 * VisibleProjectActivity. The image viewer created in preActive is released in onDestroyView.
 */
package com.dortario.mvvm.unitinfo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.activity.PhotoZoomActivity;
import com.dortario.common.ImageItem;
import com.dortario.common.Pdf;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.unitinfo.activity.VisibleProjectActivity;
import com.dortario.mvvm.unitinfo.adapter.BankShowAdapter;
import com.dortario.mvvm.unitinfo.adapter.PersonShowAdapter;
import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.bean.PersonBean;
import com.dortario.mvvm.unitinfo.bean.UnitBankBean;
import com.dortario.mvvm.unitinfo.viewmodel.CompanyInformationViewModel;
import com.hcs.library_base.R;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.databinding.FragmentCompanyInfoShowMoreBinding;
import com.torlanex.library.base.bean.ImageBean;
import com.torlanex.library.core.base.BaseFragment;
import com.torlanex.scaffold.watcher.BankTextWatcher;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.repo.CommonCallServiceRepository;

import java.util.ArrayList;
import java.util.List;

public class CompanyInformationShowMoreFragment extends BaseFragment<FragmentCompanyInfoShowMoreBinding, CompanyInformationViewModel> {
    private static final String KEY_EDIT = "EDIT";
    private static final String KEY_TYPE = "TYPE";
    private DetailInfoBean dataBean;
    private PersonShowAdapter adapter;
    private BankShowAdapter bankAddAdapter;
    /**
     * setViewData clears and refills this same instance, then notifies the PersonShowAdapter built
     * from it in initRecyclerView, so this field should not be reassigned.
     */
    private List<PersonBean> mListPerson = new ArrayList<>();
    private List<UnitBankBean> mListBank = new ArrayList<>();
    private Transferee transferee;
    public List<ImageBean> imageItems = new ArrayList<>();
    /**
     * Selects which block setViewData fills: 1 shows invoice details, 2 shows the bank account
     * list, 3 shows a single account row. -1 is read when the key is absent, and it matches none
     * of these.
     */
    private int type;
    private String groupId;
    private String classType;

    /**
     * workId is stored under the "group_id" key, and initView reads it back into groupId.
     */
    public static CompanyInformationShowMoreFragment getInstance(DetailInfoBean echoData
            , int type, String classType, String workId) {
        CompanyInformationShowMoreFragment companyInformationShowFragment = new CompanyInformationShowMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EDIT, echoData);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putString("class_type", classType);
        bundle.putString("group_id", workId);
        companyInformationShowFragment.setArguments(bundle);
        return companyInformationShowFragment;
    }

    @Override
    protected void preActive() {
        // Created here and destroyed in onDestroyView.
        transferee = Transferee.getDefault(getContext());
        initView();
        initRecyclerView();
        initPdfView();
        // setViewData needs the adapters from initRecyclerView and the type and dataBean set by
        // initView, so it must run last.
        setViewData(dataBean);
    }

    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {

    }

    private void initRemakeView(String remark) {
        mViewBinding.etRemark.setText(remark);
    }

    private void initAddressView(String address) {
        mViewBinding.ciAddress.showContentNullable(address);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        adapter = new PersonShowAdapter(getContext(), mListPerson);
        adapter.setOnItemClickListener(new PersonShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list is rebuilt from mListPerson on every click in the same order as the
                // rows. The clicked position therefore indexes the matching image in
                // PhotoZoomActivity.
                ArrayList<ImageItem> images = new ArrayList<>();
                for (PersonBean bean : mListPerson) {
                    ImageItem item = new ImageItem();
                    item.imagePath = bean.getUrl();
                    item.isNetPicture = true;
                    images.add(item);
                }
                PhotoZoomActivity.actionStart(getActivity(), images, position, false);
            }
        });

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        bankAddAdapter = new BankShowAdapter(getContext(), mListBank);
        mViewBinding.rvBankInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvBankInfoList.setAdapter(bankAddAdapter);
    }

    private void initPdfView() {
        // enableAdd(false) below turns the shared upload view into a display-only list of the
        // existing attachments.
        mViewBinding.pdfUploadView.init(mViewModel, null);
        mViewBinding.pdfUploadView.setShowName("\u9644\u4ef6");
        mViewBinding.pdfUploadView.setShowName2("\u6682\u65e0\u9644\u4ef6");
        mViewBinding.pdfUploadView.setShowName2Size(16.0F);
        mViewBinding.pdfUploadView.setShowName2Color(Color.parseColor("#999999"));
        // The 12 dp margin is converted to pixels for the current display density.
        mViewBinding.pdfUploadView.setShowName2Margin(DisplayUtils.dp2px(getContext(), 12));
        mViewBinding.pdfUploadView.enableAdd(false);
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBean = (DetailInfoBean) bundle.getSerializable(KEY_EDIT);
            type = bundle.getInt(KEY_TYPE, -1);
        }


        // Only type 1 makes the invoice block visible. No branch here hides it.
        if (type == 1) {
            mViewBinding.llCompanyInvoiceInfo.setVisibility(View.VISIBLE);
        }

        // Type 3 shows the account row with its divider; any other type hides both.
        if (type == 3) {
            mViewBinding.ciAccount.setVisibility(View.VISIBLE);
            mViewBinding.vDividerBindAccount.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ciAccount.setVisibility(View.GONE);
            mViewBinding.vDividerBindAccount.setVisibility(View.GONE);
        }
        classType = bundle.getString("class_type");
        groupId = bundle.getString("group_id");
        // The view model keeps these values. setViewData later reads classType to decide whether
        // to show the project range, and uses both values for the token check and navigation.
        mViewModel.setClassType(classType);
        mViewModel.setGroupId(groupId);
    }

    public void setViewData(DetailInfoBean data) {
        // Everything is reset first, so calling setViewData again, or with null, does not keep
        // rows or files from the previous data.
        mViewBinding.pdfUploadView.clearDirtyData();
        mListPerson.clear();
        mListBank.clear();
        imageItems.clear();
        if (data != null) {
            //备注
            initRemakeView(data.getRemark());
            //地址
            initAddressView(data.getWork_address());
            //附件
            List<Pdf> resourceFileUrl = data.getResource_file_list();
            mViewBinding.pdfUploadView.initLastUpdaLoadPdf(resourceFileUrl, false,
                    "cooperation_unit",
                    GlobalVariable.getGroupId(),
                    GlobalVariable.getClassType(),
                    String.valueOf(data.getId()));
            //联系人
            if (!TextUtils.isEmpty(data.getLinkman_name()) || !TextUtils.isEmpty(data.getLinkman_telephone())
                    || !TextUtils.isEmpty(data.getDuty())) {
                PersonBean bean = new PersonBean();
                bean.setPhone(data.getLinkman_telephone());
                bean.setJob(data.getDuty());
                bean.setName(data.getLinkman_name());
                mListPerson.add(bean);
            }
            //列表
            List<DetailInfoBean> request = data.getLinkman_list();
            if (request != null && !request.isEmpty()) {
                for (DetailInfoBean detailInfo : request) {
                    PersonBean bean = new PersonBean();
                    bean.setJob(detailInfo.getDuty());
                    bean.setName(detailInfo.getLinkman_name());
                    bean.setPhone(detailInfo.getLinkman_telephone());
                    mListPerson.add(bean);
                }
            }

            // Type 1 fills the invoice rows. The account number goes through
            // BankTextWatcher.transformBankStr before display.
            if (type == 1) {

                mViewBinding.ciCompanyInvoiceInfoName.showContentNullable(data.getInvoice_title());
                mViewBinding.ciCompanyInvoiceInfoTaxNumber.showContentNullable(data.getTaxpayer_number());
                mViewBinding.ciCompanyInvoiceInfoAddress.showContentNullable(data.getAddress());
                mViewBinding.ciCompanyInvoiceInfoPhone.showContentNullable(data.getTelephone());
                mViewBinding.ciCompanyInvoiceInfoBankName.showContentNullable(data.getOpen_account_bank());
                mViewBinding.ciCompanyInvoiceInfoBankNumber.showContentNullable(BankTextWatcher.transformBankStr(data.getAccount()));
            }

            // Type 3 shows the same transformed account in the single account row.
            if (type == 3) {
                mViewBinding.ciAccount.showContentNullable(BankTextWatcher.transformBankStr(data.getAccount()));
            }
            //开户行列表
            if (type == 2) {
                List<UnitBankBean> accountList = data.getBank_account_list();
                if (accountList != null && !accountList.isEmpty()) {
                    mListBank.addAll(accountList);
                }
            }

            //图片
            data.getImage_list();

        } else {
            // With no data only remark and address are blanked. The cleared lists stay empty, so
            // the contact title is hidden below.
            initRemakeView("");
            initAddressView("");
        }
        // The contact header is shown only when at least one person was added above.
        mViewBinding.tvContactTitle.setVisibility(mListPerson.size() > 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        bankAddAdapter.notifyDataSetChanged();
        if (data != null) {
            mViewBinding.imgUploadView.showPicListInDetailPage(data.getImage_list());
        }
        // The range row is set up only for the "company" class type. For other types its
        // visibility is not changed here.
        if (data != null && TextUtils.equals(mViewModel.classType, "company")) {

            String visibleProject = data.getVisible_pro();

            String visibleProjectInfo = "";
            int textColor = R.color.color_999999;
            // visible_pro is a comma-separated list of project ids, labelled as follows. Empty
            // gives the grey "none" label. A single id other than "-1" shows visible_pro_info's
            // group name in dark text. "-1" gives the blue all-projects label. "3,5,8" splits into
            // 3 parts and gives the blue count label with 3. Java's split drops trailing empty
            // parts, so "5," also counts as a single id.
            if (TextUtils.isEmpty(visibleProject)) {
                visibleProjectInfo = "无";
                textColor = R.color.color_999999;
            } else {
                if (visibleProject.split(",").length == 1) {
                    if (!TextUtils.equals(data.getVisible_pro(), "-1")) {
                        visibleProjectInfo += data.getVisible_pro_info().getGroup_name();
                        textColor = com.torlanex.workerimpl.R.color.color_333333;
                    } else {
                        visibleProjectInfo = "全部项目";
                        textColor = com.torlanex.jgj.corporate.R.color.color_349DEA;
                    }
                } else {
                    visibleProjectInfo = "已选" + visibleProject.split(",").length + "个项目";
                    textColor = com.torlanex.jgj.corporate.R.color.color_349DEA;

                }

            }
            mViewBinding.ciCompanyInfoRange.showContentNullable(visibleProjectInfo);
            mViewBinding.ciCompanyInfoRange.getContentView().setTextColor(
                    ContextCompat.getColor(requireActivity(), textColor)
            );
            // Clicking does nothing for a single concrete project. An empty value splits to one
            // part that is not "-1", so it also does nothing. Only "-1" or several ids lead to the
            // project page.
            mViewBinding.ciCompanyInfoRange.setListener(() -> {
                if (visibleProject.split(",").length == 1) {
                    if (!TextUtils.equals(data.getVisible_pro(), "-1")) {
                        return;
                    }
                }
                // Navigation runs inside the callback, only after the token check for this group
                // and class type. The null return just satisfies the callback's return type.
                CommonCallServiceRepository.checkGolangToken(mViewModel.groupId,
                        mViewModel.classType,
                        getActivity(), () -> {
                            VisibleProjectActivity.start(getActivity(),
                                    mViewModel.groupId,
                                    mViewModel.classType,
                                    String.valueOf(data.getId()),
                                    data.getGroup_id());
                            return null;
                        });
            });
            // The row is made visible only after its label, colour and listener are set.
            mViewBinding.ciCompanyInfoRange.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the image viewer obtained in preActive when the view is torn down.
        if (transferee != null) {
            transferee.destroy();
        }
    }
}
