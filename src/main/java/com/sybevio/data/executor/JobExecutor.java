/*
 * Each execute hands the runnable to a cached pool, which reuses an idle thread or starts a new
 * one, with no upper limit on the count; threads that stay idle end after sixty seconds.
 */
package com.sybevio.data.executor;

import com.sybevio.domain.executor.ThreadExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Background threads for the use cases; several requests run at once, none waits for another.
 * Daemon threads, so an idle pool does not keep a run's JVM alive.
 */
public class JobExecutor implements ThreadExecutor {
    private final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // Every thread gets the same name, job, so thread dumps do not tell them apart.
            Thread thread = new Thread(runnable, "job");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
