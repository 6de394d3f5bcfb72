// Stand-in for the ad SDK's inventory upload body.
package ir.tapsell.sdk.models.requestModels;

import ir.tapsell.sdk.purchaseUtil.b;

public class IabInventoryModel {
    private String userExtraInfo;
    private b data;

    public void setUserExtraInfo(String userExtraInfo) {
        this.userExtraInfo = userExtraInfo;
    }

    public void setData(b data) {
        this.data = data;
    }

    public b getData() {
        return data;
    }
}
