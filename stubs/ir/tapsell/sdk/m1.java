// Stand-in for the ad SDK's settings holder: no settings are loaded here.
package ir.tapsell.sdk;

public class m1 {
    public interface Settings {
        boolean isIabEnabled();
    }

    public static Settings f() {
        return null;
    }
}
