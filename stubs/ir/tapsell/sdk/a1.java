// Stand-in for the ad SDK's checked exception: a failure carrying a billing response code.
package ir.tapsell.sdk;

public class a1 extends Exception {
    public final int a;

    public a1(int code, String message) {
        this(code, message, null);
    }

    public a1(int code, String message, Exception cause) {
        super(message, cause);
        a = code;
    }
}
