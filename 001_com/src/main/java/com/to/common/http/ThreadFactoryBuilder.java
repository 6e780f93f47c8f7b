package com.to.common.http;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {
    private String nameFormat = null;
    private Boolean daemon = null;
    private Integer priority = null;
    private Thread.UncaughtExceptionHandler uncaughtHandler = null;
    private ThreadFactory backingFactory = null;

    static String format(String format, Object... args) {
        // Locale.ROOT keeps the digits in thread names the same on every device locale.
        return String.format(Locale.ROOT, format, args);
    }

    public ThreadFactoryBuilder() {
    }

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        String unused = format(nameFormat, 0);  // fail fast if the format is bad or null
        this.nameFormat = nameFormat;
        return this;
    }

    /**
     * Returns a new thread factory using the options supplied during the building process. After
     * building, it is still possible to change the options used to build the ThreadFactory and/or
     * build again. State is not shared amongst built instances.
     *
     * @return the fully constructed {@link ThreadFactory}
     */
    public ThreadFactory build() {
        return createThreadFactory(this);
    }

    /**
     * Copies the builder fields, so later setter calls leave factories already built unchanged.
     */
    private static ThreadFactory createThreadFactory(ThreadFactoryBuilder builder) {
        String nameFormat = builder.nameFormat;
        Boolean daemon = builder.daemon;
        Integer priority = builder.priority;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtHandler;
        // Uses Executors.defaultThreadFactory when no backing factory was set.
        ThreadFactory backingFactory = builder.backingFactory != null ? builder.backingFactory :
                Executors.defaultThreadFactory();
        // A counter exists only with a name format. Each build gets its own, so numbering restarts
        // at 0 for every factory.
        final AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
        return new ConfiguredThreadFactory(backingFactory, nameFormat, count, daemon, priority,
                uncaughtExceptionHandler);
    }
}
