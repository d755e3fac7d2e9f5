/*
 * Comparator that puts map entries in ascending order of value, as PriorityMap uses it.
 */
package app.util;

import java.util.Comparator;
import java.util.Map.Entry;

import kotlin.comparisons.ComparisonsKt;

// Orders map entries by their integer values.
public final class PriorityComparator implements Comparator {
   /**
    * Non-Integer values throw ClassCastException, and a null value sorts before any number.
    */
   public final int compare(Object o1, Object o2) {
      Entry first = (Entry)o1;
      Entry second = (Entry)o2;
      return ComparisonsKt.compareValues((Integer)first.getValue(), (Integer)second.getValue());
   }
}
