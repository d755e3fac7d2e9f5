/*
 * Wraps a map from keys to numeric priorities and exposes only the keys whose priority is above
 * zero, either as a set or as a deque ordered by priority. Both public methods filter through
 * positiveEntries on every call, so they reflect the map's contents at that moment.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PriorityMap {
   private final Map priorityValues;

   /**
    * The map is kept by reference, not copied, so later changes by its owner show up in later
    * calls.
    */
   public PriorityMap(Map priorityValues) {
      Intrinsics.checkNotNullParameter(priorityValues, "priorityValues");
      this.priorityValues = priorityValues;
   }

   public final Set positiveKeys() {
      Iterable entries = this.positiveEntries();
      Collection keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Entry entry = (Entry)item;
         Object key = entry.getKey();
         keys.add(key);
      }

      return CollectionsKt.toSet(keys);
   }

   // Keys of the positive entries, ordered by ascending priority.
   public final ArrayDeque sortedKeys() {
      // For {a=3, b=0, c=1, d=-2} this yields the deque [c, a]; sortedWith is stable, so equal
      // priorities keep the map's iteration order.
      Iterable sortedEntries = CollectionsKt.sortedWith(this.positiveEntries(), new PriorityComparator());
      Collection keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
      Iterator iterator = sortedEntries.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Entry entry = (Entry)item;
         Object key = entry.getKey();
         keys.add(key);
      }

      List keyList = CollectionsKt.toMutableList(keys);
      return new ArrayDeque(keyList);
   }

   private final Iterable positiveEntries() {
      Iterable entries = this.priorityValues.entrySet();
      Collection positive = new ArrayList();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Entry entry = (Entry)element;
         Number value = (Number)entry.getValue();
         // Zero and negative priorities are excluded alike.
         if (value.intValue() > 0) {
            positive.add(element);
         }
      }

      return positive;
   }
}
