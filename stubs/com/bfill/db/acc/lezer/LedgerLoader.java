// Replacement for the maker's class LedgerLoader (not available): reads a ledger and the ledger groups from the local database.
package com.bfill.db.acc.lezer;

import com.bfill.db.models.acc.LedgerGroup;
import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class LedgerLoader {

    public Ledgers getById(String id) {
        for (Ledgers l : new LedgerList().all().get()) {
            if (l.getId().equals(id)) {
                return l;
            }
        }
        return new Ledgers();
    }

    public ArrayList<LedgerGroup> getGroups() {
        return new ArrayList<>(AppData.ledgerGroups);
    }
}
