/*
 * Base Binder for a service interface that registers itself as the local implementation under the
 * given descriptor. onTransact first calls routeToSuperOrEnforceInterface, and if that returns
 * false it hands the call to dispatchTransaction, which subclasses override and which returns
 * false here.
 */
package com.google.vr.sdk.common.deps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b extends Binder implements IInterface {
    public b(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        return this.routeToSuperOrEnforceInterface(code, in, out, flags)?true:this.dispatchTransaction(code, in, out, flags);
    }

    public boolean routeToSuperOrEnforceInterface(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes above the user transaction range are handled by Binder itself
        if(code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        } else {
            // For codes in the user range, reads the caller's interface token and checks it
            // against this binder's descriptor before dispatch.
            in.enforceInterface(this.getInterfaceDescriptor());
            return false;
        }
    }
}
