// Replacement for the maker's class PullInvCategory (not available): pulls item groups and categories into the local database.
package com.bfill.db.pull;

import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.xtra.AppData;
import com.bfill.fs.utils.FSData;

public class PullInvCategory {

    public static void pull() {
        AppData.categories = FSData.list("RESTRO_ITEM_CATEGORY", InvCategory.class);
    }
}
