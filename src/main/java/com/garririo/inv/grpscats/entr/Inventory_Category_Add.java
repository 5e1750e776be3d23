/*
 * A JInternalFrame form that creates a new inventory category, or edits an existing one, under a
 * parent group picked from cbxParent. Every constructor builds the widgets and then calls
 * loadDefault. That call wires the focus order and fills both grpList and cbxParent on the calling
 * thread, in the same order, so a combo index is also an index into grpList. The id constructor
 * then loads the stored category and selects its parent. Save validates the input, copies the name
 * and the parent's fields into category, and writes it through FSUpdate: save(id) in edit mode,
 * create otherwise. When the write succeeds it starts a background pull and closes the frame.
 */
package com.garririo.inv.grpscats.entr;

import com.bfill.db.inv.category.CategoryLoader;
import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.pull.PullInvCategory;
import com.bfill.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import styles.TF;

import uiAction.focus.BtnKeys;
import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.labls.LabelSetter;

public class Inventory_Category_Add extends JInternalFrame {

	private JButton Btn_Save;
	private JLabel L_Message_1;
	private JPanel Panel_GroupBasic;
	private JTextField TF_CategoryName;
	private JComboBox cbxParent;
	private JLabel jLabel1;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel2;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel9;

	/**
	 * Set only by the String constructor; LoadForEdit uses it to fetch the category and Save uses
	 * it as the key to overwrite.
	 */
	String id;

	public Inventory_Category_Add() 
	{
		initComponents();

		loadDefault();

	}

	public Inventory_Category_Add(InvMaster invMasters) {
		this.invMasters = invMasters;
		initComponents();
		loadDefault();

	}

	/**
	 * LoadForEdit must run after loadDefault, because it reads grpList and selects inside
	 * cbxParent, and both are filled there.
	 */
	public Inventory_Category_Add(String id) {
		this.id = id;
		isEditMode = true;
		initComponents();
		loadDefault();
		LoadForEdit();

	}

	private void loadDefault() {

		this.setBackground(new Color(240, 240, 240, 100));


		msgSetter = new LabelSetter(L_Message_1);
		// Focus chain: the name field leads to the parent box, and the parent box leads to the
		// Save button.
		new TField(TF_CategoryName).moveTo(cbxParent);
		new CBox(cbxParent).moveTo(Btn_Save);

		// Clears the placeholder text that initComponents puts in the message label.
		L_Message_1.setText("");
		loadGroups();

		upKeys();

	}

	private void upKeys() {
		new BtnKeys(Btn_Save).setUP(TF_CategoryName);
	}

	private void LoadForEdit() {
		// Replaces the blank InvCategory with the stored one, so Save changes that object and
		// keeps any fields this form does not touch.
		category = new CategoryLoader().getById(id).get();
		TF_CategoryName.setText(category.getCategoryName());

		// count mirrors the combo index because loadGroups added the items in grpList order. For
		// example, a parent at grpList index 2 selects combo item 2. If no group matches, the box
		// keeps the first group, which was selected automatically when it was added.
		int count = 0;
		for (InvCategory cat : grpList) {
			if (cat.getId().equals(category.getParentId())) {
				cbxParent.setSelectedIndex(count);
				break;
			}
			count++;
		}

	}

	private void loadGroups() {

		// Runs on the calling thread, so the frame waits for the group query during construction.
		grpList = new CategoryLoader().getGroups().getList();

		for (InvCategory cat : grpList) {
			cbxParent.addItem(new KeyValue1(cat.getId(), cat.getCategoryName()));
		}

		AutoCompleteDecorator.decorate(cbxParent);

	}

	/**
	 * Lays out a fixed 400x300 teal panel. The rows are the close label, the title, the category
	 * name, the "Under" parent box, and a bottom row holding the message and Save.
	 */
	private void initComponents() {
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jLabel2 = new JLabel();
		Panel_GroupBasic = new JPanel();
		jPanel3 = new JPanel();
		jLabel13 = new JLabel();
		TF_CategoryName = new TF().TF2();
		jPanel9 = new JPanel();
		L_Message_1 = new JLabel();
		Btn_Save = new JButton();
		jLabel14 = new JLabel();
		cbxParent = new JComboBox<>();
		jLabel1 = new JLabel();

		getContentPane().setLayout(new GridBagLayout());

		jPanel1.setBackground(new Color(0, 102, 102));
		jPanel1.setMaximumSize(new Dimension(400, 300));
		jPanel1.setMinimumSize(new Dimension(400, 300));
		jPanel1.setPreferredSize(new Dimension(400, 300));
		jPanel1.setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());

		jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
		jLabel2.setForeground(new Color(0, 102, 102));
		jLabel2.setText("ITEM CATEGORY");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		jPanel2.add(jLabel2, gridBagConstraints);

		Panel_GroupBasic.setLayout(new GridBagLayout());

		jPanel3.setBorder(BorderFactory.createEtchedBorder());
		jPanel3.setLayout(new GridBagLayout());

		jLabel13.setBackground(new Color(204, 204, 204));
		jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		jLabel13.setText(" Category");
		jLabel13.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel3.add(jLabel13, gridBagConstraints);

		TF_CategoryName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel3.add(TF_CategoryName, gridBagConstraints);

		jPanel9.setLayout(new GridBagLayout());

		L_Message_1.setBackground(new Color(204, 204, 204));
		L_Message_1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		L_Message_1.setForeground(new Color(255, 51, 0));
		// Placeholder only; loadDefault clears it before the form is shown.
		L_Message_1.setText("Enable tax in preference");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		jPanel9.add(L_Message_1, gridBagConstraints);

		Btn_Save.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		Btn_Save.setText("Save");
		Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(153, 0, 0)));
		Btn_Save.setContentAreaFilled(false);
		Btn_Save.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				Btn_SaveActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// gridx 4 keeps the button to the right, while the message label takes the spare width
		// through weightx.
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 40;
		gridBagConstraints.ipady = 12;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		jPanel9.add(Btn_Save, gridBagConstraints);

		// gridy 10 only places this row below the others; the empty grid rows between them take no
		// space.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		jPanel3.add(jPanel9, gridBagConstraints);

		jLabel14.setBackground(new Color(204, 204, 204));
		jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		jLabel14.setText(" Under");
		jLabel14.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel3.add(jLabel14, gridBagConstraints);

		cbxParent.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel3.add(cbxParent, gridBagConstraints);

		

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		Panel_GroupBasic.add(jPanel3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel2.add(Panel_GroupBasic, gridBagConstraints);

		jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		jLabel1.setText("[x]");
		jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jLabel1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jLabel1MouseClicked(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		jPanel2.add(jLabel1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(15, 15, 15, 15);
		jPanel1.add(jPanel2, gridBagConstraints);

		// Default constraints center the fixed-size panel inside the content pane.
		getContentPane().add(jPanel1, new GridBagConstraints());

		pack();
	}

	private void Btn_SaveActionPerformed(ActionEvent evt) {
		Save();
	}

	/**
	 * The "[x]" label acts as the close button.
	 */
	private void jLabel1MouseClicked(MouseEvent evt) {
		doDefaultCloseAction();
	}

	private void Save() {

		if (!Savable())
			return;

		L_Message_1.setForeground(new Color(0, 102, 102));

		// Savable has already ensured an index of at least 0, and the shared order of grpList and
		// the combo maps it to the right group.
		InvCategory parent = grpList.get(cbxParent.getSelectedIndex());

		// The stored name is upper-cased, while the search key is lower-cased with every space
		// removed. For example, "Cold Drinks" becomes "COLD DRINKS" and "colddrinks".
		category.setCategoryName(TF_CategoryName.getText().toUpperCase());
		category.setAppCompanyId(Application.FS_COMPANY_ID);
		category.setParentId(parent.getId());
		category.setParentName(parent.getCategoryName());
		// Marks the record as a category; supply type and stock maintenance are copied from the
		// chosen parent group.
		category.setIsCategory("Y");
		category.setSupplyType(parent.getSupplyType());
		category.setMaintainStock(parent.getMaintainStock());

		category.setSearchKey(TF_CategoryName.getText().toLowerCase().replace(" ", "").trim());
		category.setUpdateOn(System.currentTimeMillis());

		FSUpdate<InvCategory> fs = new FSUpdate("RESTRO_ITEM_CATEGORY").setModel(category);
		
		String resp = "";
		// In edit mode the returned long is turned into text, which is never empty, so an edit
		// always goes on to pull and close.
		if (isEditMode) {
			long time = fs.save(id);
			resp = String.valueOf(time);

		} else
			resp = fs.create();

		// When create returns an empty string, the frame stays open and the message text does not
		// change.
		if (!resp.isEmpty()) {

			pull();
			doDefaultCloseAction();

		}

	}

	/**
	 * The pull runs on a new plain thread that nobody waits for, so the frame closes at once.
	 */
	private void pull() {
		new Thread(() -> {
			PullInvCategory.pull();
		}).start();
	}

	/**
	 * Sets the message colour to red first, so any failure message shows in red; teal is restored
	 * only when all checks pass.
	 */
	private boolean Savable() {
		L_Message_1.setForeground(Color.red);

		// isEmpty does not trim, so a name made only of spaces passes this check.
		if (TF_CategoryName.getText().isEmpty()) {
			L_Message_1.setText("Category cannot be empty.");
			TF_CategoryName.grabFocus();
			return false;
		}

		// The index is -1 when the box has no selection, for example when no groups were loaded.
		if (cbxParent.getSelectedIndex() < 0) {
			L_Message_1.setText("Select a group.");
			return false;
		}


		L_Message_1.setForeground(new Color(0, 102, 102));

		return true;
	}

	/**
	 * Field initializers run before any constructor body, so the id constructor's true is not
	 * reset here.
	 */
	boolean isEditMode = false;
	ArrayList<InvCategory> grpList;

	/**
	 * A blank instance is used for create; LoadForEdit replaces it in edit mode.
	 */
	InvCategory category = new InvCategory();

	InvMaster invMasters;

	LabelSetter msgSetter;

}
