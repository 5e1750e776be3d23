/*
 * Declares two callback interfaces: one hands over a picked ledger, the other a selected group id.
 */
package com.garririo.acc.lezer.utils;

import com.bfill.db.models.acc.Ledgers;

public class LedgerUtils {
    
    public interface OnLedgerPicked{
        void loadLedger(Ledgers data);
    }
    
    public interface LedgerGroupFilter{
        void onGroupSelect(int group_id);
    }
}
