/*
 * Returns a fresh one-item list on each getItems call, holding a new base-adapters
 * DataBinderMapperImpl, while the static block builds an empty SparseIntArray at class load.
 */
package com.jalretix.gblkenya.ui;

import app.core.EmptyListSource;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends EmptyListSource {

    static {
        new SparseIntArray(0);
    }

    @Override
    public final List getItems() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
