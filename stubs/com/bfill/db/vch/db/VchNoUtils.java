// Replacement for the maker's class VchNoUtils (not available): the next number of a voucher type, from the store.
package com.bfill.db.vch.db;

import com.bfill.db.models.vch.VchMaster;
import com.bfill.fs.utils.FSData;

public class VchNoUtils {

    public int getVchNumber(int vchType) {
        int max = 0;
        for (VchMaster m : FSData.list("RESTRO_VCH_MASTER", VchMaster.class)) {
            if (m.getVchType() == vchType) {
                max = Math.max(max, m.getSlNo());
            }
        }
        return max + 1;
    }
}
