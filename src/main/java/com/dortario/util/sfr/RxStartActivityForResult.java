/*
 * A ResultFragment is looked up by tag and added to the activity only if it is absent. Each
 * Observable's PublishSubject is stored under its request code before that fragment starts the
 * screen. onActivityResult finds the subject by code, removes it, emits one ActivityResult and
 * completes it.
 */
package com.dortario.util.sfr;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Starts a screen for a result and hands the result back as an Observable, through a fragment
 * without a view added to the starting activity.
 */
public class RxStartActivityForResult {
    private static final String TAG = "RxStartActivityForResult";
    private final ResultFragment fragment;

    private RxStartActivityForResult(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment found = (ResultFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new ResultFragment();
            // commitNow attaches the fragment at once, so a following start can call
            // startActivityForResult on an attached fragment.
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        fragment = found;
    }

    public static RxStartActivityForResult from(android.app.Activity activity) {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        return new RxStartActivityForResult((FragmentActivity) activity);
    }

    /** The screen starts on subscription; the result comes once, then the Observable completes. */
    public Observable<ActivityResult> startActivityForResult(Intent intent, int requestCode) {
        PublishSubject<ActivityResult> subject = PublishSubject.create();
        // The launch runs in doOnSubscribe, so every subscription starts the screen again and
        // re-registers the subject under that request code.
        return subject.doOnSubscribe(disposable -> fragment.start(intent, requestCode, subject));
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<PublishSubject<ActivityResult>> subjects = new SparseArray<>();

        void start(Intent intent, int requestCode, PublishSubject<ActivityResult> subject) {
            // Two pending calls with the same request code share one slot: the later subject
            // replaces the earlier one, which then never emits.
            subjects.put(requestCode, subject);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            PublishSubject<ActivityResult> subject = subjects.get(requestCode);
            // Results for codes with no waiting subject are ignored.
            if (subject != null) {
                subjects.remove(requestCode);
                subject.onNext(new ActivityResult(resultCode, data));
                subject.onComplete();
            }
        }
    }
}
