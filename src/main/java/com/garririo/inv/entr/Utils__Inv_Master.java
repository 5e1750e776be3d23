/*
 * Fills the combo boxes of an inventory item form: item types and units directly on the calling
 * thread, and groups and categories through background SwingWorkers that fetch a list and then
 * fill the box from done(). The caller must pass the boxes to setCBox before any load or set
 * method runs, because every one of those methods writes into the stored boxes. The fetched group
 * list stays in groupList and is handed out by getGrpList. It is null until the group worker's
 * background step has finished.
 */
package com.garririo.inv.entr;

import com.bfill.db.inv.category.CategoryLoader;
import com.bfill.db.inv.category.InvTypes;
import com.bfill.db.models.UoM;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvType;
import com.garririo.ui.Tasks;
import com.peasx.desktop.utils.xtra.KeyValue;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.SwingWorker;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class Utils__Inv_Master {

	ArrayList<InvType> typeList;
	ArrayList<InvCategory> groupList;
	ArrayList<InvCategory> categoryList;

	JInternalFrame frame;

	JComboBox Cbox_ItemType;
	JComboBox Cbox_Unit;
	JComboBox CboxAltUnit;
	JComboBox box_groups;
	JComboBox box_categories;

	public Utils__Inv_Master(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setCBox(JComboBox Cbox_ItemType, JComboBox Cbox_Unit, JComboBox CboxAltUnit, JComboBox box_groups,
			JComboBox box_categories) {
		this.Cbox_ItemType = Cbox_ItemType;
		this.Cbox_Unit = Cbox_Unit;
		this.CboxAltUnit = CboxAltUnit;
		this.box_groups = box_groups;
		this.box_categories = box_categories;
	}

	/**
	 * Appends to the box without clearing it first, so a second call lists every type twice.
	 */
	public void loadType() {
		typeList = InvTypes.get().getList();
		for (InvType it : typeList)
			Cbox_ItemType.addItem(new KeyValue(it.getTypeId(), it.getTypeName()));
		AutoCompleteDecorator.decorate(Cbox_ItemType);
	}

	public void loadGroup() {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Only the list is fetched here, off the event thread; the box is filled in
				// done(), which Swing runs on the event thread.
				groupList = new CategoryLoader().getGroups().getList();
				return null;
			}

			@Override
			protected void done() {
				// When Tasks.loaded returns false, the box is left exactly as it was.
				if (!Tasks.loaded(this)) {
					return;
				}
				setGroup();
			}
		};
		worker.execute();
	}

	/**
	 * Clears the box first so a reload replaces the entries. An empty list leaves the box empty
	 * and without autocomplete.
	 */
	private void setGroup() {
		if (box_groups.getItemCount() > 0)
			box_groups.removeAllItems();
		if (groupList.size() == 0)
			return;
		for (InvCategory grp : groupList)
			box_groups.addItem(new KeyValue1(grp.getId(), grp.getCategoryName()));
		AutoCompleteDecorator.decorate(box_groups);
	}

	

	public void loadCategory() {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				categoryList = new CategoryLoader().getCategories().getList();
				return null;
			}

			@Override
			protected void done() {
				if (!Tasks.loaded(this)) {
					return;
				}
				setCategory();
			}
		};
		worker.execute();
	}

	/**
	 * Same steps as setGroup, but the category box gets no autocomplete decoration.
	 */
	private void setCategory() {
		if (box_categories.getItemCount() > 0)
			box_categories.removeAllItems();
		if (categoryList.size() == 0)
			return;
		for (InvCategory item : categoryList)
			box_categories.addItem(new KeyValue1(item.getId(), item.getCategoryName()));
	}



	/**
	 * Both boxes receive the same units in the same order. If the list has no "NOS", a
	 * non-editable box keeps its current selection.
	 */
	public void setUnit() {
		for (String str : UoM.oumList) {
			Cbox_Unit.addItem(str);
			CboxAltUnit.addItem(str);
		}
		Cbox_Unit.setSelectedItem("NOS");
		CboxAltUnit.setSelectedItem("NOS");
	}

	public ArrayList<InvCategory> getGrpList() {
		return groupList;
	}

}
