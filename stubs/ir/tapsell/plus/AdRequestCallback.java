// Stand-in for Tapsell Plus: what an ad request answers.
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

public class AdRequestCallback {
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
    }

    public void error(String message) {
    }
}
