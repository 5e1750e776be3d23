// Replacement for the maker's class KeyValue (not available): a combo-box entry with a number key.
package com.peasx.desktop.utils.xtra;

public class KeyValue {

    int numKey;
    String string;

    public KeyValue(int numKey, String string) {
        this.numKey = numKey;
        this.string = string;
    }

    public int getNumKey() {
        return numKey;
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
