/*
 * Reads an RGB color stored under a key as a nested JSON object with integer fields r, g and b. It
 * returns an opaque packed Android color, or null whenever anything along the way fails.
 */
package app.ads;

import ads_mobile_sdk.ColorParserState;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorParser {
    public static final Integer readColor(com.google.gson.JsonObject json, String key) {
        int i = ColorParserState.h;

        Integer resultInt = null;
        try {
            Intrinsics.checkNotNullParameter(key, "key");

            com.google.gson.JsonObject color;
            // A null json object, or a key whose value is not a JSON object, makes color null, so
            // the method returns null.
            if (json != null) {
                try {
                    color = json.getAsJsonObject(key);
                } catch (Exception ex) {
                    color = null;
                }
            } else {
                color = null;
            }

            if (color != null) {
                Intrinsics.checkNotNullParameter(color, "<this>");
                Intrinsics.checkNotNullParameter("r", "key");
                // A missing r, g or b makes get return null and the next call throw. The outer
                // catch turns that into a null result, as it does for non-numeric values.
                int r = color.get("r").getAsInt();

                Intrinsics.checkNotNullParameter(color, "<this>");
                Intrinsics.checkNotNullParameter("g", "key");
                int g = color.get("g").getAsInt();

                Intrinsics.checkNotNullParameter(color, "<this>");
                Intrinsics.checkNotNullParameter("b", "key");
                int b = color.get("b").getAsInt();
                // Color.rgb sets alpha to 0xFF, so r=255, g=0, b=0 gives 0xFFFF0000 (opaque red).
                resultInt = Color.rgb(r, g, b);
            }
        } catch (Exception e) {
        }
        // Still null unless all three channels were read.
        return resultInt;
    }
}
