// Replacement for the maker's class InvGroups (not available): the item groups of the local database.
package com.bfill.db.inv.category;

import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvGroup;

import java.util.ArrayList;

public class InvGroups {

    public static InvGroups get() {
        return new InvGroups();
    }

    public ArrayList<InvGroup> getList() {
        ArrayList<InvGroup> list = new ArrayList<>();
        for (InvCategory c : new CategoryLoader().getGroups().getList()) {
            InvGroup g = new InvGroup();
            g.setId(c.getId());
            g.setGroupName(c.getCategoryName());
            list.add(g);
        }
        return list;
    }
}
