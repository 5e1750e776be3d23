// Replacement for the maker's class InvTypes (not available): the item types of the local database.
package com.bfill.db.inv.category;

import com.bfill.db.models.inv.InvType;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class InvTypes {

    public static InvTypes get() {
        return new InvTypes();
    }

    public ArrayList<InvType> getList() {
        return new ArrayList<>(AppData.itemTypes);
    }
}
