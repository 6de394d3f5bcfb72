/*
 * Robolectric tests that open the other screens, most of them through their main-screen tile, and
 * check titles, pictures, banners, the gallery's strip and pager, image saving and the settings
 * sheets. open() clicks a tile on a fresh main screen and builds the activity that click started.
 */
package com.qualalix.oneinch120;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.qualalix.oneinch120.util.BottomSheetFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Opens the screen that the main screen's tile starts.
    static Activity open(int tile) throws Exception {
        // A new main screen on each call, so earlier clicks leave no started intents behind.
        MainActivity main = MainActivityTest.main();
        main.findViewById(tile).performClick();
        return StartApp.start(shadowOf(main).getNextStartedActivity());
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static int picture(View image) {
        // Compares pictures by the resource id each drawable was made from, read through its
        // Robolectric shadow.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storyShowsItsPictureAndBanner() throws Exception {
        Activity story = open(R.id.story);
        assertEquals(Constant.img_story, picture(story.findViewById(R.id.img)));
        // Children in the banner container show that a banner view was added.
        assertTrue(((ViewGroup) story.findViewById(R.id.standardBanner)).getChildCount() > 0);
    }

    // The picture is written and read back as a real PNG.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void galleryStripMovesThePagerAndSaveWritesAPng() throws Exception {
        PhotoGallery gallery = (PhotoGallery) open(R.id.gallery);
        assertEquals("گالری تصاویر", title(gallery));
        assertEquals(Constant.galleryImage.length, gallery.viewPager.getAdapter().getCount());
        assertEquals(Constant.galleryImage.length, gallery.fancyCoverFlow.getCount());
        gallery.fancyCoverFlow.setSelection(2);
        // Idling runs any work the selection posted before the pager's current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, gallery.viewPager.getCurrentItem());
        View save = null;
        // The pager's children are not indexed by page, so the page showing picture 2 is found by
        // its drawable.
        for (int i = 0; i < gallery.viewPager.getChildCount(); i++) {
            View page = gallery.viewPager.getChildAt(i);
            if (picture(page.findViewById(R.id.imageView)) == Constant.galleryImage[2]) {
                save = page.findViewById(R.id.save);
            }
        }
        // A file where the folder should be leaves nowhere to write.
        File folder = new File(Environment.getExternalStorageDirectory(), "OneInch");
        assertTrue(folder.createNewFile());
        save.performClick();
        assertEquals("NOT SAVED.", ShadowToast.getTextOfLatestToast());
        // With the file gone, the save can create the folder, and exactly one PNG must be there
        // afterwards.
        assertTrue(folder.delete());
        save.performClick();
        assertEquals("SAVED IN game \u0651FOLDER.", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));

        // The arrow is handled as up navigation to the parent that the manifest names.
        assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));
    }

    @Test
    public void settingsShowsANewSheetOnEachTap() throws Exception {
        AppCompatActivity settings = (AppCompatActivity) open(R.id.Setting);
        // Two taps must give two distinct fragments, since each tap builds a new sheet.
        settings.findViewById(R.id.icimg).performClick();
        settings.findViewById(R.id.icimg).performClick();
        // show() commits its fragment transaction asynchronously, so the looper is idled before
        // the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> sheets = settings.getSupportFragmentManager().getFragments();
        assertEquals(2, sheets.size());
        assertNotSame(sheets.get(0), sheets.get(1));
        // The later sheet is on top and must be showing.
        BottomSheetFragment sheet = (BottomSheetFragment) sheets.get(1);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("راهنما", ((TextView) sheet.getDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aboutGameplayAndInstallShowTheirContent() throws Exception {
        assertEquals("درباره ما", title(open(R.id.info)));
        assertEquals("گیم پلی", title(open(R.id.gameplay)));
        // The install tile needs a purchase before it opens the guide, so the guide is started
        // directly here.
        Activity install = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), InstallActivty.class));
        assertEquals("راهنمای نصب", title(install));
    }
}
