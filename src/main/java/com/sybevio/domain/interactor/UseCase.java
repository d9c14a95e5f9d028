/*
 * execute builds or takes an Observable and subscribes it on the ThreadExecutor, wrapped as an
 * RxJava scheduler. It delivers callbacks on the PostExecutionThread's scheduler and stores the
 * subscription in one composite shared by all calls.
 */
package com.sybevio.domain.interactor;

import com.sybevio.domain.executor.PostExecutionThread;
import com.sybevio.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A use case subscribes on the ThreadExecutor and delivers on the PostExecutionThread. One use case
 * runs several requests at once: a new execute does not cancel the ones before, unsubscribe()
 * cancels them all.
 */
public abstract class UseCase {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Called once per execute(Subscriber), so each run gets its own Observable.
     */
    protected abstract Observable buildUseCaseObservable();

    public void execute(Subscriber useCaseSubscriber) {
        execute(buildUseCaseObservable(), useCaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    public void execute(Observable observable, Subscriber useCaseSubscriber) {
        subscriptions.add(observable
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber));
    }

    public void unsubscribe() {
        // Calling clear rather than unsubscribe on the composite leaves it usable, so execute
        // still works after this call.
        subscriptions.clear();
    }
}
