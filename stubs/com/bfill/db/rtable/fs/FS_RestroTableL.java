// Replacement for the maker's class FS_RestroTableL (not available): calls back, on the Swing thread, when a table's record is written.
package com.bfill.db.rtable.fs;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.fs.utils.FSData;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

public class FS_RestroTableL {

    BiConsumer<String, String> listener;

    public void listenChange(String tableId, Consumer<RestroTable> callback) {
        listener = (collection, id) -> {
            if (collection.equals("RESTRO_TABLES") && id.equals(tableId)) {
                RestroTable table = FSData.get(collection, id, RestroTable.class);
                if (table != null) {
                    SwingUtilities.invokeLater(() -> callback.accept(table));
                }
            }
        };
        FSData.onChange(listener);
    }

    public void stopListening() {
        FSData.offChange(listener);
    }
}
