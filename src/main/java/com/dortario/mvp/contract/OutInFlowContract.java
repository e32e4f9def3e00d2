package com.dortario.mvp.contract;

public interface OutInFlowContract {
    public static class View {
    }
}
