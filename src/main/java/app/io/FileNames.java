/*
 * Gives the part of a file's name before its extension.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.text.StringsKt;

abstract class FileNames extends FileNameBase {
    public static String nameWithoutExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Cuts at the last dot, and a name with no dot is returned whole: "a.tar.gz" gives
        // "a.tar", "README" gives "README".
        return StringsKt.substringBeforeLast(name, '.', name);
    }
}
