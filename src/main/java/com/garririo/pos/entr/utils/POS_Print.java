/*
 * Prints, previews or exports the current voucher with a Jasper report picked by file type. The
 * print paths first recompute and save the master, then rebuild the report parameters by reloading
 * that master by id through POS_PrintMap. The file type is shared state: each entry point sets it
 * before setFileName turns it into a path under filePath.
 */
package com.garririo.pos.entr.utils;

import com.peasx.desktop.print.export.PdfExporter;
import com.peasx.desktop.print.preview.ui.PrintPreview;
import com.peasx.desktop.print.preview.ui.PrintSilent;

import java.io.File;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_Print {

	public POS_Print(JInternalFrame frame, POSComponents posComponent) {
		this.frame = frame;
		this.posComponent = posComponent;
	}

	/**
	 * Binds Ctrl+P on the frame to a silent print of the given type.
	 */
	public void printWithShortcut(String FileType) {
		fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setCTRL_P(() -> printSilent());
	}

	public void printWithShorcutAndResetVoucher(String FileType) {
		fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setCTRL_P(() -> printSilent());
	}

	/**
	 * Always uses the invoice format; showPreview chooses between the preview window and direct
	 * printing.
	 */
	public void Sale(boolean showPreview) {
		fileType = INVOICE;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	public void printPreview(String fType) {
		fileType = fType;
		printWithPreview();
	}

	public void printSilent(String fType) {
		fileType = fType;
		printSilent();
	}

	private void printWithPreview() {
		posComponent.calculateMaster();
		posComponent.saveMaster();
		setFileName();
		if (!absoluteFileName.contains(".jasper")) {
		}
		PrintPreview preview = new PrintPreview(fileType, fileName, getMap(), true);
		new WindowOpener(frame).OpenDown(preview);
	}

	/**
	 * A missing ".jasper" name shows a dialog and stops before printing.
	 */
	private void printSilent() {
		posComponent.calculateMaster();
		posComponent.saveMaster();
		setFileName();
		if (!absoluteFileName.contains(".jasper")) {
			JOptionPane.showMessageDialog(null, "No Default format found");
			return;
		}
		PrintSilent print = new PrintSilent();
		print.print(absoluteFileName, getMap(), true);
	}

	/**
	 * Unlike the print paths, exports without recalculating or saving the master. A group other
	 * than 1 keeps whatever file type was set last.
	 */
	public void savePDF() {
		setFileType();
		setFileName();
		PdfExporter exporter = new PdfExporter(absoluteFileName, "document.pdf");
		exporter.export(getMap(), true);
	}

	/**
	 * For type "invoice" this gives fileName "invoice.jasper" joined to filePath with the platform
	 * separator.
	 */
	private void setFileName() {
		fileName = fileType + ".jasper";
		absoluteFileName = filePath + File.separator + fileName;
	}

	@SuppressWarnings({ "rawtypes" })
	private Map getMap() {
		return new POS_PrintMap(posComponent.getMaster().getId()).getMap();
	}

	private void setFileType() {
		if (posComponent.getMaster().getVchGroup() == 1) {
			fileType = INVOICE;
		}
	}

	public static String INVOICE = "invoice";
	POSComponents posComponent;
	JInternalFrame frame;
	String filePath = "info/print/";
	String fileType = "";
	String fileName = "";
	String absoluteFileName = "";

}
