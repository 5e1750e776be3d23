// Replacement for the maker's model class UoM (not available): the units of measure offered for items.
package com.bfill.db.models;

public class UoM {

    public static String[] oumList = {"NOS", "PCS", "PLATE", "BOWL", "GLASS", "CUP", "BOTTLE", "KG", "GMS", "LTR", "ML", "BOX", "PKT"};
}
