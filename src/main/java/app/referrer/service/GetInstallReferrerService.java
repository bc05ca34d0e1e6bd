/*
 * Declares a Binder interface with one call that sends a Bundle and gets a Bundle back:
 * Stub.asInterface resolves an IBinder to an in-process implementation or to a Proxy, and the
 * Proxy writes the argument into a Parcel, hands it to transactAndGetReply and reads the reply
 * Bundle.
 */
package app.referrer.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BaseProxy;
import app.binder.BaseStub;
import app.binder.ParcelCodecs;

public interface GetInstallReferrerService extends IInterface {
    abstract class Stub extends BaseStub implements GetInstallReferrerService {
        // Uses the in-process implementation when there is one, otherwise a remote proxy.
        public static GetInstallReferrerService asInterface(IBinder iBinder) {
            // A null binder gives a null result, so callers must check before calling
            // getInstallReferrer.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface matches on this exact descriptor string, which must stay
            // identical to the one Proxy passes to its superclass.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return queryLocalInterface instanceof GetInstallReferrerService ? (GetInstallReferrerService) queryLocalInterface : new Proxy(iBinder);
        }

        public static class Proxy extends BaseProxy implements GetInstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public final Bundle getInstallReferrer(Bundle params) throws RemoteException {
                Parcel data = obtainData();
                ParcelCodecs.writeParcelable(data, params);
                Parcel reply = transactAndGetReply(data);
                Bundle result = ParcelCodecs.createParcelable(reply, Bundle.CREATOR);
                // The Bundle is read out before the reply Parcel is recycled, because a recycled
                // Parcel may be reused.
                reply.recycle();
                return result;
            }
        }
    }

    Bundle getInstallReferrer(Bundle params) throws RemoteException;
}
