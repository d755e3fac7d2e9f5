/*
 * Builds an app-open ad by constructing an AdComponent from the root ads component and the
 * request, with format APP_OPEN and two false flags. What its adProvider supplies is cast to
 * InternalAppOpenAd.
 */
package app.ads;

import ads_mobile_sdk.RootComponent;
import ads_mobile_sdk.RootComponentHolder;
import ads_mobile_sdk.RequestAdFormat;
import ads_mobile_sdk.InternalAppOpenAd;
import ads_mobile_sdk.AdComponent;

public final class AppOpenAdFactory {
    public static InternalAppOpenAd createAppOpenAd(com.google.android.libraries.ads.mobile.sdk.common.AdRequest requestConfig) {
        JsonConstants.INSTANCE.getClass();
        RootComponent component = ((RootComponent) RootComponentHolder.component.getValue()).adsComponent;
        // getClass() dereferences requestConfig, so a null request throws NullPointerException
        // before any component is built.
        requestConfig.getClass();
        RequestAdFormat adType = RequestAdFormat.APP_OPEN;
        Boolean flag = Boolean.FALSE;

        return (InternalAppOpenAd) new AdComponent(component, requestConfig, requestConfig, adType, flag, flag).adProvider.get();
    }
}
