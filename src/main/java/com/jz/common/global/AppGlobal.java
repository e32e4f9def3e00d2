/*
 * Tracks the Application and a list of live activities, with the most recently created or resumed
 * one last, by receiving lifecycle callbacks once init has run. The lookups, finishing and
 * list-changing callbacks all hold the instance lock; reading the application and posting to the
 * main thread do not. An activity created before init never enters the list, because resume only
 * moves activities that are already present.
 */
package com.jz.common.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用全局信息：Application 与 Activity 栈。
 * The start registers it once with {@link #init(Application)}; from then on every activity created is
 * kept on the stack until it is destroyed.
 */
public final class AppGlobal implements Application.ActivityLifecycleCallbacks {

    public static final AppGlobal instance = new AppGlobal();

    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Bound to the main looper, so postMainApp runs its task on the main thread whatever thread
     * calls it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Application mApplication;

    private AppGlobal() {
    }

    public static AppGlobal getInstance() {
        return instance;
    }

    public void init(@NonNull Application application) {
        // Calling init again with the same Application does nothing; a different one moves the
        // callbacks over, so they are never registered twice.
        if (mApplication == application) return;
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * 栈顶未结束的 Activity，没有则为 null。
     */
    @Nullable
    public synchronized Activity getTopActivity() {
        // Walks down from the top and skips finishing activities, e.g. [A, B finishing] returns A,
        // while getAnyTopActivity returns B.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 栈顶的 Activity，正在结束的也算。
     */
    @Nullable
    public synchronized Activity getAnyTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized boolean hasActivity(Class<?> clazz) {
        for (Activity activity : mActivities) {
            // Matches the exact class only: a subclass instance or a finishing one does not count.
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束 clazz 之外的所有 Activity
     */
    public synchronized void finishOtherActivities(Class<?> clazz) {
        // Loops over a copy, so removals from mActivities during finishing cannot disturb the
        // loop; every instance of clazz itself is kept.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() != clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 在主线程执行
     */
    public void postMainApp(Runnable runnable) {
        // Always posts, even from the main thread, so the task runs after the current message
        // rather than inline.
        mMainHandler.post(runnable);
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removing first means a repeated create callback cannot put the same activity in the list
        // twice.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // The resumed one becomes the top even when it was created before the current top.
        if (mActivities.remove(activity)) {
            mActivities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        // A destroyed activity leaves the list, so no lookup returns it afterwards.
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
