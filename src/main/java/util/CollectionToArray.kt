/*
 * Copies a collection's elements into an array by walking its iterator rather than trusting size
 * alone. Each overload allocates from size, grows the array when the iterator yields more elements
 * and trims it when it yields fewer. The typed overload reuses the caller's array when it is large
 * enough, otherwise allocating one with the same component type.
 */
package util

import java.util.Arrays

/**
 * Utility function to convert a Collection to an Array.
 */

private val EMPTY: Array<Any?> = arrayOf<Any?>()

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY
    }
    val it = this.iterator()
    if (!it.hasNext()) return EMPTY

    var elementData: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        elementData[i++] = it.next()
        if (i >= elementData.size) {
            if (!it.hasNext()) return elementData

            // Grows by about half: i = 10 gives (31 ushr 1) = 15; if i * 3 + 1 overflows, the
            // result is not above i, so the size caps at Int.MAX_VALUE - 2 or throws.
            val newCapacity = (i * 3 + 1) ushr 1
            val newSize = if (newCapacity > i)
                newCapacity
            else
                if (i >= Int.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                else
                    Int.MAX_VALUE - 2
            elementData = Arrays.copyOf(elementData, newSize)
        } else if (!it.hasNext()) {
            // Fewer elements arrived than size reported, so the copy is trimmed to i.
            return Arrays.copyOf(elementData, i)
        }
    }
}

fun <T> Collection<T>.toArray(a: Array<T?>): Array<T?> {
    @Suppress("NAME_SHADOWING") var a = a
    var r: Array<T?> =
        if (a.size >= this.size) {
            a
        } else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(a.javaClass.componentType, this.size) as Array<T?>
        }

    val size = this.size
    if (size == 0) {
        if (a.size > 0) a[0] = null
        return a
    }

    val it = this.iterator()
    if (!it.hasNext()) {
        if (a.size > 0) a[0] = null
        return a
    }
    var i = 0

    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) return r

            val newCapacity = (i * 3 + 1) ushr 1
            val newSize = if (newCapacity > i)
                newCapacity
            else
                if (i >= Int.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                else
                    Int.MAX_VALUE - 2
            @Suppress("UNCHECKED_CAST")
            r = Arrays.copyOf(r, newSize) as Array<T?>
        } else if (!it.hasNext()) {
            if (r === a) {
                // The caller's array had spare room, so the slot after the last copied element is
                // set to null to mark where they end.
                a[i] = null // null-terminate
                return a
            } else {
                return Arrays.copyOf(r, i)
            }
        }
    }
}
