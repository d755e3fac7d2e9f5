// Stand-in for a map class of the collection library the Google Mobile Ads SDK carries (named app.collect.t_2 in
// the code): a map of ad modifiers; it only has to be a java.util.Map.
package app.collect;

import java.util.Map;

public interface t_2 extends Map {
}
