/*
 * Marker interface that adds nothing to Android's IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
