/*
 * Holds a POSComponents with the master it had when constructed; a later setMaster on that
 * POSComponents does not reach this copy.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.vch.VchMaster;
import com.peasx.desktop.db2.query.AutoIncrement;

public class VchMasterUtils {

	POSComponents pos;
	VchMaster master;

	public VchMasterUtils(POSComponents pos) {
		this.pos=pos;
		master=pos.getMaster();
	}
	
	public void fillBlanks(){
		AutoIncrement.get().getId();
	}

	private void setVchNo() {
		if(master.getSlNo()==0) {
			VchSetupUtils.getSlNo(pos.getVchSetup().getId());
		}
	}

}
