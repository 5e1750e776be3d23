// Replacement for the maker's class LedgerList (not available): lists ledgers of the local database with their debit (sale invoices) and credit (receipts on them).
package com.bfill.db.acc.lezer;

import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;
import java.util.function.Predicate;

public class LedgerList {

    ArrayList<Ledgers> list = new ArrayList<>();

    LedgerList filter(Predicate<Ledgers> keep) {
        list = new ArrayList<>(AppData.ledgers);
        list.removeIf(keep.negate());
        for (Ledgers l : list) {
            double debit = 0, credit = 0;
            for (VchMaster m : AppData.vchMasters) {
                if (m.getVchGroup() == 1 && m.getLedgerId().equals(l.getId())) {
                    debit += m.getGrandTotal();
                    credit += m.getRcptTotal();
                }
            }
            l.setDebit(debit);
            l.setCredit(credit);
        }
        return this;
    }

    public LedgerList all() {
        return filter(l -> true);
    }

    public LedgerList getSearch(String text) {
        return filter(l -> l.getLedgerName().toUpperCase().contains(text));
    }

    public LedgerList getByGroup(long groupId) {
        return filter(l -> l.getGroupId().equals(String.valueOf(groupId)));
    }

    public ArrayList<Ledgers> get() {
        return list;
    }
}
