/*
 * Gallery calls getView for each position; it passes its arguments unchanged to getCoverFlowItem,
 * so subclasses supply item views and may reuse the recycled one.
 */
package com.qualalix.oneinch120.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The adapter a FancyCoverFlow takes: each item's view comes from getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        return getCoverFlowItem(i, reuseableView, viewGroup);
    }

    public abstract View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup);
}
