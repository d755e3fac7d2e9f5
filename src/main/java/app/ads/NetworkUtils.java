/*
 * Reads network and telephony state for a Context through ConnectivityManager and
 * TelephonyManager. Methods that need ACCESS_NETWORK_STATE or a phone-state permission check it
 * first through hasPermission. When it is missing, they return a fallback (-1, false or
 * NETWORK_TYPE_UNKNOWN) without calling the service. getNetworkOperator and getPhoneType do no
 * permission check.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkUtils {
   public static final int getNetworkType(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int state;
      if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
         ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
         NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
         // The result is the position of the state within NetworkInfo.DetailedState; -1 marks both
         // a missing permission and no active network, so callers cannot tell those cases apart.
         state = activeNetworkInfo != null ? activeNetworkInfo.getDetailedState().ordinal() : -1;
      } else {
         state = -1;
      }

      return state;
   }

   // 以太网返回9,WiFi返回1,蜂窝返回0,其余返回-1
   public static final int getTransportType(Context context, NetworkCapabilities networkCapabilities) {
      Intrinsics.checkNotNullParameter(context, "context");
      int transport;
      if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
         // A null capabilities object returns -1, the same value as a missing permission.
         if (networkCapabilities == null) {
            return -1;
         }

         // Transports are tested in the order ethernet, WiFi, cellular, so a network that reports
         // several gets the first match. The values returned are ConnectivityManager TYPE_*
         // constants, not the NetworkCapabilities TRANSPORT_* ones.
         if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transport = ConnectivityManager.TYPE_ETHERNET;
            return transport;
         }

         if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            transport = ConnectivityManager.TYPE_WIFI;
            return transport;
         }

         if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transport = ConnectivityManager.TYPE_MOBILE;
            return transport;
         }
      }

      transport = -1;
      return transport;
   }

   public static final boolean hasPermission(Context context, String permissionName) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permissionName, "permissionName");
      boolean granted;
      // Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, gives false.
      if (context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }

   public static final String getNetworkOperator(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The operator string is checked non-null, so a null from TelephonyManager throws with the
      // message getNetworkOperator(...); an empty string passes through.
      String networkOperator = context.getSystemService(TelephonyManager.class).getNetworkOperator();
      Intrinsics.checkNotNullExpressionValue(networkOperator, "getNetworkOperator(...)");
      return networkOperator;
   }


   public static final int getDataNetworkType(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int networkType;
      // Access is granted by READ_PHONE_STATE on any version, or by READ_BASIC_PHONE_STATE on
      // Android 13 (TIRAMISU) and later. Otherwise NETWORK_TYPE_UNKNOWN is returned without a
      // query; for example, API 31 with only the basic permission still gets UNKNOWN.
      if (!hasPermission(context, "android.permission.READ_PHONE_STATE") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE"))) {
         networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
      } else {
         networkType = context.getSystemService(TelephonyManager.class).getDataNetworkType();
      }

      return networkType;
   }

   public static final int getPhoneType(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context.getSystemService(TelephonyManager.class).getPhoneType();
   }

   public static final boolean isNetworkMetered(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      boolean metered;
      if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
         // Without ACCESS_NETWORK_STATE the result is false, the same value an unmetered network
         // gives.
         metered = context.getSystemService(ConnectivityManager.class).isActiveNetworkMetered();
      } else {
         metered = false;
      }

      return metered;
   }
}
