// Replacement for the maker's settings class Application (not available): the program's settings.
package com.peasx.desktop.conf;

import java.awt.Color;

public class Application {

    public static Color FRAME_TRANSPARENT = new Color(240, 240, 240, 100);
    public static String DATE_FORMAT = "dd-MM-yyyy";
    public static String FS_COMPANY_ID = System.getProperty("rms.company", "GRR");
}
