/*
 * Runs two custom sudokus through the database's custom sudoku DAO: insert and load back, insert
 * again under the same id, save play progress, list both, then delete one. Both the load and the
 * list results are compared as whole objects, so every field has to round-trip.
 */
package ee.britebex.android.dustlandsudoku.data.custom

import ee.britebex.android.dustlandsudoku.data.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomSudokuDaoTest {

    @Test
    fun insertedSudokuIsUpdatedListedAndDeleted() = runBlocking {
        val dao = AppDatabase.get(RuntimeEnvironment.getApplication()).customSudokuDao()
        val first = CustomSudoku(name = "First", boardText = "board", created = 1L, updated = 1L)
        val id = dao.insert(first)
        // insert returns the new row id, and the loaded row equals the input with only that id
        // filled in.
        assertEquals(first.copy(id = id), dao.load(id))

        // The editor inserts an edited sudoku again under its id: it replaces the row.
        val edited = first.copy(id = id, name = "Edited", updated = 2L)
        // The second insert under the same id still returns that id, so the row keeps its key.
        assertEquals(id, dao.insert(edited))
        val played = edited.copy(encoded = "progress", elapsedTime = 5L, bestTime = 4L, bestTimeAt = 3L, lastPlayedAt = 6L)
        dao.save(played)
        val second = CustomSudoku(name = "Second", boardText = "other", created = 7L, updated = 7L)
        val secondId = dao.insert(second)
        // The first row is listed with the progress fields that save wrote, and it comes before
        // the row inserted after it.
        assertEquals(listOf(played, second.copy(id = secondId)), dao.loadAll())

        dao.delete(played)
        // After delete, load of the id gives null rather than throwing, and the other row is
        // untouched.
        assertNull(dao.load(id))
        assertEquals(listOf(second.copy(id = secondId)), dao.loadAll())
    }
}
