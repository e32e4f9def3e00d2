package com.dortario.mvp.contract;

import com.dortario.common.StockList;
import com.dortario.common.StockRecordType;

public interface StockRecordContract {
    interface View {
        /** The material categories, the first one ("all") leading. */
        void showRecordType(StockRecordType bean);

        void showStockList(StockList bean);

        /** The first page came back without materials. */
        void showEmptyView();

        /** A list request failed. */
        void complete();

        void downloadFail();

        /** The exported stock flow: its address and file name. */
        void stockFlowDownloadSuccess(String fileUrl, String filename);
    }
}
