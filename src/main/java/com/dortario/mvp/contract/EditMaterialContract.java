package com.dortario.mvp.contract;

public interface EditMaterialContract {
    interface View {
        /** The material was saved; id 0 means it was added. */
        void editSuccess(int id, String material_name, String standard, String model, String unit);
    }
}
