/*
 * Contract for an item-entry panel: the POS screen reads its widgets through the getters and
 * drives loading, editing and reset through the remaining methods.
 */
package com.garririo.pos.entr.utils;

import com.bfill.db.models.inv.InvMaster;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public interface Pos_EntryUI {

	public JPanel getGlassPanel();
	public JButton getSaveButton();
	public JButton getUpdateButton();
	public JTextField getTF_Qnty();
	public JLabel getL_LayerCloser();
	
	public void setInventory(InvMaster item);
	public void loadItemDetails();
	public void loadForEdit(int index);
	public void resetConfig();
}
