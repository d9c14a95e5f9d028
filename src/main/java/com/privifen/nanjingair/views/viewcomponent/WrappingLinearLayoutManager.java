/*
 * Turns on RecyclerView auto-measure, so a wrap_content list gets its size by laying out its items
 * during measure.
 */
package com.privifen.nanjingair.views.viewcomponent;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that measures its children, so that a wrap_content list takes its
 * items' size inside a ScrollView.
 */
public class WrappingLinearLayoutManager extends LinearLayoutManager {

    public WrappingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
