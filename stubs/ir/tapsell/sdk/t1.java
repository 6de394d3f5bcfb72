// Stand-in for the ad SDK's ad server client: no network here, it logs what it would send.
package ir.tapsell.sdk;

import android.content.Context;
import android.util.Log;

import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.purchaseUtil.a;

import java.util.List;

public class t1 {
    public static void a(IabInventoryModel model, Context context, o0<Void, DefaultErrorModel> callback) {
        List<a> records = model.getData().a;
        StringBuilder s = new StringBuilder("Sending inventory of " + records.size() + " records:");
        for (a r : records) {
            s.append(' ').append(r.productId);
        }
        Log.i("t1", s.toString());
        callback.b(null, null);
    }
}
