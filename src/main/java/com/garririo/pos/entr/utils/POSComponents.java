/*
 * Keeps one voucher being edited: a master plus its ordered item list. Each add, update or delete
 * changes the in-memory list, recomputes the master totals and pushes the list and master to the
 * POSObserver. While autoSave is on, the same change is then written through POS_To_Fs and the
 * master is saved again. saveMaster also starts a background pull of vouchers and items. initPos
 * replaces master and items, so setVchType or setVchSetup must run after it or their values land
 * on the discarded master.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.models.vch.VchSetup;
import com.bfill.db.pull.PullRestroVch;
import com.bfill.db.vch.db.VchItemsL;
import com.bfill.db.vch.db.VchMasterL;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.JInternalFrame;

public class POSComponents {

	public POSComponents(JInternalFrame frame, POSObserver observer) {
		this.frame = frame;
		this.observer = observer;
	}
	
	public void setVchType(int vchGroup, int vchType) {
		master.setVchGroup(vchGroup);
		master.setVchType(vchType);
	}

	/**
	 * Starts a blank voucher stamped with the current time; totals stay at the new master's
	 * defaults until calculateMaster runs.
	 */
	public void initPos() {
		master = new VchMaster();
		items = new ArrayList<>();
		master.setLongDate(System.currentTimeMillis());
		master.setStrDate(DateTimes.getStrDt(System.currentTimeMillis()));
	}

	
	/**
	 * The observer is notified twice: once before the store write and again after it, so ids
	 * generated by the insert and the serial number set by saveMaster reach the UI.
	 */
	public void addItem(VchItem item) {
		items.add(item);
		 calculateMaster();
		observer.setTableItems(items);
		observer.setMasterUI(master);
		if (autoSave) {
			new POS_To_Fs(this).addItem(item);
			saveMaster();
			observer.setMasterUI(master);
			System.out.println("Generated Vch Item id: "+item.getId());
			observer.setTableItems(items);

		}
	}

	/**
	 * The replacement keeps the old row's store id, so the write targets the same stored record;
	 * the master is saved only when the store reports a positive update time.
	 */
	public void updateItem(int index,  VchItem item) {
		VchItem oldVch=items.get(index);
		item.setId(oldVch.getId());
		items.remove(index);
		items.add(index, item);
		calculateMaster();
		observer.setTableItems(items);
		observer.setMasterUI(master);
		if(autoSave) {
			long time = new POS_To_Fs(this).updateItem(item);
			if(time>0) {
				saveMaster();
				observer.setMasterUI(master);
				System.out.println("Vch Item updated on: "+time+" id: "+item.getId());
			}
		}
	}

	/**
	 * The row is removed locally even when the store delete fails; the master is resaved only when
	 * the delete succeeds.
	 */
	public void deleteItem(int index) {
		VchItem item = items.remove(index);
		calculateMaster();
		observer.setTableItems(items);
		observer.setMasterUI(master);
		if (autoSave && new POS_To_Fs(this).delItem(item)) {
			saveMaster();
			observer.setMasterUI(master);
		}
	}
	
	/**
	 * Batch path: POS_To_Fs.addAll creates the master and its serial number if the master has no
	 * id yet, then inserts every item; totals and master are saved only when that insert succeeds.
	 */
	public void saveAll() {
		boolean done=new POS_To_Fs(this).addAll();
		if(done) {
			System.out.println("Data saved successfully");
			calculateMaster();
			saveMaster();
			observer.setMasterUI(master);
			}
	}

	/**
	 * Sums each item's item total, GST, VAT, service charge and total amount. Only the grand total
	 * is rounded, to 2 places with HALF_UP; e.g. totals 10.125 and 5.25 sum to 15.375 and store
	 * 15.38. An empty list yields all zeros.
	 */
	public void calculateMaster() {
		BigDecimal itemTotal = BigDecimal.ZERO;
		BigDecimal tempTotal = BigDecimal.ZERO;
		BigDecimal grandTotal = BigDecimal.ZERO;
		BigDecimal gstTotal = BigDecimal.ZERO;
		BigDecimal vatTotal = BigDecimal.ZERO;
		BigDecimal sChrgTotal = BigDecimal.ZERO;
		BigDecimal roundOff = BigDecimal.ZERO;

	
		for (VchItem item : items) {
			itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));
			gstTotal = gstTotal.add(new BigDecimal(item.getGstA()));
			vatTotal = vatTotal.add(new BigDecimal(item.getVatA()));
			sChrgTotal = sChrgTotal.add(new BigDecimal(item.getsChrgA()));
			tempTotal = tempTotal.add(new BigDecimal(item.getTotalAmount()));
		}
		grandTotal = tempTotal.setScale(2, RoundingMode.HALF_UP);

		master.setVatTotal(vatTotal.doubleValue());
		master.setGstTotal(gstTotal.doubleValue());
		master.setSchrgTotal(sChrgTotal.doubleValue());
		master.setItemTotal(itemTotal.doubleValue());
		master.setGrandTotal(grandTotal.doubleValue());
	}

	/**
	 * The master write happens on the calling thread, but the pulls run on a new thread, so
	 * callers return before the pull finishes.
	 */
	public void saveMaster() {
		new POS_To_Fs(this).saveMaster();
		new Thread(() -> {
			PullRestroVch.pull();
			PullRestroVch.vchItems();
		}).start();
	}

	/**
	 * Scans from the end, so with duplicates the last matching row index is returned; -1 means not
	 * found. Each item's item id must be non-null.
	 */
	public int itemExistsInList(String itemId) {
		int row = -1;
		if (items.isEmpty())
			return -1;
		for (int k = items.size() - 1; k >= 0; k--) {
			if (items.get(k).getItemId().equals(itemId)) {
				row = k;
				break;
			}
		}
		return row;
	}


	public void setLedger(Ledgers ledger) {
		this.ledger = ledger;
	}

	public void setMaster(VchMaster master) {
		this.master = master;
	}

	/**
	 * An unknown typeNo yields a fresh VchSetup from VchSetupUtils, so the master receives that
	 * object's default ledger, group and type.
	 */
	public void setVchSetup(int typeNo) {
		vchSetup = VchSetupUtils.getVchSetup(typeNo);
		master.setLedgerId(vchSetup.getPartyLedgerId());
		master.setVchGroup(vchSetup.getParentId());
		master.setVchType(vchSetup.getSlNo());
	}
	
	/**
	 * Replaces both master and items with the stored copies for masterId, discarding unsaved
	 * in-memory edits.
	 */
	public void loadAll(String masterId) {
		master=new VchMasterL().getMaster(masterId);
		items=new VchItemsL().getItemsByMaster(masterId);
		observer.setTableItems(items);
		observer.setMasterUI(master);
	}

	public VchMaster getMaster() {
		return master;
	}

	
	public VchSetup getVchSetup() {
		return vchSetup;
	}

	
	public void setItems(ArrayList<VchItem> items) {
		this.items = items;
	}

	
	public ArrayList<VchItem> getItems() {
		return items;
	}
	

	/**
	 * Defaults to true, so every add, update and delete is written to the store at once.
	 */
	boolean autoSave=true;
	Ledgers ledger;
	JInternalFrame frame;
	POSObserver observer;
	VchMaster master = new VchMaster();
	VchSetup vchSetup= new VchSetup();
	ArrayList<VchItem> items = new ArrayList<VchItem>();
}
