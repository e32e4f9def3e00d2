package com.dortario.mvp.contract;

import com.dortario.common.FlowAccountInfo;

public interface FlowAccountContract {
    interface View {
        /** One page of the account flow with its totals. */
        void showFlowList(FlowAccountInfo info);

        /** The first page came back without rows. */
        void showEmptyView();

        /** A list request ended without rows to show (failed). */
        void complete();

        void deleteSuccess();

        void modifyTplSuccess();

        /** The exported file: its address and its title. */
        void downloadSuccess(String path, String title);
    }
}
