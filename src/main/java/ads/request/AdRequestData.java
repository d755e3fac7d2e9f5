/*
 * Getters shared by both request types for their extra request data.
 */
package ads.request;

import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;

import java.util.List;

public interface AdRequestData {
   VideoOptions getVideoOptions();

   List getAssets();

   boolean isTestRequest();

   AdSize getAdSize();
}
