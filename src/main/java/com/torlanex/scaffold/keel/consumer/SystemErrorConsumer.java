/*
 * An RxJava error consumer that prints the stack trace and shows at most one toast through the
 * TipsProcessor. The message comes from SystemErrorTips, or only from its system-error check when
 * the consumer is built by justNetError. defaultMsg replaces the message when useDefaultMsg is set
 * or when the message is empty.
 */
package com.torlanex.scaffold.keel.consumer;

import android.text.TextUtils;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.processor.TipsProcessor;
import com.torlanex.scaffold.keel.processor.SystemErrorTips;

import io.reactivex.functions.Consumer;

/**
 * 请求出错时的处理：提示错误
 * defaultMsg 默认提示；useDefaultMsg 为true时总是提示defaultMsg，否则提示错误对应的文字，没有时才用defaultMsg。
 * Java (no companion object): in `object : SystemErrorConsumer(this)` a Kotlin companion would take `this`.
 */
public class SystemErrorConsumer implements Consumer<Throwable> {

    protected final TipsProcessor processor;
    private final String defaultMsg;
    private final boolean useDefaultMsg;

    /** 为true时只提示网络等系统异常 */
    private boolean onlySystemError = false;

    public SystemErrorConsumer(TipsProcessor processor) {
        this(processor, null, false);
    }

    public SystemErrorConsumer(TipsProcessor processor, String defaultMsg) {
        this(processor, defaultMsg, false);
    }

    public SystemErrorConsumer(TipsProcessor processor, String defaultMsg, boolean useDefaultMsg) {
        this.processor = processor;
        this.defaultMsg = defaultMsg;
        this.useDefaultMsg = useDefaultMsg;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        String errorMsg;
        if (onlySystemError) {
            errorMsg = SystemErrorTips.systemErrorMsg(throwable);
            // A null result ends here with no tip, so non-system errors stay silent in this mode.
            if (errorMsg == null) return;
        } else {
            errorMsg = SystemErrorTips.errorMsg(throwable);
        }
        // Example: with defaultMsg "Failed" and useDefaultMsg false, the error's own text is
        // shown, or "Failed" when that text is empty; if both are empty, no toast is shown.
        String msg = useDefaultMsg || TextUtils.isEmpty(errorMsg) ? defaultMsg : errorMsg;
        if (!TextUtils.isEmpty(msg)) {
            processor.showTips(new TipsPacked(TipsPacked.SHOW_TYPE_TOAST, TipsPacked.TIPS_TYPE_ERROR, msg));
        }
    }

    /** 只提示网络等系统异常，业务错误等不提示 */
    public static SystemErrorConsumer justNetError(TipsProcessor processor) {
        SystemErrorConsumer consumer = new SystemErrorConsumer(processor);
        // The flag is private and set only here, after construction.
        consumer.onlySystemError = true;
        return consumer;
    }
}
