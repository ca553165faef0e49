/*
 * Server-side Binder base that returns itself as its binder and routes incoming calls to
 * dispatchTransaction, which subclasses override.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ReferrerStub extends Binder implements IInterface {
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i3) throws RemoteException {
        // Codes above 16777215, Binder's last user transaction code, try the built-in handling
        // first. Lower codes must carry a matching interface token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i3)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2);
    }
}
