/*
 * Shows the settings layout and opens a bottom sheet each time the icimg view is tapped.
 */
package com.qualalix.oneinch120;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qualalix.oneinch120.util.BottomSheetFragment;

public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.icimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap creates a new BottomSheetFragment and shows it through the support
                // fragment manager, using an empty tag.
                BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance();
                bottomSheetFragment.show(getSupportFragmentManager(), "");
            }
        });

    }
}
