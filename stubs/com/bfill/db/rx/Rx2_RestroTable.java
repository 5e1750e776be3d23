// Replacement for the maker's class Rx2_RestroTable (not available): an observer of the published table lists.
package com.bfill.db.rx;

import com.bfill.db.models.restro.RestroTable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class Rx2_RestroTable implements Observer<ArrayList<RestroTable>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ArrayList<RestroTable> t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
