/*
 * Renders a voucher's items into a Swing table. setTable must run first, because it creates the
 * style and model that setTableData uses. After that, each setVchItems call clears the table and
 * refills it with one row per item.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.vch.VchItem;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

public class POS_VchItem_Table {

	public POS_VchItem_Table(JTable table) {
		this.table = table;
	}

	public void setTable() {
		ts = new TableStyle(table);
		model = (DefaultTableModel) table.getModel();
		ts.changeHeader();
		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_DISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
	}

	/**
	 * Rows are numbered from 1 in list order. The quantity cell joins the raw double and unit,
	 * e.g. 2.0 and "NOS" give "2.0 NOS"; money columns go through Decimals.get2.
	 */
	public void setTableData() {
		ts.clearRows();
		int slNo = 1;
		for (VchItem item : items) {
			model.addRow(new Object[] { 
					item.getId(), 
					item.getItemId(), 
					String.valueOf(slNo++), 
					item.getItemName(),
					item.getQntyBilled() + " " + item.getUnit(), 
					Decimals.get2(item.getPrice()), 
					Decimals.get2(item.getDiscA()),
					Decimals.get2(item.getTotalAmount()) 
					});
		}
		model.fireTableDataChanged();
	}

	public void setVchItems(ArrayList<VchItem> items) {
		this.items = items;
		setTableData();
	}

	ArrayList<VchItem> items = new ArrayList<VchItem>();
	JTable table;

	TableStyle ts;
	DefaultTableModel model;
	
	/**
	 * These indexes must match the value order in the rows built by setTableData.
	 */
	private static final int TCOL_ID=0;
	private static final int TCOL_ITEM_ID=1;
	private static final int TCOL_SL_NO=2;
	private static final int TCOL_ITEM_NAME=3;
	private static final int TCOL_QNTY=4;
	private static final int TCOL_PRICE=5;
	private static final int TCOL_DISC=6;
	private static final int TCOL_AMOUNT=7;
}
