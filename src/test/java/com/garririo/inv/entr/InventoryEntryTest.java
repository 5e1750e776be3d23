/*
 * Tests the item screens: adding groups and categories from the item form, adding an item,
 * validation messages, linked prices with and without tax, the tax class, editing and opening
 * stock. Each test starts from a fresh store with a group SNACKS and its category FRIES pulled
 * into the local database. It also sets a desktop on which the screens open their frames. Forms
 * whose boxes fill in the background are awaited with until before use. Fields are reached by
 * reflection, and typing fires the fields' key listeners.
 */
package com.garririo.inv.entr;

import static com.garririo.TestStore.until;
import static org.junit.jupiter.api.Assertions.*;

import com.bfill.db.models.inv.*;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.*;
import com.garririo.TestStore;
import com.garririo.inv.grpscats.entr.*;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.awt.event.*;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import javax.swing.*;

import org.junit.jupiter.api.*;

import uiAction.win.WindowOpener;

public class InventoryEntryTest {

    /**
     * Set as WindowOpener's desktop before each test, so frames the screens open can be found with
     * opened.
     */
    JDesktopPane desktop = new JDesktopPane();
    /**
     * The ids of the group SNACKS and its category FRIES.
     */
    String group, category;

    @BeforeEach
    void store() throws Exception {
        TestStore.fresh();
        group = TestStore.category("SNACKS", "");
        category = TestStore.category("FRIES", group);
        PullData.start();
        WindowOpener.setDesktop(desktop);
    }

    @AfterEach
    void noDesktop() {
        WindowOpener.setDesktop(null);
    }

    public static <T> T field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        // Walks up from the object's class to the first class that declares the name, so
        // superclass fields are found too. A name no class declares ends in a NullPointerException
        // once getSuperclass returns null above Object.
        while (Arrays.stream(c.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
            c = c.getSuperclass();
        }
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static String text(Object o, String name) throws Exception {
        return ((JTextField) field(o, name)).getText();
    }

    // types the text and releases a key, as the user does
    public static void type(Object screen, String name, String text) throws Exception {
        JTextField f = field(screen, name);
        f.setText(text);
        // Each key listener gets one KEY_RELEASED event for the key '0', whatever text was set.
        // Document and action listeners are not run by this.
        for (KeyListener l : f.getKeyListeners()) {
            l.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        }
    }

    static void click(Object screen, String button) throws Exception {
        // The click runs on the Swing thread, and this waits until its listeners return.
        SwingUtilities.invokeAndWait(((JButton) field(screen, button))::doClick);
    }

    <T> T opened(Class<T> type) {
        // Returns the first desktop frame of that type, or throws NoSuchElementException if none
        // is open.
        return (T) Arrays.stream(desktop.getAllFrames()).filter(type::isInstance).findFirst().orElseThrow();
    }

    static InvMaster stored(String id) {
        return FSData.get("RESTRO_ITEM_MASTER", id, InvMaster.class);
    }

    // made on the Swing thread, as the menu does; its groups and categories come in the background
    static <T extends Inventory_Add> T form(java.util.function.Supplier<T> make, int n) throws Exception {
        Object[] made = new Object[1];
        SwingUtilities.invokeAndWait(() -> made[0] = make.get());
        JComboBox<?> groups = field(made[0], "box_groups"), categories = field(made[0], "box_categories");
        // n is the count expected in both boxes: 1 for the SNACKS/FRIES pair, 2 once MAINS/CURRIES
        // is added.
        until(() -> groups.getItemCount() == n && categories.getItemCount() == n);
        return (T) made[0];
    }

    Inventory_Price priceForm(int taxP) throws Exception {
        // An item FRIES of type 1001 priced 100 before tax with GST at taxP percent, pulled so the
        // price form can read it.
        String id = TestStore.item("F1", "FRIES", 1001, 100, "GST", taxP, group, category);
        PullData.start();
        Inventory_Price price = new Inventory_Price(id);
        JComboBox<?> tax = field(price, "cbx_Tax");
        // The price form is ready to use once its tax box holds 5 entries.
        until(() -> tax.getItemCount() == 5);
        return price;
    }

    @Test
    void addGroupAndCategoryFromTheItemForm() throws Exception {
        Inventory_Add add = form(Inventory_Add::new, 1);
        click(add, "btnGroupAdd");
        Inventory_Group_Add groupForm = opened(Inventory_Group_Add.class);
        // Saving without a name only shows the message. The group is saved after a name is typed.
        click(groupForm, "btnSave");
        assertEquals("Group name cannot be empty.", ((JLabel) field(groupForm, "L_Message_1")).getText());
        type(groupForm, "TF_GroupName", "Drinks");
        click(groupForm, "btnSave");
        click(add, "btnCategoryAdd");
        Inventory_Category_Add categoryForm = opened(Inventory_Category_Add.class);
        ((JComboBox<?>) field(categoryForm, "cbxParent")).setSelectedIndex(1);
        type(categoryForm, "TF_CategoryName", "Juices");
        click(categoryForm, "Btn_Save");

        // Index 3 is the new category, after SNACKS, FRIES and DRINKS. Names are stored
        // upper-cased.
        InvCategory juices = FSData.list("RESTRO_ITEM_CATEGORY", InvCategory.class).get(3);
        assertEquals("JUICES", juices.getCategoryName());
        assertEquals("DRINKS", juices.getParentName());
        JComboBox<?> groups = field(add, "box_groups");
        // The item form's open group box picks up DRINKS without being reopened.
        until(() -> groups.getItemCount() == 2 && groups.getItemAt(1).toString().equals("DRINKS"));
    }

    @Test
    void addItemAfterTheEmptyNameMessage() throws Exception {
        Inventory_Add add = form(Inventory_Add::new, 1);
        JTextField code = field(add, "TF_Code");
        // Runs the code field's ENTER action, which leaves a code in the field.
        SwingUtilities.invokeAndWait(() -> code.getActionMap().get("ENTER").actionPerformed(null));
        assertFalse(code.getText().isEmpty());
        click(add, "Btn_Save");
        assertEquals("Item name is empty.", ((JLabel) field(add, "L_Message")).getText());
        type(add, "TF_ItemName", "French Fries");
        click(add, "Btn_Save");

        InvMaster item = FSData.list("RESTRO_ITEM_MASTER", InvMaster.class).get(0);
        assertEquals("FRENCH FRIES", item.getItemName());
        // String concatenation checks the group, the category and type 1001 in one assertion.
        assertEquals(group + category + 1001, item.getGroupId() + item.getCategoryId() + item.getItemTypeId());
        // A successful save goes on to open the price form.
        assertNotNull(opened(Inventory_Price.class));
    }

    @Test
    void fractionalConversionOrNoCategoryIsToldAndSaveStaysUsable() throws Exception {
        Inventory_Add add = form(Inventory_Add::new, 1);
        type(add, "TF_Code", "F1");
        type(add, "TF_ItemName", "Fries");
        type(add, "TF_UnitValue", "1.5");
        click(add, "Btn_Save");
        assertEquals("Unit conversion must be a whole number.", ((JLabel) field(add, "L_Message")).getText());
        type(add, "TF_UnitValue", "2");
        JComboBox<?> categories = field(add, "box_categories");
        // Clears the category selection.
        SwingUtilities.invokeAndWait(() -> categories.setSelectedIndex(-1));
        click(add, "Btn_Save");
        assertEquals("Select a group and a category.", ((JLabel) field(add, "L_Message")).getText());
        // Save stays enabled after a refused save, and nothing is written to the store.
        assertTrue(((JButton) field(add, "Btn_Save")).isEnabled());
        assertTrue(FSData.list("RESTRO_ITEM_MASTER", InvMaster.class).isEmpty());
    }

    @Test
    void inclusiveAndExclusivePricesFollowEachOther() throws Exception {
        // At 5% tax, the exclusive price is the inclusive one divided by 1.05: 210 gives 200.00,
        // 52.5 gives 50.00 and 22.40 gives 21.33. The inclusive price is the exclusive one times
        // 1.05: 99.99 gives 104.9895, shown as 104.99, and 10 gives 10.50.
        Inventory_Price price = priceForm(5);
        type(price, "tf_PriceInclTax", "210");
        assertEquals("200.00", text(price, "tf_PriceExclTax"));
        type(price, "tf_PriceExclTax", "99.99");
        assertEquals("104.99", text(price, "tf_PriceInclTax"));
        type(price, "tf_CostInclTax", "52.5");
        assertEquals("50.00", text(price, "tf_CostExclTax"));
        type(price, "tf_CostExclTax", "10");
        assertEquals("10.50", text(price, "tf_CostInclTax"));
        type(price, "tf_PriceInclTaxB", "22.40");
        assertEquals("21.33", text(price, "tf_PriceExclTaxB"));
        type(price, "tf_PriceExclTaxB", "20");
        assertEquals("21.00", text(price, "tf_PriceInclTaxB"));
    }

    @Test
    void reopenedItemKeepsItsTaxClass() throws Exception {
        Inventory_Price price = priceForm(12);
        assertEquals("GST 12%", ((JComboBox<?>) field(price, "cbx_Tax")).getSelectedItem());
        click(price, "BtnSave");
        // invID is the id the form was opened with. The saved tax name must stay the GST 12% that
        // TestStore.item built.
        assertEquals("GST 12%", stored(price.invID).getTaxName());
    }

    @Test
    void editItemKeepsItsPricesAndStock() throws Exception {
        String mains = TestStore.category("MAINS", "");
        String curries = TestStore.category("CURRIES", mains);
        String id = TestStore.item("P1", "PANEER", 1002, 200, "GST", 5, mains, curries);
        // An opening quantity of 8 is written straight to the store, so the test can check that
        // editing leaves it alone.
        new FSUpdate<>("RESTRO_ITEM_MASTER").update(id, Map.of("openingQnty", 8));
        PullData.start();
        Inventory_Update edit = form(() -> new Inventory_Update(id), 2);
        assertEquals(mains, ((KeyValue1) ((JComboBox<?>) field(edit, "box_groups")).getSelectedItem()).getKey());
        assertEquals(curries, ((KeyValue1) ((JComboBox<?>) field(edit, "box_categories")).getSelectedItem()).getKey());
        assertEquals("PANEER", text(edit, "TF_ItemName"));
        type(edit, "TF_ItemName", "Paneer Tikka");
        click(edit, "Btn_Save");

        assertEquals(1, FSData.list("RESTRO_ITEM_MASTER", InvMaster.class).size());
        InvMaster item = stored(id);
        assertEquals("PANEER TIKKA", item.getItemName());
        assertEquals(curries + 1002, item.getCategoryId() + item.getItemTypeId());
        // 210 is the 200 price plus 5% tax, as TestStore.item set it.
        assertEquals(210, item.getPriceInclTax());
        assertEquals(8, item.getOpeningQnty());
        // Saving closes the edit frame.
        assertTrue(edit.isClosed());
    }

    @Test
    void openingStockSetsTheQuantityAndRate() throws Exception {
        String id = TestStore.item("F1", "FRIES", 1001, 100, "GST", 5, group, category);
        PullData.start();
        // Made and used at once, with no wait for background loads.
        Inventory_OpStock stock = new Inventory_OpStock(id);
        type(stock, "TF_Qnty", "12");
        type(stock, "TF_Rate", "30");
        click(stock, "Btn_Save");

        assertEquals(12, stored(id).getOpeningQnty());
        assertEquals(30, stored(id).getOpeningRate());
    }
}
