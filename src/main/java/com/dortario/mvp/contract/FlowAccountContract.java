package com.dortario.mvp.contract;

public interface FlowAccountContract {
    public static class View {
    }
}
