/*
 * Runs one UseCase, built on JobExecutor and UIThread, twice: once with its own observable and
 * once with a passed observable. Neither observable completes. The test waits up to 5 s for both
 * recorders to receive their item on the main looper, then checks that a single unsubscribe() on
 * the UseCase cancels both subscriptions.
 */
package com.sybevio.domain.interactor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privifen.nanjingair.UIThread;
import com.sybevio.data.executor.JobExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    /** Records what reaches it, and on which thread. */
    static class Recorder extends Subscriber<String> {
        final List<String> got = new ArrayList<>();
        /**
         * onMain starts true and is combined with each delivery's check, so one item received off
         * the main thread leaves it false.
         */
        boolean onMain = true;

        @Override public void onCompleted() { }
        @Override public void onError(Throwable e) { }
        @Override public void onNext(String s) {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            got.add(s);
        }
    }

    @Test
    public void callsRunTogetherAndUnsubscribeCancelsAll() throws Exception {
        UseCase useCase = new UseCase(new JobExecutor(), new UIThread()) {
            @Override protected Observable buildUseCaseObservable() {
                // concatWith(never) keeps the subscription open after the item, so only
                // unsubscribe() can end it, not completion.
                return Observable.just("sun").concatWith(Observable.<String>never());
            }
        };
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        useCase.execute(first);
        useCase.execute(Observable.just("base").concatWith(Observable.<String>never()), second);

        long end = System.currentTimeMillis() + 5000;
        // Items reach the main looper, which runs only when idled here. The sleeps give the
        // executor thread time to emit. The 5 s deadline keeps the test from hanging; if it
        // passes, the asserts below fail.
        while ((first.got.isEmpty() || second.got.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(first.got.contains("sun") && second.got.contains("base"));
        assertTrue(first.onMain && second.onMain);
        // Neither subscription may have ended by itself before unsubscribe() is called.
        assertFalse(first.isUnsubscribed() || second.isUnsubscribed());

        useCase.unsubscribe();
        // One call on the UseCase must cancel both the first and the second execution.
        assertTrue(first.isUnsubscribed() && second.isUnsubscribed());
    }
}
