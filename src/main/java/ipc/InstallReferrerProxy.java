/*
 * Client-side Binder proxy for a remote install-referrer service. Subclasses get a request from
 * newRequestParcel, write their arguments, and pass it to transactAndReadParcel for the reply.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    protected InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The interface token lets the receiving stub check the caller's descriptor.
     */
    protected final Parcel newRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    /**
     * Sends transaction code 1 synchronously and returns the reply, which the caller must recycle.
     * The request is recycled in the finally block and must not be reused.
     */
    protected final Parcel transactAndReadParcel(Parcel parcel) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.remote.transact(1, parcel, parcelObtain, 0);
                // Rethrows any exception the remote side wrote into the reply.
                parcelObtain.readException();
            } catch (RuntimeException e2) {
                parcelObtain.recycle();
                throw e2;
            } finally {
                parcel.recycle();
            }
            return parcelObtain;
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Never returns. The declared return type only lets callers write throw sneakyThrow(e).
        throw (T) throwable;
    }
}
