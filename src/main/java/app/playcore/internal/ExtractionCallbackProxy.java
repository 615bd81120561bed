/*
 * Client side of the extraction service's callback interface: wraps the caller's binder and sends
 * it one-way transactions whose data parcels start with the callback's interface token.
 */
package app.playcore.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ExtractionCallbackProxy implements IInterface {
    public static final String DESCRIPTOR =
            "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback";
    /** Transaction code of notifyError. */
    public static final int ERROR = 3;
    private final IBinder remote;

    public ExtractionCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends the parcel one-way and recycles it. */
    public void transact(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    public void notifyError(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        transact(ERROR, data);
    }
}
