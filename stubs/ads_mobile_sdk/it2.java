// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.it2 in the code): the creator
// of root traces; a(creator, name, attributes, traceMeta, child) opens a root trace section.
package ads_mobile_sdk;

import java.util.List;

public class it2 {
    public static wd3 a(it2 creator, wu0 name, List attributes, le3 traceMeta, boolean child) {
        return new wd3();
    }
}
