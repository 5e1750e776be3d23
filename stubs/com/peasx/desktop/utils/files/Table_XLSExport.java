// Replacement for the maker's library class Table_XLSExport (not available): writes chosen table columns to an .xls file.
package com.peasx.desktop.utils.files;

import com.peasx.desktop.print.Reports;
import java.awt.*;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.swing.*;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class Table_XLSExport extends JInternalFrame {

    public Table_XLSExport(JTable table, String[] headers, int[] columns) {
        this.table = table;
        this.headers = headers;
        this.columns = columns;
        initComponents();
    }

    /** Writes the chosen model columns of all rows (view order) under the headers; numbers as numbers. */
    public File export(File file) throws IOException {
        int n = Math.min(headers.length, columns.length);
        try (HSSFWorkbook wb = new HSSFWorkbook()) {
            Sheet sh = wb.createSheet("Sheet1");
            Row hr = sh.createRow(0);
            for (int c = 0; c < n; c++) hr.createCell(c).setCellValue(headers[c]);
            for (int r = 0; r < table.getRowCount(); r++) {
                Row row = sh.createRow(r + 1);
                int m = table.convertRowIndexToModel(r);
                for (int c = 0; c < n; c++) {
                    int col = columns[c];
                    Object v = col >= 0 && col < table.getModel().getColumnCount() ? table.getModel().getValueAt(m, col) : null;
                    String s = v == null ? "" : v.toString().trim();
                    if (s.matches("-?(0|[1-9]\\d*)(\\.\\d+)?")) row.createCell(c).setCellValue(Double.parseDouble(s));
                    else row.createCell(c).setCellValue(s);
                }
            }
            for (int c = 0; c < n; c++) sh.setColumnWidth(c, 20 * 256);
            File f = file.getAbsoluteFile();
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                wb.write(out);
            }
            return f;
        }
    }

    private void doExport() {
        String name = tfFile.getText().trim();
        if (name.isEmpty()) {
            lMessage.setText("Enter a file name");
            return;
        }
        if (!name.toLowerCase().endsWith(".xls")) name += ".xls";
        try {
            lMessage.setText("Saved to " + export(new File(name)));
        } catch (Exception e) {
            lMessage.setText("Cannot save: " + e.getMessage());
        }
    }

    private void initComponents() {
        setBackground(new Color(240, 240, 240, 100));
        getContentPane().setLayout(new GridBagLayout());
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints g = new GridBagConstraints();
        g.insets = new Insets(10, 10, 10, 10);
        g.fill = GridBagConstraints.HORIZONTAL;

        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", 0, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                dispose();
            }
        });
        g.gridx = 1; g.gridy = 0; g.anchor = GridBagConstraints.EAST; g.fill = GridBagConstraints.NONE;
        p.add(close, g);

        JLabel title = new JLabel("EXPORT TO EXCEL");
        title.setFont(new Font("Tahoma", 0, 24));
        title.setForeground(new Color(0, 102, 102));
        g.gridx = 0; g.anchor = GridBagConstraints.WEST; g.fill = GridBagConstraints.HORIZONTAL; g.weightx = 1;
        p.add(title, g);

        JLabel lFile = new JLabel("FILE NAME");
        lFile.setFont(new Font("Tahoma", 0, 16));
        g.gridy = 1; g.gridwidth = 2;
        p.add(lFile, g);

        tfFile.setFont(new Font("Tahoma", 0, 16));
        tfFile.setText(new File(Reports.dataDir(), "export.xls").getPath());
        tfFile.setColumns(30);
        tfFile.addActionListener(e -> doExport());
        g.gridy = 2;
        p.add(tfFile, g);

        JButton btn = new JButton("Export");
        btn.setFont(new Font("Tahoma", 0, 16));
        btn.addActionListener(e -> doExport());
        g.gridy = 3; g.fill = GridBagConstraints.NONE; g.anchor = GridBagConstraints.EAST;
        p.add(btn, g);

        lMessage.setFont(new Font("Tahoma", 0, 14));
        lMessage.setForeground(new Color(0, 102, 102));
        g.gridy = 4; g.fill = GridBagConstraints.HORIZONTAL; g.anchor = GridBagConstraints.WEST;
        p.add(lMessage, g);

        getContentPane().add(p, new GridBagConstraints());
        setSize(600, 320);
    }

    private final JTable table;
    private final String[] headers;
    private final int[] columns;
    private final JTextField tfFile = new JTextField();
    private final JLabel lMessage = new JLabel(" ");
}
