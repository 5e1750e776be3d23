// Replacement for the maker's class Rx_RestroTable (not available): the RxJava subject on which changed table lists are published.
package com.bfill.db.rx;

import com.bfill.db.models.restro.RestroTable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

public class Rx_RestroTable {

    static final Rx_RestroTable INSTANCE = new Rx_RestroTable();
    final Subject<ArrayList<RestroTable>> tables = PublishSubject.<ArrayList<RestroTable>>create().toSerialized();

    public static Rx_RestroTable get() {
        return INSTANCE;
    }

    public Subject<ArrayList<RestroTable>> getTables() {
        return tables;
    }
}
