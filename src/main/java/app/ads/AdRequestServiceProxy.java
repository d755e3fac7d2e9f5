/*
 * Binder client proxy that packs a StringRequestParcel and an optional callback binder into a
 * Parcel, sends it as transaction 8, and rethrows any exception the remote side reports.
 */
package app.ads;

import ads_mobile_sdk.StringRequestParcel;
import ads_mobile_sdk.BinderCallback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdRequestServiceProxy extends ads_mobile_sdk.BinderProxyBase implements AdRequestService {
   public AdRequestServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.request.IAdRequestService");
   }

   public final void sendRequest(StringRequestParcel request, BinderCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      int marker = ParcelUtils.MARKER;
      // The 1 marks a present parcelable ahead of its body; a null request fails inside
      // writeToParcel.
      data.writeInt(1);
      request.writeToParcel(data, 0);
      if (callback == null) {
         data.writeStrongBinder((IBinder)null);
      } else {
         data.writeStrongBinder(callback);
      }

      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(8, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }

   }
}
