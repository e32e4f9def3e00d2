package com.dortario.mvp.contract;

public interface MaterialListContract {
    public static class View {
    }
}
