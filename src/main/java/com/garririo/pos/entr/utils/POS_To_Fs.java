/*
 * Writes voucher masters and items to the store for a POSComponents. The master is created lazily,
 * when an item or batch is first saved while its id is empty. The generated id is written back
 * into the POSComponents. A serial number is assigned only while the master's number is still
 * zero, so saving again keeps the existing number. One instance is created per operation, and the
 * master field is set at the start of each method that needs it.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pos.fs.FS_VchItemUpdatr;
import com.bfill.db.pos.fs.FS_VchMasterUpdatr;
import com.bfill.db.vch.db.VchNoUtils;
import com.bfill.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;

public class POS_To_Fs {

	public POS_To_Fs(POSComponents pos) {
		this.pos=pos;
	}
	
	/**
	 * The id returned by the insert is set on the passed item, which is the same object held in
	 * POSComponents' list.
	 */
	public String addItem(VchItem item) {
		 master=pos.getMaster();
		String masterId=master.getId();
		if(masterId.isEmpty()) {
			masterId=createMaster();
		}
		item.setMasterId(masterId);
		item.setAppCompanyId(Application.FS_COMPANY_ID);
		item.setUpdateOn(System.currentTimeMillis());
		String id=new FS_VchItemUpdatr().insert1(item);
		item.setId(id);
		return id;
	}
	
	/**
	 * Returns 0 for an item without a store id; POSComponents treats only a positive result as a
	 * successful update.
	 */
	public long updateItem(VchItem item) {
		if(item.getId().isEmpty()) {
			System.out.println("Vch ItemId not found.");
			return 0l;
		}
		return new FS_VchItemUpdatr().update(item);
	}
	
	public long saveItem(VchItem item) {
		if(item.getId().isEmpty()) {
			System.out.println("Vch ItemId not found.");
			return 0l;
		}
		return new FS_VchItemUpdatr().update(item);
	}
	
	public boolean delItem(VchItem item) {
		return new FSUpdate<VchItem>("RESTRO_VCH_ITEMS").delete(item.getId());
	}
	
	/**
	 * The master is created and numbered before the loop, so every item is stamped with the real
	 * master id before the batch insert.
	 */
	public boolean addAll() {
		 master=pos.getMaster();
		 vchItems=pos.getItems();
		
		 
		if(master.getId().isEmpty()) {
			setVchNo();
			createMaster();
			master=pos.getMaster();
		}
		
		for(int i=0 ; i<vchItems.size();i++) {
			vchItems.get(i).setMasterId(master.getId());
			vchItems.get(i).setAppCompanyId(Application.FS_COMPANY_ID);
		}
		
		pos.setItems(vchItems);
		
		return new FS_VchItemUpdatr().insertAll(vchItems);
	}

	public boolean saveMaster() {
		master=pos.getMaster();
		setVchNo();
		return new FS_VchMasterUpdatr().update(master);
	}
	
	/**
	 * VchNoUtils supplies the next number for the master's voucher type.
	 */
	private void setVchNo() {
		if(master.getSlNo()==0) {
			VchNoUtils vchNoUtils=new VchNoUtils();
			int slNo=vchNoUtils.getVchNumber(master.getVchType());
			master.setSlNo(slNo);
			System.out.println("VchNo: "+master.getSlNo());
		}
	}

	/**
	 * Uses the master field, so callers must load it from pos first; handing the master back to
	 * pos makes the new id visible to later calls.
	 */
	private String createMaster() {
		String id = new FS_VchMasterUpdatr().insert(master);
		master.setId(id);
		pos.setMaster(master);
		System.out.println("MasterId Generated: "+id);
		return id;
	}

	VchMaster master;
	ArrayList<VchItem> vchItems;
	POSComponents pos;
}
