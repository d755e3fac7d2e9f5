// Stand-in for an internal class of the Google Mobile Ads SDK: the creator of root traces; openRootTrace(creator,
// name, attributes, traceMeta, child) opens a root trace section.
package ads_mobile_sdk;

import java.util.List;

public class RootTraceCreator {
    public static TraceSection openRootTrace(RootTraceCreator creator, TraceSectionName name, List attributes, TraceMetaSet traceMeta, boolean child) {
        return new TraceSection();
    }
}
