// Replacement for the maker's class KeyValue1 (not available): a combo-box entry with a text key.
package com.peasx.desktop.utils.xtra;

public class KeyValue1 {

    String key;
    String val;

    public KeyValue1(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    @Override
    public String toString() {
        return val;
    }
}
