package com.dortario.mvp.contract;

public interface StockRecordContract {
    public static class View {
    }
}
