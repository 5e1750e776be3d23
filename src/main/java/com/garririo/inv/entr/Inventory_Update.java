package com.garririo.inv.entr;

// The item form of Inventory_Add, filled with the item and saving over it.
public class Inventory_Update extends Inventory_Add {

    /**
     * Everything comes from Inventory_Add's id constructor; this class adds nothing.
     */
    public Inventory_Update(String id) {
        super(id);
    }
}
