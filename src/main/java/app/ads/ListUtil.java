/*
 * Appends each element of an Iterable to a List and rejects nulls. On the first null, every
 * element appended during the call is removed and a NullPointerException reports its position.
 * Collections pre-size ArrayList and ProtoList targets. Random-access lists are walked by index
 * and other iterables by iterator. Values implementing Feature go straight to addAll without null
 * checks.
 */
package app.ads;

import ads_mobile_sdk.ProtoInternal;
import ads_mobile_sdk.ProtoList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class ListUtil implements Cloneable {

    public static void addAll(Iterable values, List target) {
        ProtoInternal.checkNotNull(values);
        if (values instanceof Feature) {
            target.addAll((Collection) values);
            return;
        }
        if (values instanceof Collection) {
            // Grows capacity once up front for ArrayList and ProtoList targets.
            int size = ((Collection) values).size();
            if (target instanceof ArrayList) {
                ((ArrayList) target).ensureCapacity(target.size() + size);
            } else if (target instanceof ProtoList) {
                ((ProtoList) target).ensureCapacity(target.size() + size);
            }
        }
        // start marks where this call's additions begin, so a rollback leaves the target's earlier
        // contents in place.
        int start = target.size();
        if (values instanceof List) {
            if (!(values instanceof RandomAccess)) {
                for (Object value : values) {
                    if (value != null) {
                        target.add(value);
                    } else {
                        rollbackAndThrow(start, target);
                    }
                }
                return;
            }
            List list = (List) values;
            // Size is read once, and indexed get avoids creating an iterator for RandomAccess
            // lists.
            int count = list.size();
            for (int i = 0; i < count; i++) {
                Object value = list.get(i);
                if (value != null) {
                    target.add(value);
                } else {
                    rollbackAndThrow(start, target);
                }
            }
            return;
        }
        for (Object value : values) {
            if (value != null) {
                target.add(value);
            } else {
                rollbackAndThrow(start, target);
            }
        }
    }

    // Removes the elements added since start, then reports the null element's index.
    public static void rollbackAndThrow(int start, List target) {
        // The index is relative to this call, e.g. a target that held 3 items and then gained 2
        // has size 5, minus start 3, so index 2.
        String message = "Element at index " + (target.size() - start) + " is null.";
        // Removes from the end downward so each remaining index stays valid.
        for (int i = target.size() - 1; i >= start; i--) {
            target.remove(i);
        }
        throw new NullPointerException(message);
    }
}
