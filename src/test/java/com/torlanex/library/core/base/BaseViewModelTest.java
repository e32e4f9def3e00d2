/*
 * Composes two PublishSubjects with LoadingCountProcessTransformer on one BaseViewModel. loadingUI
 * turns true once they are subscribed and stays true until both streams have ended, whether by
 * completion or by error, so the loading flag tracks how many requests are still running.
 */
package com.torlanex.library.core.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void loadingShowsUntilTheLastRequestEnds() {
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        PublishSubject<String> first = PublishSubject.create();
        PublishSubject<String> second = PublishSubject.create();
        Disposable a = first.compose(new LoadingCountProcessTransformer<>(viewModel)).subscribe();
        // The second subscriber has an error callback because it is ended with onError, which
        // without a callback would go to RxJava's global error handler.
        Disposable b = second.compose(new LoadingCountProcessTransformer<>(viewModel)).subscribe(v -> { }, e -> { });
        // loadingUI is read after idling, since its updates may be posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, viewModel.loadingUI.getValue());

        first.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        // One stream is still open, so loading stays on.
        assertEquals(Boolean.TRUE, viewModel.loadingUI.getValue());

        second.onError(new RuntimeException("x"));
        shadowOf(Looper.getMainLooper()).idle();
        // The error ends the last open stream, so loading turns off.
        assertEquals(Boolean.FALSE, viewModel.loadingUI.getValue());
        a.dispose();
        b.dispose();
    }
}
