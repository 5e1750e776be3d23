/*
 * Callback contract with two hooks: receive an invoice id, and react to a save.
 */
package com.garririo.kot.entr.utils;

public interface Kot_Observer {
    public void setData(String invoiceId);
    public void onSave();
}
