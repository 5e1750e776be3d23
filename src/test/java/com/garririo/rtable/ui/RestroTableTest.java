package com.garririo.rtable.ui;

import static com.garririo.kot.ui.KotFixture.table;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.db.pull.PullRestroTable;
import com.bfill.db.rtable.db.RestroTable_Loader;
import com.bfill.db.rx.Rx_RestroTable;
import com.bfill.fs.utils.FSData;
import com.bfill.fs.utils.FSUpdate;
import com.garririo.TestStore;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RestroTableTest {

    @BeforeEach
    void store() throws Exception {
        TestStore.fresh();
    }

    @Test
    void listLoadsAndReloadsOnceWhenATableChanges() throws Exception {
        RestroTable_List f = new RestroTable_List();
        waitFor(() -> f.table.getRowCount() == 8);
        assertEquals("T1", f.table.getModel().getValueAt(0, 2));
        assertEquals("AC", f.table.getModel().getValueAt(7, 3));

        AtomicInteger published = new AtomicInteger();
        Disposable d = Rx_RestroTable.get().getTables().subscribe(t -> published.incrementAndGet());
        new FSUpdate("RESTRO_TABLES").update(table("T3").getId(), Map.of("tblName", "PATIO"));
        PullRestroTable.pull();
        waitFor(() -> "PATIO".equals(f.table.getModel().getValueAt(2, 2)));
        Thread.sleep(2000);   // the reload pulled again: nothing new, nothing published
        d.dispose();
        assertEquals(1, published.get());
    }

    @Test
    void savingATableWritesItsNameAndType() {
        String id = table("T1").getId();
        RestroTable_Master f = new RestroTable_Master(id);
        assertEquals("T1", f.TF_Name.getText());
        assertEquals("HALL", f.boxType.getEditor().getItem());
        f.TF_Name.setText("WINDOW 1");
        f.boxType.setSelectedItem("garden");
        f.btnSave.doClick();
        RestroTable saved = FSData.get("RESTRO_TABLES", id, RestroTable.class);
        assertEquals("WINDOW 1", saved.getTblName());
        assertEquals("GARDEN", saved.getTblType());
        assertEquals("Empty", saved.getStatus());
        assertEquals("WINDOW 1", new RestroTable_Loader().getByType("GARDEN").get(0).getTblName());
    }

    @Test
    void anEmptyNameSavesNothing() {
        String id = table("T2").getId();
        RestroTable_Master f = new RestroTable_Master(id);
        f.TF_Name.setText("  ");
        f.btnSave.doClick();
        assertEquals("Table name cannot be empty.", f.L_Message.getText());
        assertEquals("T2", FSData.get("RESTRO_TABLES", id, RestroTable.class).getTblName());
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertTrue(done.getAsBoolean());
    }
}
