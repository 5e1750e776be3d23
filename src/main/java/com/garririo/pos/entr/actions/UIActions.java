/*
 * Wires keyboard, mouse and date-picker behaviour for a point-of-sale entry window onto Swing
 * components that callers inject through setters. setEntryLayer takes the glass panel, quantity
 * field, buttons and closer label from a Pos_EntryUI and builds a LayerManager over that panel.
 * showLayer and showlayerToEdit open the layer to load an item, and hideLayer closes it and
 * returns focus to the item search field. Ledger, item deletion and date changes go into the
 * shared POSComponents, which setObserver must supply first. Subclasses provide ledger picking,
 * item picking, party creation and a second action set.
 */
package com.garririo.pos.entr.actions;

import com.bfill.db.acc.lezer.LedgerLoader;
import com.bfill.db.models.acc.Ledgers;
import com.bfill.db.models.inv.InvMaster;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.Pos_EntryUI;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;

public abstract class UIActions {

	public POSComponents pos;
	public POSObserver observer;
	public JInternalFrame frame;

	public JPanel layerPanel;
	public LayerManager layerManager;
	public Pos_EntryUI itemEntry;

	public JTextField tf_LedgerName;
	public JTextField tf_Address;
	public JTextField tf_PhoneNo;
	public JTextField tf_ItemSearch;
	public JTextField TF_Qnty;
	public JComboBox Box_Batch;
	public JButton BtnSave;
	public JButton BtnUpdate;
	public JLabel L_LayerCloser;
	public JLabel L_LedgerBalance;
	public JCheckBox pricePolicy;

	public JTable itemTable;
	public JXDatePicker dtPkr;

	/**
	 * Only the frame is stored; every component field stays null until its setter or setEntryLayer
	 * runs.
	 */
	public UIActions(JInternalFrame frame) {
		this.frame = frame;
	}

	public abstract void setLezerPicker();
	public abstract void setItemPicker();
	public abstract void addParty();
	public abstract void setActions2();

	/**
	 * Copies the loaded ledger's name, address and phone into the three fields, then hands the
	 * record to pos, so those fields and pos must already be set.
	 */
	public void loadLedger(String ledgerId) {

		Ledgers ledger = new LedgerLoader().getById(ledgerId);
		tf_LedgerName.setText(ledger.getLedgerName());
		tf_Address.setText(ledger.getAddress());
		tf_PhoneNo.setText(ledger.getPhoneNo());

		pos.setLedger(ledger);

	}

	/**
	 * Needs tf_ItemSearch, itemTable, dtPkr, pricePolicy, tf_LedgerName and pos set beforehand, or
	 * registration or the handlers throw NullPointerException.
	 */
	public void setActions() {

		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setFocusOnSearch(tf_ItemSearch);
		// Ignored while the layer is open or the table is empty; setRowSelectionInterval(0, 0) on
		// an empty table would throw IllegalArgumentException.
		wKey.setCTRL_SPACE(() -> {
			if (layerManager.isVisible()) {
				return;
			}
			if (itemTable.getRowCount() == 0) {
				return;
			}
			itemTable.requestFocus();
			itemTable.grabFocus();
			itemTable.setRowSelectionAllowed(true);
			itemTable.setRowSelectionInterval(0, 0);
			itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
		});
		
		wKey.setCTRL_U(() -> {
		});

		TableKeysAction tKey = new TableKeysAction(itemTable);
		tKey.onENTER(() -> showlayerToEdit(itemTable.getSelectedRow()));
		tKey.onDELETE(() -> {
			// Only an explicit Yes removes the item; No, Cancel or closing the dialog leaves the
			// list as it is.
			int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
			if (ans != JOptionPane.YES_OPTION) {
				return;
			}
			pos.deleteItem(itemTable.getSelectedRow());
		});

		new TFieldKeys(tf_LedgerName).setCtrlN(() -> addParty());
		new TFieldKeys(tf_ItemSearch).setCtrlN(() -> {
		});

		dtPkr.addActionListener(e -> {
			// Only a committed pick writes the date; the master is saved at once only when its id
			// is non-empty, otherwise the new date waits for a later save.
			if ("datePickerCommit".equals(e.getActionCommand())) {
				pos.getMaster().setLongDate(dtPkr.getDateInMillis());
				if (!pos.getMaster().getId().isEmpty()) {
					pos.saveMaster();
				}
			}
		});

		pricePolicy.addItemListener(e -> {
			if (e.getSource() == pricePolicy) {
			}
		});
	}

	/**
	 * Uses TF_Qnty, L_LayerCloser and layerPanel, so setEntryLayer must run first.
	 */
	public void setLayerActions() {

		new TFieldFocus(TF_Qnty).onGain(() -> hideGlass());

		L_LayerCloser.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				hideLayer();
			}
		});

		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape close the layer while focus is on any
		// child of the panel, not only on the panel itself.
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
	 * The callback makes itemEntry reload the bill line at listIndex, so the index must match
	 * pos's item order.
	 */
	private void showlayerToEdit(int listIndex) {
		layerManager.showLayer(() -> itemEntry.loadForEdit(listIndex));
	}

	public void showLayer(InvMaster inventory) {
		layerManager.showLayer(() -> {
			itemEntry.setInventory(inventory);
			itemEntry.loadItemDetails();
		});
	}

	public void hideLayer() {
		// After the layer closes, the search field is cleared and focus is requested three ways so
		// the next scan or typed name lands there.
		layerManager.hideLayer(() -> {
			tf_ItemSearch.setText("");
			tf_ItemSearch.requestFocusInWindow();
			tf_ItemSearch.requestFocus();
			tf_ItemSearch.grabFocus();
		});
	}

	private void hideGlass() {
		if (frame.getGlassPane().isVisible()) {
			frame.getGlassPane().setVisible(false);
		}
	}

	public void setObserver(POSComponents pos, POSObserver observer) {
		this.pos = pos;
		this.observer = observer;
	}
	public void setTf_LedgerName(JTextField tf_LedgerName) {
		this.tf_LedgerName = tf_LedgerName;
	}
	public void setTf_Address(JTextField tf_Address) {
		this.tf_Address = tf_Address;
	}
	public void setTf_PhoneNo(JTextField tf_PhoneNo) {
		this.tf_PhoneNo = tf_PhoneNo;
	}
	public void setTf_ItemSearch(JTextField tf_ItemSearch) {
		this.tf_ItemSearch = tf_ItemSearch;
	}
	public void setItemTable(JTable itemTable) {
		this.itemTable = itemTable;
	}
	public void setPricePolicy(JCheckBox pricePolicy) {
		this.pricePolicy = pricePolicy;
	}
	public void setDatPicker(JXDatePicker pkr) {
		this.dtPkr = pkr;
	}

	/**
	 * Must run before setLayerActions, showLayer or hideLayer, since those use layerManager and
	 * the components pulled from itemEntry here.
	 */
	public void setEntryLayer(Pos_EntryUI itemEntry) {
		
		this.itemEntry = itemEntry;

		this.layerPanel = itemEntry.getGlassPanel();
		this.TF_Qnty = itemEntry.getTF_Qnty();
		this.BtnSave = itemEntry.getSaveButton();
		this.BtnUpdate = itemEntry.getUpdateButton();
		this.L_LayerCloser = itemEntry.getL_LayerCloser();

		layerManager = new LayerManager(frame).build(layerPanel, false);

	}

}
