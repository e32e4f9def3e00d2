package com.dortario.mvp.contract;

import com.dortario.common.StockDetail;

public interface StockDetailContract {
    interface View {
        /** One stock-in or stock-out record. */
        void showDetail(StockDetail stockDetail);
    }
}
