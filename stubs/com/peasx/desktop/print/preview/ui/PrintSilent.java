// Stand-in for the printer (no printer on these machines; replaces the maker's class PrintSilent): writes the filled report as a PDF into print/ in the data folder.
package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.Reports;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class PrintSilent {

    @SuppressWarnings("rawtypes")
    public void print(String jasperPath, Map params, boolean x) {
        try {
            String base = new File(jasperPath).getName().replaceFirst("\\.jasper$", "");
            Object id = params == null ? null : params.get("ID");
            String name = base + (id == null ? "" : "_" + id) + "_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + ".pdf";
            File out = new File(new File(Reports.dataDir(), "print"), name.replaceAll("[^\\w.-]", "_"));
            Reports.tell("Printed to " + Reports.writePdf(Reports.fillInvoice(jasperPath, params), out), false);
        } catch (Exception e) {
            Reports.tell("Cannot print: " + e.getMessage(), true);
        }
    }
}
