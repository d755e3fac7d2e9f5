/*
 * Supplies the themes the app offers as two lists: a standard one headed by the default Theme with
 * five named themes after it, and an AMOLED one of four themes. Every named entry goes through
 * theme(), which spreads its eight colours over the Theme constructor's twelve colour slots.
 */
package app.palette;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import app.theme.Theme;

/**
 * The theme packs: the standard themes everyone has and the AMOLED pack (black backgrounds) sold
 * as "amoled_themes".
 */
public final class ThemeRepository {

    /**
     * The private constructor allows no instances, so the class is used only through its static
     * methods.
     */
    private ThemeRepository() {
    }

    public static List<Theme> standardThemes(Context context) {
        // Arrays.asList returns a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException, and a caller that wants to extend it must copy it first.
        return Arrays.asList(
                new Theme(),
                theme("Sea", 0xFFE8F1F5, 0xFF1F3440, 0xFF6B8794, 0xFF2A7FA8, 0xFFC3D6DF, 0xFF2F4A58, 0xFFD3E4EC, 0xFFFFFFFF),
                theme("Forest", 0xFFE9F0E4, 0xFF26331F, 0xFF6E7F62, 0xFF4C8A3A, 0xFFC7D5BD, 0xFF34462B, 0xFFD8E4CF, 0xFFFFFFFF),
                theme("Rose", 0xFFF7E9EC, 0xFF40232B, 0xFF92707A, 0xFFB8456A, 0xFFE3C5CD, 0xFF5A3340, 0xFFEFD6DC, 0xFFFFFFFF),
                theme("Night", 0xFF1E2430, 0xFFE6E9EF, 0xFF9AA3B2, 0xFFF0A23C, 0xFF3A4354, 0xFFC4CAD6, 0xFF2B3342, 0xFF1E2430),
                theme("Dusk", 0xFF2A2233, 0xFFEDE4F2, 0xFFA597B0, 0xFFB98AE0, 0xFF463B52, 0xFFCFC2DA, 0xFF372D42, 0xFF2A2233));
    }

    public static List<Theme> amoledThemes(Context context) {
        return Arrays.asList(
                theme("Amoled Ember", 0xFF000000, 0xFFF2F2F2, 0xFF9E9E9E, 0xFFFF7A3D, 0xFF2E2E2E, 0xFFBDBDBD, 0xFF161616, 0xFF000000),
                theme("Amoled Mint", 0xFF000000, 0xFFEFFAF5, 0xFF94A8A0, 0xFF3DDC97, 0xFF263530, 0xFFB5CCC3, 0xFF0F1A16, 0xFF000000),
                theme("Amoled Sky", 0xFF000000, 0xFFF0F6FF, 0xFF96A3B5, 0xFF4DA3FF, 0xFF232E3D, 0xFFB6C4D6, 0xFF0E1622, 0xFF000000),
                theme("Amoled Violet", 0xFF000000, 0xFFF6F0FF, 0xFFA79CB8, 0xFFB388FF, 0xFF2F2640, 0xFFC9BCDF, 0xFF171022, 0xFF000000));
    }

    /** A theme from its main colours; prompt, stroke and icon colours follow from them. */
    private static Theme theme(String name, long background, long text, long secondaryText, long accent,
                               long line, long grid, long circle, long highlightText) {
        // The hex literals are ints widened to long, so casting back keeps their low 32 bits and
        // returns each one unchanged. Accent, circle, line and secondaryText each fill two of the
        // slots.
        return new Theme(name, false, (int) background, (int) text, (int) secondaryText, (int) accent,
                (int) line, (int) grid, (int) circle, (int) accent, (int) highlightText, (int) circle,
                (int) line, (int) secondaryText);
    }
}
