/*
 * Lets the user pick one contact belonging to a unit whose id arrives in the "id" extra. The list
 * comes from ContractViewModel.loadContactList and is shown, or an empty state is shown when the
 * list is null or empty. Tapping a contact publishes it twice: as an EventBus event with code 2,
 * and as the "data" extra of an OK result. The activity then finishes.
 */
package com.dortario.mvvm.contract.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.contract.adapter.ChooseContactAdapter;
import com.dortario.mvvm.contract.bean.ContactInfo;
import com.dortario.mvvm.contract.viewmodel.ContractViewModel;
import com.dortario.mvvm.materialpurchase.eventbus.EventBusAddMaterialPurchase;
import com.dortario.util.AppTextUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityChooseContactBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mvvm/contract/choose_contact")
public class ChooseContactActivity extends BaseActivity<ActivityChooseContactBinding, ContractViewModel> {

    private ChooseContactAdapter adapter;
    private String unitId;

    /**
     * The caller's bundle goes into the route's extras, and the unit id is added under "id", which
     * initIntentData reads back.
     */
    public static void startAction(Activity context, Bundle bundle, String unitId) {
        ARouter.getInstance().build("/mvvm/contract/choose_contact")
                .with(bundle)
                .withString("id", unitId)
                .navigation(context);
    }

    @Override
    protected void preActive() {
        initIntentData();
        initView();
        initRecyclerView();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.contactListLiveData.observe(this, contactInfos -> {
            if (contactInfos == null || contactInfos.isEmpty()) {
                mViewBinding.multipleView.showEmpty();
                return;
            }

            mViewBinding.multipleView.showContent();
            adapter.setNewData(contactInfos);
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.loadContactList(unitId);
    }

    private void initIntentData() {
        // The view model takes its group and class settings from the same intent before the unit
        // id is read.
        mViewModel.initGroupIdClassType(getIntent());

        unitId = getIntent().getStringExtra("id");
    }

    private void initView() {
        NavigationCenterTitleBinding.bind(mViewBinding.getRoot()).title.setText(getString(R.string.choose_contact));
        mViewBinding.tvContact.setLayerPaint(AppTextUtils.getTextPaint6F(mViewBinding.tvContact));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ChooseContactAdapter();
        mViewBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            ContactInfo item = this.adapter.getItem(position);
            // A tap whose position has no adapter item is ignored, so no event or result is sent.
            if (item == null) {
                return;
            }

            // Listeners on the event bus and the caller's result callback both get the same
            // contact, so either route can consume the choice.
            EventBus.getDefault().post(new EventBusAddMaterialPurchase(2, item));

            Intent intent = new Intent();
            intent.putExtra("data", item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
