/*
 * Gallery screen that pairs a swipeable ViewPager with a FancyCoverFlow strip of thumbnails.
 * Selecting an item in the strip moves the pager to the same position, so both adapters must list
 * the same images in the same order.
 */
package com.qualalix.oneinch120;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.qualalix.oneinch120.util.FancyCoverFlow;
import com.qualalix.oneinch120.util.GalleryCoverFlowAdapter;
import com.qualalix.oneinch120.util.Util;
import com.qualalix.oneinch120.util.ViewPagerAdapter;

public class PhotoGallery extends AppCompatActivity {
	ViewPager viewPager;
	FancyCoverFlow fancyCoverFlow;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		viewPager=findViewById(R.id.viewpager);
		ViewPagerAdapter  viewPagerAdapter=new ViewPagerAdapter(this);
		viewPager.setAdapter(viewPagerAdapter);

		// Sets up the toolbar with the gallery title through the shared Util helper.
		Util.toolbar(this,"گالری تصاویر");
		//galry
		fancyCoverFlow = findViewById(R.id.fancycover);
		fancyCoverFlow.setAdapter(new GalleryCoverFlowAdapter());
		fancyCoverFlow.setUnselectedAlpha(1.0f);
		fancyCoverFlow.setUnselectedSaturation(0.0f);
		fancyCoverFlow.setUnselectedScale(0.5f);
		fancyCoverFlow.setSpacing(0);
		fancyCoverFlow.setMaxRotation(0);
		fancyCoverFlow.setScaleDownGravity(0.2f);
		fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

		// The sync is one-way: swiping the pager does not move the strip, because this listener is
		// the only link between the two views. A position past the pager adapter's count would be
		// clamped by ViewPager.
		fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				viewPager.setCurrentItem(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
