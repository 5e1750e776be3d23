/*
 * Dine-in variant of the search flow. Pressing Enter in the search field looks items up by code or
 * name and lists them in the item table. Enter on a row, or a single match, calls processItem,
 * which here only clears the search field, so this class adds no bill lines itself. setItemPicker
 * builds the item table model and style itself, so itemTable must be set before it runs and it
 * must run before any search. setupTables prepares only the bill table, and setPosTableItem
 * redraws it with quantity and unit together, a fixed "0" column and the GST percentage.
 */
package com.garririo.pos.entr.actions;

import com.bfill.db.inv.master.db.InvPOSList;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.models.vch.VchItem;
import com.garririo.pos.entr.utils.OnItemPicked;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.Pos_EntryUI;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;

import uistyle.table.style.TableStyle;

public class UIActions_DINE_IN extends UIActions implements OnItemPicked {

	public UIActions_DINE_IN(JInternalFrame frame) {
		super(frame);
	}

	@Override
	public void setObserver(POSComponents pos, POSObserver observer) {
		this.pos = pos;
		this.observer = observer;
	}

	public void setTextFields(JTextField TF_ItemSearch) {
		this.tf_ItemSearch = TF_ItemSearch;
	}

	/**
	 * Same wiring as setEntryLayer; must run before layerActions, which uses layerPanel and
	 * L_LayerCloser.
	 */
	public void prepareEntryLayer(Pos_EntryUI itemEntry) {

		this.itemEntry = itemEntry;

		this.layerPanel = itemEntry.getGlassPanel();
		this.TF_Qnty = itemEntry.getTF_Qnty();
		this.BtnSave = itemEntry.getSaveButton();
		this.BtnUpdate = itemEntry.getUpdateButton();
		this.L_LayerCloser = itemEntry.getL_LayerCloser();

		layerManager = new LayerManager(this.frame).build(layerPanel, false);

	}

	public void prepareGlass() {

	}

	@Override
	public void processItem(InvMaster vInventory) {
		tf_ItemSearch.setText("");
	}

	@Override
	public void processItemUI(InvMaster vInventory) {
	}

	@Override
	public void setLezerPicker() {

	}

	@Override
	public void setItemPicker() {

		// Item table model and style are made here because setupTables in this class takes only
		// the bill table; itemTable must already be set through setItemTable.
		itemTblModel = (DefaultTableModel) itemTable.getModel();
		itemtStyle = new TableStyle(itemTable);
		new TFieldKeys(tf_ItemSearch).setENTER(() -> {
			if (tf_ItemSearch.getText().isEmpty()) {
				return;
			}
			// Empty text was rejected above; the upper-cased query replaces invList, whose order
			// matches the item-table rows used by the row Enter handler.
			String entrTxt = tf_ItemSearch.getText().toUpperCase();
			invList = new InvPOSList().getItemsWithCodeOrName(entrTxt);
			if (invList.size() == 1) {
				InvMaster inv = invList.get(0);
				processItem(inv);
				tf_ItemSearch.setText("");
			}
			if (invList.isEmpty()) {
				JOptionPane.showMessageDialog(null, "Barcode or item name not found");
				tf_ItemSearch.grabFocus();
				tf_ItemSearch.setText("");
			}
			// Called for every outcome, so an empty result leaves the item table cleared.
			setInvTableItem();
		});
	}

	@Override
	public void addParty() {

	}

	@Override
	public void setActions() {

	}

	@Override
	public void setActions2() {

		TableKeysAction tKey = new TableKeysAction(itemTable);
		// Does nothing without a selection; otherwise it passes the matching invList entry on and
		// keeps that row selected.
		tKey.onENTER(() -> {
			int row = itemTable.getSelectedRow();
			if (row < 0) {
				return;
			}
			processItem(invList.get(row));
			itemTable.grabFocus();
			itemTable.getRowSelectionAllowed();
			itemTable.setRowSelectionInterval(row, row);
		});

		tKey.onBACKSPACE(() -> {
			tf_ItemSearch.grabFocus();
		});

		// Moves focus to the first result row only when the table has rows; an empty table would
		// make setRowSelectionInterval throw.
		new TFieldKeys(tf_ItemSearch).setDOWN(() -> {
			if (itemTable.getRowCount() == 0) {
				return;
			}
			itemTable.grabFocus();
			itemTable.getRowSelectionAllowed();
			itemTable.setRowSelectionInterval(0, 0);
		});

	}

	public void setupTables(JTable posTable) {
		
		this.posTable = posTable;
		this.posTblModel = (DefaultTableModel) posTable.getModel();
		this.postStyle = new TableStyle(posTable);

	}

	int QNTY = 1;

	public void layerActions() {

		// Focus returning to the search field, a click on the closer label, or Escape anywhere in
		// the layer panel closes the entry layer.
		tf_ItemSearch.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				hideLayer();
			}
		});

		L_LayerCloser.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				hideLayer();
			}
		});

		layerPanel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
				"ESCAPE");
		layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				hideLayer();
			}
		});

	}

	/**
	 * Clears the item table through its style, then adds name, packing and MRP to two decimals for
	 * each match in invList order.
	 */
	private void setInvTableItem() {

		itemtStyle.clearRows();
		for (InvMaster inv : invList) {
			itemTblModel.addRow(new Object[] { inv.getItemName(), inv.getPacking(), Decimals.get2(inv.getMrp()) });
		}

	}

	/**
	 * Rows are numbered from 1; each shows quantity and unit joined by a space, the price, a
	 * constant "0", the GST percentage and the line total, all to two decimals.
	 */
	public void setPosTableItem(ArrayList<VchItem> vchItem) {

		postStyle.clearRows();

		int slNo = 0;
		for (VchItem item : vchItem) {
			slNo += 1;
			posTblModel.addRow(new Object[] { 
					String.valueOf(slNo), 
					item.getItemName(), 
					item.getQntyStrBilled() + " " + item.getUnit(),
					Decimals.get2(item.getPrice()), 
					"0", 
					Decimals.get2(item.getGstP()), 
					Decimals.get2(item.getTotalAmount()) });
		}

	}

	ArrayList<InvMaster> invList = new ArrayList<>();

	JTable posTable;
	DefaultTableModel posTblModel;
	DefaultTableModel itemTblModel;
	TableStyle postStyle;
	TableStyle itemtStyle;

	JPanel partyGlass;
	JPanel itemGlass;

	boolean inFullScreen = false;

	JPanel p;

}
