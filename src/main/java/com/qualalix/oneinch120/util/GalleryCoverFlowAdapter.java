/*
 * Feeds the image resource ids in Constant.galleryImage to a FancyCoverFlow, one ImageView per
 * position, and uses the position itself as the item id.
 */
package com.qualalix.oneinch120.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualalix.oneinch120.Constant;

public class GalleryCoverFlowAdapter extends FancyCoverFlowAdapter
{

    private Integer[] images = Constant.galleryImage;

    @Override
    public int getCount()
    {
       return images.length;

    }

    @Override
    public Integer getItem(int i)
    {
        return images[i];
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup)
    {
        ImageView customView = null;

        if (reuseableView != null)
        {
            // A recycled view is cast straight to ImageView, so only views built by this method
            // may be passed back in.
            customView = (ImageView) reuseableView;
        }
        else
        {
            customView = new ImageView(viewGroup.getContext());
            customView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // Layout params are applied to reused views as well, so every item ends up 200 by 200.
        customView.setLayoutParams(new FancyCoverFlow.LayoutParams(200, 200));

        customView.setImageResource(getItem(i));

        return customView;
    }
}
