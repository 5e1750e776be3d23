/*
 * Drives the inventory group and category list screens against a fresh store that holds DRINKS
 * with JUICES under it and FOOD with SOUPS under it. Each test waits for the screen's background
 * load, searches down to one row, opens that row's edit form with Ctrl+Enter and checks the name
 * shown there; the category test also reloads with F5 and deletes a category. Setup points
 * WindowOpener at a private desktop so that opened forms can be found, and teardown clears it
 * again. Both tests end by waiting until the pool's thread count falls back to its value from
 * before the screen was built.
 */
package com.garririo.inv.grpscats;

import static com.garririo.TestStore.until;
import static com.garririo.inv.entr.InventoryEntryTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.pull.*;
import com.bfill.fs.utils.FSData;
import com.garririo.TestStore;
import com.garririo.inv.grpscats.entr.*;
import com.garririo.inv.grpscats.ui.*;
import com.garririo.inv.grpscats.utils.ListUtils_Category;

import java.awt.event.*;

import javax.swing.*;

import org.junit.jupiter.api.*;

import uiAction.win.WindowOpener;

class GroupsCategoriesTest {

    JDesktopPane desktop = new JDesktopPane();
    String drinks, juices;

    @BeforeEach
    void store() throws Exception {
        TestStore.fresh();
        drinks = TestStore.category("DRINKS", "");
        juices = TestStore.category("JUICES", drinks);
        TestStore.category("SOUPS", TestStore.category("FOOD", ""));
        PullData.start();
        WindowOpener.setDesktop(desktop);
    }

    @AfterEach
    void noDesktop() {
        WindowOpener.setDesktop(null);
    }

    /**
     * Runs the action bound to the keystroke in the given input map on the event thread, passing a
     * null event; a key with no binding yields a null action and fails.
     */
    static void key(JComponent c, int condition, int key, int modifiers) throws Exception {
        Object name = c.getInputMap(condition).get(KeyStroke.getKeyStroke(key, modifiers));
        SwingUtilities.invokeAndWait(() -> c.getActionMap().get(name).actionPerformed(null));
    }

    // search as you type, then Ctrl+Enter on the row found: the edit form of that record
    JInternalFrame searchAndEdit(JInternalFrame screen, JTable table, String text) throws Exception {
        type(screen, "TF_Search", text);
        until(() -> table.getRowCount() == 1);
        table.setRowSelectionInterval(0, 0);
        key(table, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
        // Takes the desktop's first frame as the form that was just opened.
        return desktop.getAllFrames()[0];
    }

    @Test
    void groupsListSearchAndEdit() throws Exception {
        long threads = TestStore.poolThreads();
        Inventory_Groups screen = new Inventory_Groups();
        JTable table = field(screen, "table");
        // Two rows, DRINKS and FOOD, the fixture entries that have no parent.
        until(() -> table.getRowCount() == 2);
        assertEquals("FOOD", table.getValueAt(1, 2));
        assertEquals("2", ((JLabel) field(screen, "L_TotalItems")).getText());
        Inventory_Group_Add edit = (Inventory_Group_Add) searchAndEdit(screen, table, "dri");
        assertEquals("DRINKS", ((JTextField) field(edit, "TF_GroupName")).getText());
        until(() -> TestStore.poolThreads() <= threads);   // the load's and search's threads end with them
    }

    @Test
    void categoriesListSearchReloadEditAndDelete() throws Exception {
        long threads = TestStore.poolThreads();
        Inventory_Categories screen = new Inventory_Categories();
        JTable table = field(screen, "table");
        until(() -> table.getRowCount() == 2);
        Inventory_Category_Add edit = (Inventory_Category_Add) searchAndEdit(screen, table, "jui");
        assertEquals("JUICES", ((JTextField) field(edit, "TF_CategoryName")).getText());

        // Adds a third category under DRINKS and pulls it into the local data, so the F5 reload
        // shows three rows.
        TestStore.category("SALADS", drinks);
        PullInvCategory.pull();
        key(screen.getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW, KeyEvent.VK_F5, 0);
        until(() -> table.getRowCount() == 3);

        ((ListUtils_Category) field(screen, "utils")).delete(juices);
        until(() -> table.getRowCount() == 2);
        assertNull(FSData.get("RESTRO_ITEM_CATEGORY", juices, InvCategory.class));
        until(() -> TestStore.poolThreads() <= threads);   // the loads' and search's threads end with them
    }
}
