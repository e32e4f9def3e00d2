package com.dortario.mvp.contract;

import com.dortario.common.MaterialTypeList;

public interface MaterialTypeListContract {
    interface View {
        void showTypeList(MaterialTypeList result);

        /** The first page came back without categories. */
        void showEmptyView();

        /** A list request failed. */
        void complete();

        /** The category was saved; id 0 means it was added. */
        void editSuccess(int id, String name);

        /** Saving the category (id 0: adding) was refused for the reason given. */
        void addFail(int id, String reason);

        /** The category at this adapter position was deleted. */
        void deleteSuccess(int schedule);

        void deleteFail(String reason);
    }
}
