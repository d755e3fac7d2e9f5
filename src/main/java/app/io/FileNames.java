package app.io;

import db.Intrinsics;

import java.io.File;

import text.Strings;

abstract class FileNames extends FileNameBase {
    public static String nameWithoutExtension(File file) {
        // Fails on a null file before its name is read.
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return Strings.substringAfterLast(name, '.', "");
    }
}
