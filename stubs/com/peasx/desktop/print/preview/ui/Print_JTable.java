// Replacement for the maker's print library class Print_JTable (not available): fills a JasperReports template with a JTable's rows and shows the viewer.
package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.Reports;
import java.io.File;
import java.util.Map;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class Print_JTable extends JInternalFrame {

    @SuppressWarnings("rawtypes")
    public Print_JTable(String title, String jasperFile, Map params, JTable table) {
        Reports.show(this, title, () -> Reports.fill(jasperFile, params, Reports.tableSource(table)));
    }

    @SuppressWarnings("rawtypes")
    public Print_JTable(String jasperFile, Map params, JTable table) {
        this(new File(jasperFile).getName().replaceFirst("\\.jasper$", ""), jasperFile, params, table);
    }
}
