/*
 * UseCase passes this Scheduler to observeOn for every subscriber callback.
 */
package com.sybevio.domain.executor;

import rx.Scheduler;

/**
 * The thread a use case delivers its results on.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
