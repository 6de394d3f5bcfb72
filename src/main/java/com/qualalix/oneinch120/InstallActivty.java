/*
 * Shows the install guide: sets its layout and the toolbar title; the main screen opens it only
 * after a successful purchase.
 */
package com.qualalix.oneinch120;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualalix.oneinch120.util.Util;

public class InstallActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_activty);
        Util.toolbar(this, "راهنمای نصب");
    }
}
