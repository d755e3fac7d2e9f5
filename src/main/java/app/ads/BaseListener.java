/*
 * Visitor-style callback interface with one visit overload per argument type, including the
 * request format and an AdRequest. It also has two boolean hooks, and every method returns an
 * untyped Object.
 */
package app.ads;

import ads_mobile_sdk.RequestAdFormat;
import ads_mobile_sdk.rd1;
import ads_mobile_sdk.rm2;
import ads_mobile_sdk.s41;
import ads_mobile_sdk.vl2;

public interface BaseListener {
    Object visit(RequestAdFormat requestType);

    Object visit(vl2 value);

    Object visit(com.google.android.libraries.ads.mobile.sdk.common.AdRequest value);

    Object visit(rm2 value);

    Object visit(rd1 value);

    Object visit(s41 value);

    Object visit(ads_mobile_sdk.b6_2 value);

    Object visitBoolean(boolean flag);

    Object visitSecondaryBoolean(boolean flag);
}
