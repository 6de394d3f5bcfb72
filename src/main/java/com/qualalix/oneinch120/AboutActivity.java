/*
 * Shows the about screen: sets its layout, then has Util.toolbar set up the toolbar with the
 * screen's title.
 */
package com.qualalix.oneinch120;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualalix.oneinch120.util.Util;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        Util.toolbar(this, "درباره ما");
    }
}
