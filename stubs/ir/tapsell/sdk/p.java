// Stand-in for the ad SDK's user info holder: no extra info here.
package ir.tapsell.sdk;

public class p {
    private static final p instance = new p();

    public static p v() {
        return instance;
    }

    public String H() {
        return null;
    }
}
