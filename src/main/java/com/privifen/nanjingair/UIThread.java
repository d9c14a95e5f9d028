/*
 * Implements PostExecutionThread by returning RxAndroid's main-thread scheduler, so anything
 * observed on getScheduler() runs on the Android UI thread.
 */
package com.privifen.nanjingair;

import com.sybevio.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the main thread.
 */
public class UIThread implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
