/*
 * Marker interface that combines two library interfaces and adds no members.
 */
package ads.request;

import com.google.android.libraries.ads.mobile.sdk.common.e_2;
import com.google.android.libraries.ads.mobile.sdk.common.v_2;

public interface ExtendedAdRequest extends e_2, v_2 {
}
