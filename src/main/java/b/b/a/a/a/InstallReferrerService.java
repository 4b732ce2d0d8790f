package b.b.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    public static abstract class Stub extends Binder implements InstallReferrerService {

        /**
         * Used when the binder lives in another process; each call packs its argument into a
         * Parcel and sends one transaction.
         */
        private static class Proxy implements InstallReferrerService {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side checks, or the call
                    // is rejected there.
                    obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A 1/0 marker comes before the Bundle so the receiver can tell a null
                    // argument from a present one.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 1 must stay in step with the service's method numbering; flag 0 makes
                    // this a blocking call that waits for the reply.
                    remote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception sent back by the service before any result is read.
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    // Both parcels return to the pool on every path, including a thrown
                    // RemoteException.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, the local object when it already implements this
         * interface in-process, and a Proxy otherwise.
         */
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof InstallReferrerService)) ? new Proxy(iBinder) : (InstallReferrerService) queryLocalInterface;
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
