// Replacement for the maker's class AutoIncrement (not available): hands out increasing ids.
package com.peasx.desktop.db2.query;

import java.util.concurrent.atomic.AtomicLong;

public class AutoIncrement {

    static final AutoIncrement INSTANCE = new AutoIncrement();
    final AtomicLong last = new AtomicLong(System.currentTimeMillis());

    public static AutoIncrement get() {
        return INSTANCE;
    }

    public long getId() {
        return last.incrementAndGet();
    }
}
