package com.garririo;

import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.inv.InvMaster;
import com.bfill.db.pull.PullData;
import com.bfill.fs.utils.FSData;
import com.bfill.fs.utils.FSUpdate;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

// A fresh seeded store in a temporary data folder, pulled into the local database, as the program starts.
public class TestStore {

    /**
     * Each call makes a new temporary folder and never removes the old ones. rms.data is set first
     * so the seed and the pull both use the new folder.
     */
    public static void fresh() throws IOException {
        System.setProperty("rms.data", Files.createTempDirectory("rms").toString());
        FSData.seed(TestStore.class.getResourceAsStream("/com/garririo/seed.json"));
        PullData.start();
    }

    // a group or (with a parent) a category, written to the store; its id
    public static String category(String name, String parentId) {
        InvCategory c = new InvCategory();
        c.setCategoryName(name);
        // An empty parentId makes a group, "N". A null parentId throws here.
        c.setIsCategory(parentId.isEmpty() ? "N" : "Y");
        c.setParentId(parentId);
        c.setMaintainStock("YES");
        return new FSUpdate<InvCategory>("RESTRO_ITEM_CATEGORY").setModel(c).create();
    }

    // an item of the given type (1001 KOT, 1002 counter) priced exclusive of tax; its id (pull to see it in the db)
    public static String item(String code, String name, int type, double price, String taxType, double taxP, String groupId, String categoryId) {
        InvMaster m = new InvMaster();
        m.setItemCode(code);
        m.setItemName(name);
        m.setItemTypeId(type);
        m.setUnit("NOS");
        m.setSubUnit("NOS");
        m.setUnitConversion(1);
        m.setPriceExclTax(price);
        // For example, 100 at 5% gives an inclusive price of 105.
        m.setPriceInclTax(price + price * taxP / 100);
        m.setTaxType(taxType);
        // The percentage is cut to a whole number, so 12.5 is named "GST 12%".
        m.setTaxName(taxType + " " + (int) taxP + "%");
        m.setTaxPercentage(taxP);
        m.setGroupId(groupId);
        m.setCategoryId(categoryId);
        m.setUpdateOn(System.currentTimeMillis());
        return new FSUpdate<InvMaster>("RESTRO_ITEM_MASTER").setModel(m).create();
    }

    // live threads of executors (named pool-N-thread-M): those a job leaves behind stay in this count
    public static long poolThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    // waits up to 5 s for what the Swing thread and background loads bring, lets the Swing thread finish, then asserts it
    public static void until(BooleanSupplier ok) throws Exception {
        // 100 rounds of 50 ms give about 5 s. Each empty invokeAndWait lets the Swing thread run
        // everything queued before it.
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        // One last flush, so the assertion sees a state the Swing thread has finished with.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(ok.getAsBoolean());
    }
}
