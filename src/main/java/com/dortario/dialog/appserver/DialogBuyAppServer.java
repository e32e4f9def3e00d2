package com.dortario.dialog.appserver;

public class DialogBuyAppServer {
    public interface PayBackListener {
    }
}
