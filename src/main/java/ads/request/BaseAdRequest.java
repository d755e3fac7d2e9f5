/*
 * Marker interface that adds no members to the library type it extends.
 */
package ads.request;

import com.google.android.libraries.ads.mobile.sdk.common.a_2;

public interface BaseAdRequest extends a_2 {
}
