// Replacement for the maker's class RxSyncNotice (not available): tells whether a pull from the store is running.
package com.bfill.db.rx;

public class RxSyncNotice {

    public static volatile boolean pulling;

    public static void pullStart() {
        pulling = true;
    }

    public static void pullStopped() {
        pulling = false;
    }
}
