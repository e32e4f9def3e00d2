/*
 * Passes a single BaseResponse through anonymous DataObserver subclasses on a BaseViewModel. A
 * response with code 0 reaches onSuccess with its result and leaves loadingUI false. A response
 * with code 1001 skips onSuccess, hands onFailure a ResponseHandler.ApiException carrying that
 * code, and shows the message as a toast. reply builds the code, message and result into the
 * response.
 */
package com.torlanex.library.core.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class DataObserverTest {

    private static BaseResponse<String> reply(int code, String msg, String result) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setResult(result);
        return response;
    }

    @Test
    public void codeZeroIsSuccessAndLoadingEnds() {
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        AtomicReference<String> result = new AtomicReference<>();
        Observable.just(reply(0, "ok", "value")).subscribe(new DataObserver<String>(viewModel, true) {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                result.set(response.getResult());
            }
        });
        // Idles the main looper so any posted loadingUI update has landed before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("value", result.get());
        // assertFalse unboxes the Boolean, so a null loadingUI would fail here with a
        // NullPointerException.
        assertFalse(viewModel.loadingUI.getValue());
    }

    @Test
    public void otherCodeShowsTheMessageAndFails() {
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AtomicReference<String> result = new AtomicReference<>();
        // Observable.just emits synchronously, so onSuccess or onFailure has already run by the
        // time the assertions below execute, with no idling needed.
        Observable.just(reply(1001, "无权限", null)).subscribe(new DataObserver<String>(viewModel, false) {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                result.set("called");
            }

            @Override
            protected void onFailure(Throwable throwable) {
                failure.set(throwable);
            }
        });
        assertNull(result.get());
        assertTrue(failure.get() instanceof ResponseHandler.ApiException);
        // The exception keeps the response's code, here 1001.
        assertEquals(1001, ((ResponseHandler.ApiException) failure.get()).getCode());
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
    }
}
