package ads.request;

import com.google.android.libraries.ads.mobile.sdk.common.a0_2;

import java.util.List;

/**
 * Both AdRequest and AdSignalRequest implement this, so either can be read the same way.
 */
public interface AdRequestData {
   a0_2 getVideoOptions();

   List getAssets();

   boolean isTestRequest();

   AdSize getAdSize();
}
