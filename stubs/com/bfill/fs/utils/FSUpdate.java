// Replacement for the maker's store writer FSUpdate (not available): writes one model into a collection of the store (FSData).
package com.bfill.fs.utils;

import java.util.Map;

public class FSUpdate<T> {

    String collection;
    T model;

    public FSUpdate(String collection) {
        this.collection = collection;
    }

    public FSUpdate<T> setModel(T model) {
        this.model = model;
        return this;
    }

    // the new record's id, empty on failure
    public String create() {
        try {
            return FSData.create(collection, model);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    // the time of the write, 0 on failure
    public long save(String id) {
        try {
            return FSData.put(collection, id, model);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long update(String id, Map fields) {
        return FSData.merge(collection, id, fields);
    }

    public boolean delete(String id) {
        return FSData.delete(collection, id);
    }
}
