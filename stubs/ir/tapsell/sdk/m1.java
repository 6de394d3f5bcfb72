// Stand-in for the ad SDK's settings holder: no settings are loaded here.
package ir.tapsell.sdk;

public class m1 {
    public interface a {
        boolean isIabEnabled();
    }

    public static a f() {
        return null;
    }
}
