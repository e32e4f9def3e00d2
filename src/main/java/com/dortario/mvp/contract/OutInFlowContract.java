package com.dortario.mvp.contract;

import com.dortario.common.StockFlow;

public interface OutInFlowContract {
    interface View {
        /** One material's stock totals and its in and out records. */
        void showFlow(StockFlow flow);
    }
}
