/*
 * Maps CustomSudoku objects to and from rows of custom_sudoku, over one SQLiteDatabase given by
 * the caller. Reads turn each cursor row into an object through toCustomSudoku. Writes all go
 * through insert, which replaces on conflict, so saving an existing id overwrites its row. Every
 * cursor is closed by its use block, even when mapping throws.
 */
package ee.britebex.android.dustlandsudoku.data.custom

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Reads and writes the custom_sudoku table.
 */
class CustomSudokuDao(private val db: SQLiteDatabase) {

    /**
     * Returns null when no row has that id.
     */
    suspend fun load(id: Long): CustomSudoku? =
        db.query(TABLE, null, "_id = ?", arrayOf(id.toString()), null, null, null).use { cursor ->
            if (cursor.moveToFirst()) cursor.toCustomSudoku() else null
        }

    /**
     * Rows come in ascending _id order; an empty table gives an empty list.
     */
    suspend fun loadAll(): List<CustomSudoku> =
        db.query(TABLE, null, null, null, null, null, "_id").use { cursor ->
            val list = ArrayList<CustomSudoku>()
            while (cursor.moveToNext()) {
                list.add(cursor.toCustomSudoku())
            }
            list
        }

    /**
     * Inserts a new row (id 0) or replaces the row with the same id; returns the row id.
     */
    suspend fun insert(sudoku: CustomSudoku): Long {
        val values = ContentValues()
        // Id 0 means the sudoku is not stored yet. _id is then left out so SQLite assigns the next
        // one, for example 1 in a table that never had rows. The caller must keep the returned id,
        // because the object passed in still says 0.
        if (sudoku.id != 0L) {
            values.put("_id", sudoku.id)
        }
        values.put("name", sudoku.name)
        values.put("board_text", sudoku.boardText)
        values.put("created", sudoku.created)
        values.put("updated", sudoku.updated)
        values.put("encoded", sudoku.encoded)
        values.put("elapsed_time", sudoku.elapsedTime)
        values.put("best_time", sudoku.bestTime)
        values.put("best_time_at", sudoku.bestTimeAt)
        values.put("last_played_at", sudoku.lastPlayedAt)
        // With a known id, REPLACE deletes the old row and inserts this one, so every column is
        // overwritten, null fields included. Android returns -1 if the insert fails.
        return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * The same write as insert, with the returned id dropped.
     */
    suspend fun save(sudoku: CustomSudoku) {
        insert(sudoku)
    }

    suspend fun delete(sudoku: CustomSudoku) {
        db.delete(TABLE, "_id = ?", arrayOf(sudoku.id.toString()))
    }

    private fun Cursor.toCustomSudoku() = CustomSudoku(
        id = getLong(getColumnIndexOrThrow("_id")),
        name = getString(getColumnIndexOrThrow("name")),
        boardText = getString(getColumnIndexOrThrow("board_text")),
        created = getLong(getColumnIndexOrThrow("created")),
        updated = getLong(getColumnIndexOrThrow("updated")),
        encoded = getString(getColumnIndexOrThrow("encoded")),
        elapsedTime = longOrNull("elapsed_time"),
        bestTime = longOrNull("best_time"),
        bestTimeAt = longOrNull("best_time_at"),
        lastPlayedAt = longOrNull("last_played_at"),
    )

    /**
     * isNull is checked first, so a NULL column becomes null instead of whatever getLong yields
     * for it.
     */
    private fun Cursor.longOrNull(column: String): Long? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getLong(index)
    }

    private companion object {
        const val TABLE = "custom_sudoku"
    }
}
