package com.dortario.mvp.contract;

public interface MaterialTypeListContract {
    public static class View {
    }
}
