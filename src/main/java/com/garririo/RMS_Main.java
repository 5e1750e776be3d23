/*
 * Builds the application's main frame: a JDesktopPane as content pane that internal frames open
 * into, and a menu bar of four menus. Each menu item builds a fresh screen when clicked. main
 * seeds FSData from a bundled JSON resource and starts PullData, then builds and shows the window
 * on the Swing event thread. Every screen, including the dashboard opened at start, goes through
 * open. open hands the screen to WindowOpener and maximizes it only when it is the dashboard.
 */
package com.garririo;

import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSData;
import com.garririo.acc.lezer.lists.LedgerView_All;
import com.garririo.dboard.RMS_Dboard;
import com.garririo.inv.entr.Inventory_Add;
import com.garririo.inv.grpscats.ui.Inventory_Categories;
import com.garririo.inv.grpscats.ui.Inventory_Groups;
import com.garririo.inv.master.ui.Inventory_AllItems;
import com.garririo.inv.master.ui.Inventory_ClosingStock;
import com.garririo.inv.master.ui.Inventory_PriceList;
import com.garririo.kot.entr.ui.Kot_TakeAway;
import com.garririo.kot.ui.Kot_Datewise;
import com.garririo.kot.ui.Kot_ItemSummary;
import com.garririo.kot.ui.Kot_TableSummary;
import com.garririo.pos.entr.uis.Entr_CounterSale;
import com.garririo.rtable.ui.RestroTable_List;
import com.garririo.sale.ui.S_SalrRcpt;
import com.garririo.sale.ui.Sale_Datewise;

import java.awt.Font;
import java.beans.PropertyVetoException;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import uiAction.win.WindowOpener;

// The main window: a desktop holding the screens, and a menu opening those that have no other way in.
public class RMS_Main extends JFrame {

    /**
     * The desktop and menu bar are field initializers, so they already exist when this body runs,
     * even though they are declared at the end of the class.
     */
    public RMS_Main() {
        super("Garririo - Restaurant Management");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setContentPane(desktop);
        // The desktop is registered with WindowOpener before the first open call at the end of
        // this constructor, because open passes every frame to WindowOpener.
        WindowOpener.setDesktop(desktop);

        // Menus appear on the bar left to right in the order these calls run, and items within a
        // menu top to bottom.
        JMenu restaurant = menu("Restaurant");
        item(restaurant, "Dashboard", RMS_Dboard::new);
        item(restaurant, "Tables", RestroTable_List::new);
        item(restaurant, "Take-away Order", Kot_TakeAway::new);
        item(restaurant, "Counter Sale", Entr_CounterSale::new);
        JMenu kot = menu("KOT Reports");
        item(kot, "KOTs Date-wise", Kot_Datewise::new);
        item(kot, "KOT Item Summary", Kot_ItemSummary::new);
        item(kot, "KOT Table Summary", Kot_TableSummary::new);
        JMenu inventory = menu("Inventory");
        item(inventory, "Add Item", Inventory_Add::new);
        item(inventory, "All Items", Inventory_AllItems::new);
        item(inventory, "Price List", Inventory_PriceList::new);
        item(inventory, "Closing Stock", Inventory_ClosingStock::new);
        item(inventory, "Groups", Inventory_Groups::new);
        item(inventory, "Categories", Inventory_Categories::new);
        JMenu accounts = menu("Sales & Accounts");
        item(accounts, "Sales Date-wise", Sale_Datewise::new);
        item(accounts, "Receipts Against Sales", S_SalrRcpt::new);
        item(accounts, "Ledgers", LedgerView_All::new);
        setJMenuBar(menuBar);

        // 1280x800 is the size the frame returns to when it is un-maximized; the extended state
        // then makes it fill the screen.
        setSize(1280, 800);
        setExtendedState(MAXIMIZED_BOTH);
        open(new RMS_Dboard());
    }

    /**
     * Creates the menu, styles it in plain Tahoma 14 and appends it to the bar at once, so callers
     * only add items.
     */
    private JMenu menu(String text) {
        JMenu menu = new JMenu(text);
        menu.setFont(new Font("Tahoma", 0, 14));
        menuBar.add(menu);
        return menu;
    }

    /**
     * The supplier is called inside the listener, not here, so each click constructs a new
     * instance of the screen, for example a new RestroTable_List every time Tables is chosen.
     */
    private void item(JMenu menu, String text, Supplier<JInternalFrame> screen) {
        JMenuItem item = new JMenuItem(text);
        item.setFont(new Font("Tahoma", 0, 14));
        item.addActionListener(e -> open(screen.get()));
        menu.add(item);
    }

    private void open(JInternalFrame frame) {
        new WindowOpener(null).Open(frame);
        // Only the dashboard is maximized. If a listener vetoes setMaximum, PropertyVetoException
        // is caught and the frame keeps its packed size.
        if (frame instanceof RMS_Dboard) {
            try {
                frame.setMaximum(true);
            } catch (PropertyVetoException e) {
            }
        }
    }

    public static void main(String[] args) {
        // The seed resource reaches FSData and PullData starts before any screen is built.
        // invokeLater then constructs and shows the frame on the event dispatch thread.
        FSData.seed(RMS_Main.class.getResourceAsStream("/com/garririo/seed.json"));
        PullData.start();
        SwingUtilities.invokeLater(() -> new RMS_Main().setVisible(true));
    }

    private final JDesktopPane desktop = new JDesktopPane();
    private final JMenuBar menuBar = new JMenuBar();
}
