/*
 * Wraps another thread factory and adjusts each thread it creates, leaving the delegate's value in
 * place for every setting that is null. Thread names take the next number from a counter shared by
 * all threads of this factory.
 */
package com.to.common.http;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

final class ConfiguredThreadFactory implements ThreadFactory {

    final ThreadFactory delegate;

    final String namePattern;

    final Boolean daemon;

    final Integer priority;

    final Thread.UncaughtExceptionHandler handler;

    /**
     * The builder creates this only alongside a name pattern, so it is null exactly when
     * namePattern is null.
     */
    final AtomicLong threadCount;

    ConfiguredThreadFactory(
            ThreadFactory backingFactory,
            String nameFormat,
            AtomicLong count,
            Boolean daemon,
            Integer priority,
            Thread.UncaughtExceptionHandler handler) {
        this.delegate = backingFactory;
        this.namePattern = nameFormat;
        this.threadCount = count;
        this.daemon = daemon;
        this.priority = priority;
        this.handler = handler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        if (namePattern != null) {
            // With the pattern "http-pool-%d", the first thread is named http-pool-0 and the next
            // http-pool-1; getAndIncrement keeps numbers unique when threads are created
            // concurrently.
            thread.setName(ThreadFactoryBuilder.format(namePattern, threadCount.getAndIncrement()));
        }

        if (daemon != null) {
            thread.setDaemon(daemon.booleanValue());
        }
        if (priority != null) {
            thread.setPriority(priority.intValue());
        }
        if (handler != null) {
            thread.setUncaughtExceptionHandler(handler);
        }
        return thread;
    }
}
