// Replacement for the maker's class Category_Loader (not available): lists the item categories of the local database.
package com.bfill.db.inv.category;

import com.bfill.db.models.inv.InvCategory;

import java.util.ArrayList;

public class Category_Loader {

    ArrayList<InvCategory> list = new ArrayList<>();

    public Category_Loader all() {
        list = new CategoryLoader().getCategories().getList();
        return this;
    }

    public ArrayList<InvCategory> getAll() {
        return list;
    }
}
