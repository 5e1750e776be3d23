/*
 * Static helpers that look up voucher setup records.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.vch.VchSetup;
import com.bfill.db.models.xtra.AppData;
import com.bfill.db.vch.fs.FS_VchSetupL;

public class VchSetupUtils {

	/**
	 * Linear scan of AppData.vchSetups by serial number, returning the first match. When none
	 * matches, a new empty VchSetup is returned instead of null.
	 */
	public static VchSetup getVchSetup(int slNo) {
		VchSetup setup = new VchSetup();
		for (VchSetup set : AppData.vchSetups) {
			if(set.getSlNo()==slNo) {
				setup=set;
				break;
			}
		}
		return setup;
	}
	
	public static long getSlNo(String id) {
		new FS_VchSetupL().getVchSetup(id);
			return 0l;		
	}
}
