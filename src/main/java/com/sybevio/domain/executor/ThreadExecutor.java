package com.sybevio.domain.executor;

import java.util.concurrent.Executor;

/**
 * The executor on which a use case subscribes to its data.
 */
public interface ThreadExecutor extends Executor {
}
