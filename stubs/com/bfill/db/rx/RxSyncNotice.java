// Replacement for the maker's class RxSyncNotice (not available): the program announces the start and end of a pull; nothing here shows it.
package com.bfill.db.rx;

public class RxSyncNotice {

    public static void pullStart() {
    }

    public static void pullStopped() {
    }
}
