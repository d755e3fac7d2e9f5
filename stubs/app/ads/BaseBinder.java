// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.BaseBinder in the code): the base of
// a binder stub, made with its interface descriptor.
package app.ads;

import android.os.Binder;

public class BaseBinder extends Binder {
    public BaseBinder(String descriptor) {
    }
}
