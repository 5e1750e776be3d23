// Replacement for the maker's class FS_VchSetupL (not available): reads a voucher setup from the store.
package com.bfill.db.vch.fs;

import com.bfill.db.models.vch.VchSetup;
import com.bfill.fs.utils.FSData;

public class FS_VchSetupL {

    public VchSetup getVchSetup(String id) {
        return FSData.get("VCH_SETUP", id, VchSetup.class);
    }
}
