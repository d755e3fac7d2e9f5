// Stand-in for an internal interface of the Google Mobile Ads SDK (named i5.t_2 in the code): a map of ad modifiers
// (only has to be a java.util.Map).
package i5;

import java.util.Map;

public interface t_2 extends Map {
}
