/*
 * Defines the app's schema of four tables at version 1, in a database file named sudoku.db. get
 * hands out one shared helper per application context. customSudokuDao wraps the helper's writable
 * database, so the file is opened, or created through onCreate, on the first such call rather than
 * when the helper is built.
 */
package ee.britebex.android.dustlandsudoku.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudokuDao

/**
 * The app's SQLite database: unfinished games (served by provider.SudokuProvider), custom sudokus,
 * leaderboard times and the pool of generated puzzles.
 */
class AppDatabase private constructor(
    private val context: Context
) : SQLiteOpenHelper(context, "sudoku.db", null, 1) {

    /**
     * Runs only when the database file does not exist yet. Each table gets an autoincrement _id,
     * and the per-game settings columns are INTEGER with default 0 in the unfinished table.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE unfinished (_id INTEGER PRIMARY KEY AUTOINCREMENT, difficulty TEXT NOT NULL, " +
                "sudoku_state TEXT, time_started INTEGER NOT NULL DEFAULT 0, time_paused INTEGER NOT NULL DEFAULT 0, " +
                "duration INTEGER NOT NULL DEFAULT 0, digit_highlight INTEGER NOT NULL DEFAULT 0, " +
                "remaining_digit_count INTEGER NOT NULL DEFAULT 0, automatic_pencil_removal INTEGER NOT NULL DEFAULT 0, " +
                "validation INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE custom_sudoku (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                "board_text TEXT NOT NULL, created INTEGER NOT NULL, updated INTEGER NOT NULL, encoded TEXT, " +
                "elapsed_time INTEGER, best_time INTEGER, best_time_at INTEGER, last_played_at INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE sudoku_times (_id INTEGER PRIMARY KEY AUTOINCREMENT, difficulty TEXT NOT NULL, " +
                "date INTEGER NOT NULL, elapsed INTEGER NOT NULL, digit_highlight INTEGER NOT NULL, " +
                "remaining_digit_count INTEGER NOT NULL, automatic_pencil_removal INTEGER NOT NULL, " +
                "validation INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE puzzles (_id INTEGER PRIMARY KEY AUTOINCREMENT, difficulty TEXT NOT NULL, " +
                "sudoku_state TEXT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Each call builds a new DAO, but the helper caches its open writable connection, so all DAOs
     * share one database handle.
     */
    fun customSudokuDao(): CustomSudokuDao = CustomSudokuDao(writableDatabase)

    companion object {
        // Read and written only inside the synchronized get.
        private var instance: AppDatabase? = null

        /**
         * One helper per application context.
         */
        @JvmStatic
        @Synchronized
        fun get(context: Context): AppDatabase {
            // The cache is keyed on the application context, so the singleton never holds on to
            // the activity or view context passed in.
            val application = context.applicationContext
            // Reuses the cached helper only when it was built for this very application context,
            // by identity; otherwise a new helper replaces it. @Synchronized stops two threads
            // from each building a helper at the same time.
            return instance?.takeIf { it.context === application }
                ?: AppDatabase(application).also { instance = it }
        }
    }
}
