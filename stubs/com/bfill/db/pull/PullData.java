// Replacement for the maker's class PullData (not available): pulls every collection of the store into the local database (AppData).
package com.bfill.db.pull;

import com.bfill.db.models.acc.LedgerGroup;
import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.inv.InvTax;
import com.bfill.db.models.inv.InvType;
import com.bfill.db.models.restro.RestroKotItem;
import com.bfill.db.models.restro.RestroKotMaster;
import com.bfill.db.models.vch.VchSetup;
import com.bfill.db.models.xtra.AppData;
import com.bfill.fs.utils.FSData;

public class PullData {

    public static void start() {
        AppData.vchSetups = FSData.list("VCH_SETUP", VchSetup.class);
        AppData.taxes = FSData.list("INV_TAX", InvTax.class);
        AppData.itemTypes = FSData.list("INV_TYPES", InvType.class);
        AppData.ledgerGroups = FSData.list("LEDGER_GROUPS", LedgerGroup.class);
        AppData.ledgers = FSData.list("LEDGERS", Ledgers.class);
        pullKots();
        PullInvCategory.pull();
        PullInvMaster.pull();
        PullRestroVch.vchItems();
        PullRestroVch.pull();
        PullRestroTable.pull();
    }

    public static void pullKots() {
        AppData.kotMasters = FSData.list("RESTRO_KOT_MASTER", RestroKotMaster.class);
        AppData.kotItems = FSData.list("RESTRO_KOT_ITEMS", RestroKotItem.class);
    }
}
