/*
 * Prints a KOT by passing a JTable and a parameter map to the "restro_kot" Jasper report preview.
 * setKotMaster supplies the header values, and print builds the map and opens the preview through
 * WindowOpener in the given frame.
 */
package com.garririo.kot.entr.utils;

import com.bfill.db.models.restro.RestroKotMaster;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import uiAction.win.WindowOpener;

public class Kot_Print {

     RestroKotMaster master;
    JTable table;
    JInternalFrame frame;

    public Kot_Print(JInternalFrame frame, JTable tbl) {
        this.frame = frame;
        this.table = tbl;
    }

    public Kot_Print setKotMaster(RestroKotMaster master) {
        this.master = master;
       return this;
    }

    /**
     * setKotMaster must be called first, because master is null until then. Each column name is
     * mapped to "COLUMN_n", so the third column becomes "COLUMN_2" and the report can refer to
     * cells by position.
     */
    public void print() {
         Map map = new HashMap();
              map.put("KOT_NO", String.valueOf(master.getKotSLNo()));
              map.put("TABLE_NO", master.getTableName());
              map.put("TOTAL_AMOUNT", Decimals.get2(master.getTotalAmount()));
              map.put("DATE_TIME", new DateTimes().getStrDate(master.getLongDate(), "dd-MMM-yy hh:mm a"));

        for (int col = 0; col < table.getColumnCount(); col++) {
            map.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "restro_kot.jasper";
        Print_JTable ptable = new Print_JTable("restro_kot", fileName, map, table);
        new WindowOpener(frame).OpenDown(ptable);
    }
}
