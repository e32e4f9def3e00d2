package com.dortario.mvp.contract;

import com.dortario.common.MaterialList;

public interface MaterialListContract {
    interface View {
        void showList(MaterialList list);

        /** The first page came back without materials. */
        void showEmptyView();

        /** A list request failed. */
        void complete();

        /** The material at this adapter position was deleted. */
        void deleteSuccess(int position);
    }
}
