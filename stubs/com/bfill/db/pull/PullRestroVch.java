// Replacement for the maker's class PullRestroVch (not available): pulls invoices and their items into the local database.
package com.bfill.db.pull;

import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.xtra.AppData;
import com.bfill.fs.utils.FSData;

import java.util.ArrayList;

public class PullRestroVch {

    // masters, with their party's name, phone, address and their item count
    public static void pull() {
        ArrayList<VchMaster> masters = FSData.list("RESTRO_VCH_MASTER", VchMaster.class);
        ArrayList<VchItem> items = FSData.list("RESTRO_VCH_ITEMS", VchItem.class);
        for (VchMaster m : masters) {
            for (Ledgers l : AppData.ledgers) {
                if (l.getId().equals(m.getLedgerId())) {
                    m.setLedgerName(l.getLedgerName());
                    m.setLedgerPhone(l.getPhoneNo());
                    m.setLedgerAddr(l.getAddress());
                }
            }
            m.setInvoiceItems((int) items.stream().filter(i -> i.getMasterId().equals(m.getId())).count());
        }
        AppData.vchMasters = masters;
    }

    public static void vchItems() {
        AppData.vchItems = FSData.list("RESTRO_VCH_ITEMS", VchItem.class);
    }
}
