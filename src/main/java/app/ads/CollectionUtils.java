/*
 * Static helpers that size a LinkedHashMap, detect duplicate list elements and create a list
 * presized for a count.
 */
package app.ads;

import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class CollectionUtils {
   public static LinkedHashMap createLinkedHashMap(int expectedSize) {
      int capacity;
      // Small sizes get one extra slot. Larger ones are divided by the 0.75 default load factor so
      // that expectedSize entries fit without a resize: 12 gives (int)(16 + 1) = 17. Sizes below
      // -1 yield a negative capacity, which the LinkedHashMap constructor rejects.
      if (expectedSize < 3) {
         capacity = expectedSize + 1;
      } else if (expectedSize < Ints.MAX_POWER_OF_TWO) {
         capacity = (int)((float)expectedSize / 0.75F + 1.0F);
      } else {
         capacity = Integer.MAX_VALUE;
      }

      return new LinkedHashMap(capacity);
   }

   public static boolean hasDuplicates(List<?> list) {
      if (list.size() < 2) {
         return false;
      } else {
         // Equality follows equals and hashCode; for [a, b, a] the set holds 2 elements against a
         // list size of 3, so the result is true.
         HashSet set = new HashSet(list);
         boolean duplicated;
         if (list.size() != set.size()) {
            duplicated = true;
         } else {
            duplicated = false;
         }

         return duplicated;
      }
   }

   public static List createList(int size) {
      Object list;
      // Size 0 returns the shared immutable empty list, so adding to it throws; any other size
      // gives a mutable ArrayList with that initial capacity.
      if (size == 0) {
         list = Collections.EMPTY_LIST;
      } else {
         list = new ArrayList(size);
      }

      return (List)list;
   }
}
