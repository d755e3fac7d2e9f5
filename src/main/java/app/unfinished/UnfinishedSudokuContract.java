/*
 * Gives the URI for unfinished-game rows: the provider's base content URI with the segment
 * unfinished appended.
 */
package app.unfinished;

import android.net.Uri;
import android.provider.BaseColumns;

import provider.SudokuProvider;

public abstract class UnfinishedSudokuContract implements BaseColumns {

    public static final Uri CONTENT_URI =
            SudokuProvider.BASE_CONTENT_URI.buildUpon()
                    .appendPath("unfinished")
                    .build();
}
