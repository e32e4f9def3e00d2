package com.dortario.mvp.contract;

public interface StockDetailContract {
    public static class View {
    }
}
