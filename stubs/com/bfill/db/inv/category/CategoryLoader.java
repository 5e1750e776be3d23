// Replacement for the maker's class CategoryLoader (not available): lists item groups (isCategory N) and categories (Y) of the local database.
package com.bfill.db.inv.category;

import com.bfill.db.models.inv.InvCategory;
import com.bfill.db.models.xtra.AppData;

import java.util.ArrayList;
import java.util.function.Predicate;

public class CategoryLoader {

    ArrayList<InvCategory> list = new ArrayList<>();

    CategoryLoader filter(Predicate<InvCategory> keep) {
        list = new ArrayList<>(AppData.categories);
        list.removeIf(keep.negate());
        return this;
    }

    public CategoryLoader getGroups() {
        return filter(c -> c.getIsCategory().equals("N"));
    }

    public CategoryLoader getCategories() {
        return filter(c -> c.getIsCategory().equals("Y"));
    }

    public CategoryLoader getById(String id) {
        return filter(c -> c.getId().equals(id));
    }

    public CategoryLoader searchGroup(String text) {
        return filter(c -> c.getIsCategory().equals("N") && c.getCategoryName().contains(text));
    }

    public CategoryLoader searchCategory(String text) {
        return filter(c -> c.getIsCategory().equals("Y") && c.getCategoryName().contains(text));
    }

    public ArrayList<InvCategory> getList() {
        return list;
    }

    public InvCategory get() {
        return list.isEmpty() ? new InvCategory() : list.get(0);
    }
}
