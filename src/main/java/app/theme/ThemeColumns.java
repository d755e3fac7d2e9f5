/*
 * Defines the content URI for theme data: the provider's base URI with a "theme" path segment
 * appended.
 */
package app.theme;

import android.net.Uri;
import android.provider.BaseColumns;

import provider.SudokuProvider;

public abstract class ThemeColumns implements BaseColumns {
    public static final Uri themeUri = SudokuProvider.BASE_CONTENT_URI.buildUpon().appendPath("theme").build();
}
