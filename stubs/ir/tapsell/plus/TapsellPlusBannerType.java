// Stand-in for Tapsell Plus: banner sizes.
package ir.tapsell.plus;

public enum TapsellPlusBannerType {
    /**
     * Only this size is defined here; Tapsell Plus defines several other banner sizes.
     */
    BANNER_320x50
}
