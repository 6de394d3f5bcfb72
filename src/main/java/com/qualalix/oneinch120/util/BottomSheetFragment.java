/*
 * Each newInstance call returns a fresh sheet, so showing one per tap adds another fragment each
 * time; getTheme picks the sheet's style.
 */
package com.qualalix.oneinch120.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qualalix.oneinch120.R;

/**
 * A bottom sheet that shows layout dialog, its title and message.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog, container, false);
    }
}
