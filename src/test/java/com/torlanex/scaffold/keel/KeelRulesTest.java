/*
 * Checks three helpers of the network stream in isolation against RxJava Observables: the
 * loading-count transformer, the business-error transformer and the system-error consumer. Every
 * tip goes through one TipsProcessor that appends each message to tips in order, so each test can
 * read what was shown by index.
 */
package com.torlanex.scaffold.keel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.error.BusinessException;
import com.jz.basic.keel.processor.LoadingCountProcessor;
import com.jz.basic.keel.processor.TipsProcessor;
import com.torlanex.scaffold.keel.bean.RespRoot;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeelRulesTest {

    private final List<CharSequence> tips = new ArrayList<>();
    private final TipsProcessor tipsProcessor = (TipsPacked packed) -> tips.add(packed.getMsg());

    @Test
    public void loadingCountGoesUpAndBackDownEvenOnError() {
        // Single-element arrays let the anonymous processor change these counts from inside its
        // methods.
        int[] count = {0};
        int[] max = {0};
        LoadingCountProcessor processor = new LoadingCountProcessor() {
            @Override
            public void increaseLoadingCount() {
                // max keeps the highest count seen, so a value of 1 proves the increase happened
                // even though the stream failed at once.
                max[0] = Math.max(max[0], ++count[0]);
            }

            @Override
            public void decreaseLoadingCount() {
                count[0]--;
            }
        };
        Observable.error(new SocketTimeoutException())
                .compose(new LoadingCountProcessTransformer<>(processor))
                .subscribe(o -> { }, e -> { });
        // A max of 1 with a final count of 0 means one increase was matched by one decrease on the
        // error path.
        assertEquals(1, max[0]);
        assertEquals(0, count[0]);
    }

    @Test
    public void businessFailureIsTippedAndEndsTheStream() {
        RespRoot<String> root = new RespRoot<>();
        // A response with code 10001 must end the stream with a BusinessException carrying that
        // code, and its msg 无权限 is tipped.
        root.code = 10001;
        root.msg = "无权限";
        Throwable[] error = {null};
        Observable.just(root)
                .compose(new BusinessErrTipsProcessTransformer<>(tipsProcessor))
                .subscribe(r -> { }, e -> error[0] = e);
        assertTrue(error[0] instanceof BusinessException);
        assertEquals(10001, ((BusinessException) error[0]).getCode());
        assertEquals("无权限", tips.get(0).toString());
    }

    @Test
    public void justNetErrorTipsOnlySystemErrors() throws Exception {
        SystemErrorConsumer consumer = SystemErrorConsumer.justNetError(tipsProcessor);
        // justNetError tips nothing for a BusinessException, but tips the timeout message for a
        // SocketTimeoutException.
        consumer.accept(new BusinessException(1, "业务错误"));
        assertTrue(tips.isEmpty());
        consumer.accept(new SocketTimeoutException());
        assertEquals("网络连接超时，请稍后重试", tips.get(0).toString());
        // Built with the message 拉黑失败 and true, this consumer tips that message for a business
        // error in place of the error's own 业务错误.
        new SystemErrorConsumer(tipsProcessor, "拉黑失败", true).accept(new BusinessException(1, "业务错误"));
        assertEquals("拉黑失败", tips.get(1).toString());
    }
}
