package com.sybevio.data.executor;

import com.sybevio.domain.executor.ThreadExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background threads for the use cases; several requests run at once, none waits for another.
 */
public class JobExecutor implements ThreadExecutor {
    private final Executor executor = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
