// Replacement for the maker's uistyle library class TableStyle (not available): styles and reads a JTable.
package uistyle.table.style;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

// Column numbers are model columns; row numbers are view rows.
public class TableStyle {

    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;
    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;

    private final JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    public void changeHeader() {
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(26);
        JTableHeader header = table.getTableHeader();
        header.setFont(new Font("Tahoma", Font.BOLD, 14));
        TableCellRenderer base = header.getDefaultRenderer();
        header.setDefaultRenderer((t, value, selected, focused, row, col) -> {
            Component c = base.getTableCellRendererComponent(t, value, selected, focused, row, col);
            if (c instanceof JComponent) {
                JComponent jc = (JComponent) c;
                jc.setPreferredSize(null);
                Dimension size = jc.getPreferredSize();
                jc.setPreferredSize(new Dimension(size.width, Math.max(size.height, 30)));
            }
            return c;
        });
    }

    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        column(col).setCellRenderer(renderer);
    }

    public void autoResize() {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }

    public void clearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    // The column stays in the model and the column model (callers still read it); it only gets no width.
    public void HideColumn(int col) {
        TableColumn column = column(col);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setResizable(false);
    }

    public String getString(int col) {
        return getString(table.getSelectedRow(), col);
    }

    public String getString(int row, int col) {
        if (row < 0 || row >= table.getRowCount()) {
            return "";
        }
        Object value = table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
        return value == null ? "" : value.toString();
    }

    public long getLong(int col) {
        return getLong(table.getSelectedRow(), col);
    }

    public long getLong(int row, int col) {
        String s = getString(row, col).trim();
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    public int getInt(int col) {
        String s = getString(col).trim();
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private TableColumn column(int modelCol) {
        return table.getColumnModel().getColumn(table.convertColumnIndexToView(modelCol));
    }
}
