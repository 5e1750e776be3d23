// Replacement helper for the maker's print library (not available): finds, compiles and fills report templates.
package com.peasx.desktop.print;

import com.bfill.db.vch.db.VchItemsL;
import com.bfill.fs.utils.FSData;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.*;
import javax.swing.*;
import net.sf.jasperreports.engine.*;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.swing.JRViewer;

public final class Reports {

    private static final Map<String, JasperReport> CACHE = new HashMap<>();

    static {
        DefaultJasperReportsContext.getInstance().setProperty("net.sf.jasperreports.awt.ignore.missing.font", "true");
    }

    private Reports() {
    }

    /** The data folder of the store. */
    public static File dataDir() {
        return FSData.folder().getAbsoluteFile();
    }

    /** "X.jasper" as the code names it; a bare name is looked up in info/print/. */
    public static File resolve(String path) {
        File f = new File(path);
        if (f.getParent() == null) f = new File("info/print", path);
        return f.getAbsoluteFile();
    }

    /** Loads the .jasper file, or compiles the .jrxml of the same name when it is missing (cached per path). */
    public static synchronized JasperReport load(String path) throws JRException {
        File f = resolve(path);
        String key = f.getPath();
        JasperReport r = CACHE.get(key);
        if (r != null) return r;
        if (f.isFile()) {
            r = (JasperReport) JRLoader.loadObject(f);
        } else {
            String base = key.endsWith(".jasper") ? key.substring(0, key.length() - 7) : key;
            File src = new File(base + ".jrxml");
            if (!src.isFile()) throw new JRException("Report template not found: " + f + " (nor " + src.getName() + ")");
            r = JasperCompileManager.compileReport(src.getPath());
        }
        CACHE.put(key, r);
        return r;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static JasperPrint fill(String path, Map params, JRDataSource ds) throws JRException {
        Map<String, Object> p = new HashMap<>();
        if (params != null) p.putAll(params);
        return JasperFillManager.fillReport(load(path), p, ds == null ? new JREmptyDataSource() : ds);
    }

    /** The table's rows in view order; field COLUMN_i is model column i (null when the model has no such column). */
    public static JRDataSource tableSource(JTable table) {
        return new JRDataSource() {
            int row = -1;

            public boolean next() {
                return ++row < table.getRowCount();
            }

            public Object getFieldValue(JRField f) {
                String n = f.getName();
                int c = Integer.parseInt(n.substring(n.lastIndexOf('_') + 1));
                return c < table.getModel().getColumnCount()
                        ? table.getModel().getValueAt(table.convertRowIndexToModel(row), c) : null;
            }
        };
    }

    /** Fills an invoice template: the params of POS_PrintMap and the items of the invoice whose id is param "ID". */
    @SuppressWarnings("rawtypes")
    public static JasperPrint fillInvoice(String path, Map params) throws JRException {
        Object id = params == null ? null : params.get("ID");
        List<?> items = id == null ? new ArrayList<>() : new VchItemsL().getItemsByMaster(id.toString());
        return fill(path, params, new JRBeanCollectionDataSource(items == null ? new ArrayList<>() : items));
    }

    public static File writePdf(JasperPrint print, File out) throws JRException {
        File f = out.getAbsoluteFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        JasperExportManager.exportReportToPdfFile(print, f.getPath());
        return f;
    }

    /** Tells the user: a message box, or stdout when headless. */
    public static void tell(String msg, boolean error) {
        if (error) System.err.println(msg);
        if (GraphicsEnvironment.isHeadless()) {
            if (!error) System.out.println(msg);
        } else {
            JOptionPane.showMessageDialog(null, msg, "Print", error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Puts the viewer of the filled report (or the error) into the internal frame; the JasperPrint is its client property JasperPrint.class. */
    public static void show(JInternalFrame frame, String title, Fill fill) {
        frame.setTitle(title);
        frame.setClosable(true);
        frame.setResizable(true);
        frame.setMaximizable(true);
        frame.setIconifiable(true);
        frame.setSize(900, 650);
        try {
            JasperPrint print = fill.get();
            frame.putClientProperty(JasperPrint.class, print);
            frame.getContentPane().add(GraphicsEnvironment.isHeadless()
                    ? new JLabel(print.getPages().size() + " page(s); the viewer needs a display") : new JRViewer(print));
        } catch (Exception e) {
            e.printStackTrace();
            frame.getContentPane().add(new JLabel("Cannot print: " + e.getMessage(), SwingConstants.CENTER));
        }
    }

    /** Fills a report (may throw). */
    public interface Fill {
        JasperPrint get() throws Exception;
    }
}
