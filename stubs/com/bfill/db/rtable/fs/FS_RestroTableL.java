// Replacement for the maker's class FS_RestroTableL (not available): calls back, on the Swing thread, when a table's record is written.
package com.bfill.db.rtable.fs;

import com.bfill.db.models.restro.RestroTable;
import com.bfill.fs.utils.FSData;

import java.util.function.Consumer;

import javax.swing.SwingUtilities;

public class FS_RestroTableL {

    public void listenChange(String tableId, Consumer<RestroTable> callback) {
        FSData.onChange((collection, id) -> {
            if (collection.equals("RESTRO_TABLES") && id.equals(tableId)) {
                RestroTable table = FSData.get(collection, id, RestroTable.class);
                if (table != null) {
                    SwingUtilities.invokeLater(() -> callback.accept(table));
                }
            }
        });
    }
}
