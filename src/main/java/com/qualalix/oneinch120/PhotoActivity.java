/*
 * Shows the single story image named by Constant.img_story, drawn edge to edge, after starting ads
 * through Util.tapsell.
 */
package com.qualalix.oneinch120;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.qualalix.oneinch120.util.Util;

public class PhotoActivity extends AppCompatActivity {
	ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_photo);
		Util.tapsell(this);
		img = findViewById(R.id.img);
		img.setImageResource(Constant.img_story);
	}
}
