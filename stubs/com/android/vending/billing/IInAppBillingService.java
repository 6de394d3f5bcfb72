// Stand-in for the store app's in-app billing v3 AIDL interface: in-process only, no remote proxy.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String D = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, D);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            // For a binder from another process, queryLocalInterface gives null, so this returns
            // null, whereas generated AIDL code wraps such a binder in a Proxy.
            return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(D);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
