/*
 * Answers binder transactions for the extraction service interface by reading a Bundle and a
 * callback binder from each parcel, and acts only when PlayStoreVerifier.isAvailable holds and the
 * calling uid's packages include com.android.vending. Transaction 2 either starts extraction or
 * stops it, based on the Bundle's action_type. Starting stores the callback and a built
 * notification on the shared ExtractionServiceConnection, then binds ExtractionForegroundService
 * through that connection. Transaction 3 deletes the whole pack storage root and replies on the
 * callback. Any other code returns false to report it as unhandled.
 */
package app.oblanex.extraction;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.internal.BinderStub;
import app.playcore.internal.ExtractionCallbackProxy;
import app.playcore.internal.Logger;
import app.playcore.internal.ParcelHelper;
import app.playcore.internal.PlayStoreVerifier;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

import java.util.Arrays;

/** Implements the IAssetPackExtractionService AIDL interface. */
public final class AssetPackExtractionServiceStub extends BinderStub {
  public final Context context;
  public final PackStorage assetPackStorage;
  public final com.google.android.play.core.assetpacks.a_2 extractionStateController;
  /**
   * Shared by every start and stop request, so each call replaces the callback it holds.
   */
  public final ExtractionServiceConnection extractionServiceConnection;
  public final ServiceStateHelper serviceStateHelper;
  public final Logger logger;

  public AssetPackExtractionServiceStub(
          Context context,
          PackStorage assetPackStorage,
          com.google.android.play.core.assetpacks.a_2 extractionStateController,
          ExtractionServiceConnection extractionServiceConnection,
          ServiceStateHelper serviceStateHelper) {
    super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    this.logger = new Logger("AssetPackExtractionService", 0);
    this.context = context;
    this.assetPackStorage = assetPackStorage;
    this.extractionStateController = extractionStateController;
    this.extractionServiceConnection = extractionServiceConnection;
    this.serviceStateHelper = serviceStateHelper;
  }

  @Override
  public final boolean dispatchTransaction(int transactionCode, Parcel parcel) throws RemoteException {
    Bundle argumentBundle;
    ExtractionCallbackProxy callback;
    boolean isClientAuthorized = false;
    switch (transactionCode) {
      case 2:
        // Arguments are read in the order they were written: the Bundle first, then the callback
        // binder.
        argumentBundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        IBinder binder = parcel.readStrongBinder();
        if (binder != null) {
          // queryLocalInterface returns the local object when the caller shares this process, so
          // that object is reused; a remote binder gets wrapped in a new proxy instead.
          IInterface iface = binder.queryLocalInterface(
                  "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
          if (iface instanceof ExtractionCallbackProxy) {
            callback = (ExtractionCallbackProxy) iface;
          } else {
            callback = new ExtractionCallbackProxy(binder);
          }
        } else {
          callback = null;
        }
        // Runs only after both arguments have been consumed from the parcel.
        ParcelHelper.finishReading(parcel);
        // Holding the stub's lock keeps concurrent start and stop requests from interleaving their
        // changes to the shared connection.
        synchronized (this) {
          this.logger.info("updateServiceState AIDL call", new Object[0]);
          boolean clientAuthorized;
          String[] packagesForUid;
          // getPackagesForUid can return null for an unknown uid, which counts as unauthorized.
          // Binder.getCallingUid is only meaningful here because the transaction is still in
          // progress.
          if (PlayStoreVerifier.isAvailable(this.context)
                  && (packagesForUid = this.context.getPackageManager().getPackagesForUid(Binder.getCallingUid())) != null
                  && Arrays.asList(packagesForUid).contains("com.android.vending")) {
            clientAuthorized = true;
          } else {
            clientAuthorized = false;
          }

          if (clientAuthorized) {
            // getInt yields 0 when the key is absent, so a Bundle without action_type takes the
            // unknown-action branch.
            int actionType = argumentBundle.getInt("action_type");
            // The callback is stored before branching, so both start and stop see the latest one.
            this.extractionServiceConnection.setCallback(callback);
            if (actionType == 1) {
              this.serviceStateHelper.prepare(argumentBundle);
              this.extractionStateController.b(true);
              // prepare runs before build on the same Bundle, and the notification is set on the
              // connection before bindService is called.
              this.extractionServiceConnection.notification = this.serviceStateHelper.build(argumentBundle);
              Intent intent = new Intent(this.context, ExtractionForegroundService.class);
              this.context.bindService(intent, this.extractionServiceConnection, Context.BIND_AUTO_CREATE);
            } else if (actionType == 2) {
              this.extractionStateController.b(false);
              this.extractionServiceConnection.stop();
            } else {
              // Unknown actions are logged and reported through the callback with an empty Bundle.
              this.logger.warn("Unknown action type received: %d", actionType);
              callback.notifyError(new Bundle());
            }
          } else {
            callback.notifyError(new Bundle());
          }
        }
        return true;
      case 3:
        argumentBundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        IBinder binder2 = parcel.readStrongBinder();
        if (binder2 != null) {
          IInterface iface = binder2.queryLocalInterface(
                  "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
          if (iface instanceof ExtractionCallbackProxy) {
            callback = (ExtractionCallbackProxy) iface;
          } else {
            callback = new ExtractionCallbackProxy(binder2);
          }
        } else {
          callback = null;
        }
        ParcelHelper.finishReading(parcel);
        this.logger.info("clearAssetPackStorage AIDL call", new Object[0]);
        String[] callerPackages;
        // Unlike transaction 2, this check and the deletion run without holding the stub's lock.
        if (PlayStoreVerifier.isAvailable(this.context)
                && (callerPackages = this.context.getPackageManager().getPackagesForUid(Binder.getCallingUid())) != null
                && Arrays.asList(callerPackages).contains("com.android.vending")) {
          isClientAuthorized = true;
        }

        if (isClientAuthorized) {
          // Removes the entire storage root, so every pack is deleted, not just one.
          PackStorage.deleteRecursively(this.assetPackStorage.getRootDirectory());
          Bundle resultBundle = new Bundle();
          // The reply is built by hand: writeInt(1) is the AIDL marker for a non-null Parcelable,
          // and the empty Bundle follows it before the parcel is sent as transaction 4.
          Parcel resultParcel = callback.obtainData();
          resultParcel.writeInt(1);
          resultBundle.writeToParcel(resultParcel, 0);
          callback.transact(4, resultParcel);
          return true;
        } else {
          callback.notifyError(new Bundle());
          return true;
        }
      default:
        return false;
    }
  }
}
