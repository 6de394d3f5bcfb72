/*
 * Shared values that screens and tests read, such as the store package, purchase id and the story
 * and gallery drawables.
 */
package com.qualalix.oneinch120;

/**
 * Keys, ids and addresses the screens share. The ad and billing keys are placeholders: no real key
 * is kept here.
 */
public class Constant {
    public static final String PublicKeyMyket = "MYKET_PUBLIC_KEY";
    public static final String TapsellKey = "TAPSELL_KEY";
    public static final String Tapsell_BannerAd = "TAPSELL_BANNER_ZONE";
    public static final String Tapsell_VideoAd = "TAPSELL_VIDEO_ZONE";
    public static final String MarketPackagename = "ir.mservices.market";
    public static final String PurchaseIdMyket = "oneinch120_game";
    public static final String Email = "support@studio.example";
    public static final String MyketName = "Myket";
    /**
     * Not final: null until some code assigns it.
     */
    public static String MarketName;

    public static final int img_story = R.drawable.dastan;
    /**
     * Its length and order set the gallery's pages and strip items.
     */
    public static final Integer[] galleryImage = {R.drawable.a, R.drawable.aa, R.drawable.aaa, R.drawable.aaaa, R.drawable.aaaaa};
}
