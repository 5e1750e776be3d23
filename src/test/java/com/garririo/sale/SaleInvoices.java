package com.garririo.sale;

import com.bfill.db.inv.master.db.InvLoader;
import com.bfill.db.models.vch.VchItem;
import com.bfill.db.models.vch.VchMaster;
import com.bfill.db.pull.PullData;
import com.garririo.TestStore;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_InvVoucher;

import java.math.BigDecimal;
import java.util.ArrayList;

// Sale invoices made through the program's own POS code, for the report and ledger tests.
public class SaleInvoices {

    /**
     * Kept across calls and store resets, so it is checked against the store before each use. A
     * missing item reads back with id "".
     */
    static String itemId;

    // an invoice of 2 NOS of a tax-free item at the price, on the date, to the ledger ("" = the setup's CASH); pulled
    public static VchMaster sale(double price, long date, String ledgerId) {
        if (itemId == null || new InvLoader().getInventory(itemId).getId().isEmpty()) {
            itemId = TestStore.item("T1", "TEA", 1002, 10, "GST", 0, "", "");
            // Pulled so that the lookup below finds the new item.
            PullData.start();
        }
        // There is no screen to update, so both callbacks do nothing.
        POSComponents pos = new POSComponents(null, new POSObserver() {
            public void setTableItems(ArrayList<VchItem> items) {
            }

            public void setMasterUI(VchMaster master) {
            }
        });
        pos.initPos();
        pos.setVchSetup(1);
        pos.getMaster().setLongDate(date);
        if (!ledgerId.isEmpty()) {
            pos.getMaster().setLedgerId(ledgerId);
        }
        POS_InvVoucher v = new POS_InvVoucher().setPosComponent(pos).setInventory(new InvLoader().getInventory(itemId))
                .setQnty("2", "NOS").setPrice(BigDecimal.valueOf(price));
        v.calculate();
        ArrayList<VchItem> items = new ArrayList<>();
        items.add(v.getInvVoucher());
        pos.setItems(items);
        pos.saveAll();
        // Pulled again so that loaders and reports see the new invoice at once.
        PullData.start();
        return pos.getMaster();
    }

    public static VchMaster sale(double price) {
        return sale(price, System.currentTimeMillis(), "");
    }
}
