/*
 * A Binder that owns its interface descriptor: each call transaction must carry that descriptor
 * and is handed with its data parcel to dispatchTransaction; system transactions go to Binder.
 */
package app.playcore.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data) throws RemoteException;
}
