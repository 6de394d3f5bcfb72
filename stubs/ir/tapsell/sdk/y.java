// Stand-in for the ad SDK's error logger.
package ir.tapsell.sdk;

import android.util.Log;

public class y {
    public static void a(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
