/*
 * Binder interface for asking a remote service for install-referrer data, taking one Bundle in and
 * giving one Bundle back. Stub.asInterface turns an IBinder into a usable implementation. Its
 * private Proxy marshals each call into Parcels, sends it with transaction code 1 and unmarshals
 * the reply.
 */
package com.google.android.finsky.externalreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGetInstallReferrerService extends IInterface {

    public static abstract class Stub extends Binder implements IGetInstallReferrerService {

        private static class Proxy implements IGetInstallReferrerService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Written first and identical to the descriptor asInterface queries; a 1 or 0
                    // flag then tells whether a Bundle follows.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side reported, before the result flag is
                    // read.
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IGetInstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A same-process object that already implements the interface is returned as it is;
            // anything else is wrapped in a Proxy.
            return (local == null || !(local instanceof IGetInstallReferrerService)) ? new Proxy(binder) : (IGetInstallReferrerService) local;
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
