// Replacement for the maker's class PullInvMaster (not available): pulls the items into the local database.
package com.bfill.db.pull;

import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.xtra.AppData;
import com.bfill.fs.utils.FSData;

public class PullInvMaster {

    public static void pull() {
        AppData.items = FSData.list("RESTRO_ITEM_MASTER", InvMaster.class);
    }
}
