package com.dortario.listener;

public interface AddMemberListener {
    void onDestroy();
    void onResume();
    void initView();
    void add(int groupId);
    void remove(int groupId);
    void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
    void onClick(android.view.View v);
    void setViewOnClick();
    void subscribeObserver();
    void initChildViewBind();
    void initData();
    void selectLaborCompany(com.dortario.mvvm.unitinfo.bean.UnitListBean item);
}
