package app.ads;

import ads_mobile_sdk.yv1;

import android.graphics.Color;

import db.n_2;

/**
 * Reads an {r,g,b} object as a packed color.
 */
public abstract class ColorParser {
    /**
     * Returns null when json is null, the key is missing, or any channel fails to read.
     */
    public static final Integer readColor(y7.j_2 json, String key) {
        int i = yv1.h;

        Integer resultInt = null;
        try {
            n_2.f(key, "key");

            y7.j_2 color;
            if (json != null) {
                try {
                    color = json.L(key);
                } catch (Exception ex) {
                    color = null;
                }
            } else {
                color = null;
            }

            if (color != null) {
                n_2.f(color, "<this>");
                n_2.f("r", "key");
                int r = color.J("r").d();

                n_2.f(color, "<this>");
                n_2.f("g", "key");
                int g = color.J("g").d();

                n_2.f(color, "<this>");
                n_2.f("b", "key");
                int b = color.J("b").d();
                // Color.rgb sets alpha to 255, so {r:255,g:0,b:0} gives 0xFFFF0000.
                resultInt = Color.rgb(r, g, b);
            }
        } catch (Exception _) {
        }
        return resultInt;
    }
}
