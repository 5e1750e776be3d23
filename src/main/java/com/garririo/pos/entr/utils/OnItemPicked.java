/*
 * Callback contract that hands a picked inventory item to a processing step and to a UI step.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.inv.InvMaster;

public interface OnItemPicked {

	void processItem(InvMaster item);
	
	void processItemUI(InvMaster item);
}
