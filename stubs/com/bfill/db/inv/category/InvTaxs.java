// Replacement for the maker's class InvTaxs (not available): the tax classes of the local database.
package com.bfill.db.inv.category;

import com.bfill.db.models.inv.InvTax;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;

public class InvTaxs {

    public static InvTaxs get() {
        return new InvTaxs();
    }

    public ArrayList<InvTax> getList() {
        return new ArrayList<>(AppData.taxes);
    }
}
