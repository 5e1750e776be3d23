// Replacement for the maker's uiAction library class TableRowFilter (not available): filters JTable rows from a search field.
package uiAction.table;

import java.util.regex.Pattern;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableRowFilter {

    private final JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    // Keeps the rows where any column contains the typed text, ignoring case.
    public void filterOnKeyPress(JTextField field) {
        TableRowSorter<TableModel> sorter = new TableRowSorter<>(table.getModel());
        table.setRowSorter(sorter);
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                filter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                filter();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                filter();
            }

            private void filter() {
                String text = field.getText().trim();
                sorter.setRowFilter(text.isEmpty() ? null
                        : RowFilter.regexFilter("(?iu)" + Pattern.quote(text)));
            }
        });
    }
}
