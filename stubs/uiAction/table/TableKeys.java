// Replacement for the maker's uiAction library class TableKeys (not available): binds one key to an Action on a JTable.
package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class TableKeys {

    private final JTable table;
    private KeyStroke key;
    private String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    public TableKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public TableKeys setKey(int keyCode, int modifiers, String name) {
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        table.getActionMap().put(name, action);
    }
}
