/*
 * Builds thread factories that take each thread from a backing factory, which is the executor
 * default unless one is set, and then apply an optional name pattern, daemon flag, priority and
 * uncaught-exception handler. Any setting left null keeps whatever the backing factory gave the
 * thread. build copies the builder's fields into final locals, so later setter calls do not change
 * factories that were already built. Each built factory numbers its threads with its own counter,
 * starting at 0.
 */
package com.to.base.concurrent;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {

    private String name = null;
    private Boolean daemon = null;
    private Integer priority = null;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    private ThreadFactory threadFactory = null;

    public ThreadFactoryBuilder() {
    }

    private static ThreadFactory buildThreadFactory(final ThreadFactoryBuilder builder) {
        final String nameFormat = builder.name;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        final ThreadFactory backingThreadFactory =
                (builder.threadFactory != null) ? builder.threadFactory : Executors.defaultThreadFactory();
        // A counter exists only when a name pattern was set, and each build call makes a fresh
        // one, so with "worker-%d" every factory names its threads worker-0, worker-1 and so on.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                if (nameFormat != null) {
                    // getAndIncrement is atomic, so threads created concurrently by one factory
                    // still get distinct numbers.
                    thread.setName(format(nameFormat, count.getAndIncrement()));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    thread.setPriority(priority);
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    private static String format(String format, Object... args) {
        // Locale.ROOT keeps numbers formatted the same on every device locale.
        return String.format(Locale.ROOT, format, args);
    }

    /**
     * Formats the pattern once with 0 as a trial argument, so "pool-%d" is accepted while a
     * pattern such as "%d-%d" throws an IllegalFormatException here instead of inside newThread.
     */
    public ThreadFactoryBuilder setName(String nameFormat) {
        // fails early if the format is invalid
        format(nameFormat, 0);
        this.name = nameFormat;
        return this;
    }

    public ThreadFactory build() {
        return buildThreadFactory(this);
    }
}
