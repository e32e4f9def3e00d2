package com.dortario.dialog.appserver;

public class DialogBuyAppServer {
    /** The outcome of buying a service: paid, nothing to pay, or failed. */
    public interface PayBackListener {
        void paySuccess();

        void noNeedPay();

        void payFail();
    }
}
