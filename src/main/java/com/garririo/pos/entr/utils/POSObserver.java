/*
 * Receiver the POS editor uses to push the current item list and master to its view after each
 * change.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;

import java.util.ArrayList;

public interface POSObserver {

	void setTableItems(ArrayList<VchItem> items);
	void setMasterUI(VchMaster master);
}
