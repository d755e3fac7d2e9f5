package app.leaderboard

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.setHeight
import app.util.ColorUtilsKt
import app.util.DurationFormatKt
import app.util.DensityUtils
import app.util.PuzzleFactory
import app.sudoku.prompt.ConfirmNewGamePrompt
import app.sudoku.prompt.SavedSudokuPrompt
import app.game.SudokuEditScreen
import app.game.SudokuScreen
import app.prompt.SimplePromptArgs
import app.prompt.SimplePromptView
import ads.AdBreaks
import app.analytics.AnalyticsEvents
import app.analytics.GameLocation
import app.ads.model.AdType
import app.sudoku.solver.Difficulty
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.drawable.ThemeableDrawable
import ee.britebex.android.view.insetsoverlay.InsetsOverlay
import ee.britebex.android.view.text.TextView
import app.theme.Theme
import app.theme.Themable
import app.store.AdScreen
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import app.store.ScreenArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Shows the saved custom puzzles as a scrolling list and drives the prompts that resume, play,
 * restart, edit or delete them. Every change to the stored list rebuilds the adapter from the
 * database while keeping the scroll position.
 */
class CustomSudokuLibraryScreen(
    args: ScreenArgs,
    theme: Theme
) : AdScreen(args, theme) {

    override val layoutResId = R.layout.custom_sudoku_library

    private lateinit var listView: RecyclerView
    private lateinit var insetsOverlay: InsetsOverlay
    /**
     * Replaced by a new instance on every populateAdapter call, so any code that holds the old
     * adapter must read this field again.
     */
    private lateinit var adapter: SudokuListAdapter

    /**
     * The first callback restarts the puzzle. The second does not resume directly: it goes back to
     * the options prompt for the same puzzle.
     */
    private fun showContinueOrRestartDialog(sudoku: CustomSudoku) {
        showPrompt(
            ConfirmNewGamePrompt(
                { restartFromDialog(sudoku) },
                { resumeFromDialog(sudoku) },
                promptContainer,
                theme
            )
        )
    }

    private fun resumeFromDialog(sudoku: CustomSudoku) {
        showSudokuOptions(sudoku)
    }

    private fun restartFromDialog(sudoku: CustomSudoku) {
        restartSudoku(sudoku)
    }

    /**
     * Runs the DAO delete and then rebuilds the list on the caller's dispatcher. deleteSudoku
     * launches it on Main, so populateAdapter touches the views on the main thread.
     */
    private suspend fun deleteSudokuSuspend(sudoku: CustomSudoku) {
        AppDatabase.get(activity).customSudokuDao().delete(sudoku)
        populateAdapter()
    }

    private suspend fun loadAllSudokusSuspend(): List<CustomSudoku> {
        return AppDatabase.get(activity).customSudokuDao().loadAll()
    }

    private fun bindViews() {
        listView = findViewById(R.id.custom_sudoku_list)
        insetsOverlay = findViewById(R.id.insets_overlay)
    }

    private fun setupList() {
        setupLayoutManager()
    }

    /**
     * populateAdapter must run before the height check, because the adapter field is lateinit and
     * is first assigned there.
     */
    private fun setupLayoutManager() {
        val layoutManager = LinearLayoutManager(activity)
        listView.layoutManager = layoutManager
        populateAdapter()

        // A view that has been laid out and has no pending layout request has a current
        // measuredHeight. Otherwise the height is taken from the first layout pass instead.
        if (listView.isLaidOut && !listView.isLayoutRequested) {
            adapter.setListHeight(listView.measuredHeight)
        } else {
            listView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the spacer heights are set once and
                    // later layouts do not reset them.
                    view.removeOnLayoutChangeListener(this)
                    adapter.setListHeight(listView.measuredHeight)
                }
            })
        }
    }

    private fun registerThemables() {
        addThemables(adapter, insetsOverlay)
    }

    /**
     * A null ad type opens the game straight away. Otherwise navigation goes through
     * navigateWithAd with the "pre_custom_game" placement and a callback that marks an ad as
     * scheduled through AdBreaks.
     */
    private fun openSudokuGame(sudoku: CustomSudoku, preGameAdType: AdType?) {
        val screen = SudokuScreen(
            args = args,
            puzzle = SudokuScreen.CustomPuzzleState(sudoku),
            theme = theme
        )
        if (preGameAdType == null) {
            navigateTo(screen, true)
            return
        }
        navigateWithAd(
            preGameAdType,
            screen,
            { AdBreaks.setAdScheduled(activity, true) },
            "pre_custom_game",
            true
        )
    }

    private fun logGameStarted(continued: Boolean) {
        AnalyticsEvents.logNewGameStarted(
            analytics = analytics,
            difficulty = Difficulty.CUSTOM,
            location = GameLocation.CUSTOM_SUDOKU_LIBRARY,
            continued = continued
        )
    }

    /**
     * The index is an adapter position, so it counts the header and add-button rows. The offset is
     * the top of that row in pixels relative to the list, negative when the row is partly scrolled
     * off. If no view exists for the index, the offset falls back to 0.
     */
    private fun captureScrollPosition(): ScrollPosition {
        val layoutManager = listView.layoutManager as LinearLayoutManager
        val index = layoutManager.findFirstVisibleItemPosition()
        val offset = layoutManager.findViewByPosition(index)?.top ?: 0
        return ScrollPosition(index, offset)
    }

    private fun restoreScrollPosition(position: ScrollPosition) {
        val layoutManager = listView.layoutManager as LinearLayoutManager
        // For example, a capture of index 3 and offset -40 puts row 3 back with 40 px hidden above
        // the list top.
        layoutManager.scrollToPositionWithOffset(position.index, position.offset)
    }

    /**
     * The position is captured before the adapter is swapped, because assigning a new adapter
     * resets the list.
     */
    private fun populateAdapter() {
        val scrollPosition = captureScrollPosition()
        // This blocks the calling thread until the DAO returns. Rows show the most recently
        // updated first, and ties are settled by id, then created, so the order is stable
        // across reloads.
        val customSudokuList = runBlocking { loadAllSudokusSuspend() }
            .sortedWith(
                compareByDescending<CustomSudoku> { it.updated }
                    .thenBy { it.id }
                    .thenBy { it.created }
            )
        // Passing the list to a new adapter replaces every holder, so the header and footer spacer
        // references start out null again until the new holders are created.
        adapter = SudokuListAdapter(
            customSudokuList,
            ::onCustomSudokuClicked,
            ::onCreateNewClicked,
            localeOrDefault,
            theme
        )
        listView.adapter = adapter

        // On the first call from setupLayoutManager the holders do not exist yet, so this only
        // stores the height, which may still be 0 before layout. The spacers pick up the stored
        // height when they are created.
        adapter.setListHeight(listView.measuredHeight)

        restoreScrollPosition(scrollPosition)
    }

    /**
     * A null puzzle opens the editor on a new puzzle whose name comes from PuzzleFactory.
     * Otherwise it edits the saved one.
     */
    private fun showSudokuEditor(sudoku: CustomSudoku?) {
        val source = when {
            sudoku == null -> SudokuEditScreen.NewPuzzle(
                PuzzleFactory.customSudokuName(activity)
            )
            else -> SudokuEditScreen.SavedPuzzle(sudoku)
        }
        navigateTo(SudokuEditScreen(args, theme, source), true)
    }

    /**
     * The four callbacks map to resume, play, edit and delete for this puzzle.
     */
    private fun showSudokuOptions(sudoku: CustomSudoku) {
        showPrompt(
            SavedSudokuPrompt(
                sudoku,
                ::onResumeClicked,
                ::onPlayClicked,
                ::onEditClicked,
                ::onDeleteClicked,
                promptContainer,
                theme
            )
        )
    }

    /**
     * The message inserts the puzzle name into the delete format string. The delete label runs
     * deleteSudoku, and the extra callback reopens the options prompt for the same puzzle.
     */
    private fun confirmDelete(sudoku: CustomSudoku) {
        showPrompt(
            SimplePromptView(
                promptContainer,
                SimplePromptArgs(
                    getStringById(R.string.delete),
                    { deleteSudoku(sudoku) },
                    getStringById(R.string.cancel),
                    null, null,
                    String.format(
                        getStringById(R.string.prompt_delete_custom_sudoku_format),
                        sudoku.name
                    ),
                    null,
                    { showSudokuOptionsAgain(sudoku) },
                    false
                ),
                theme
            )
        )
    }

    private fun showSudokuOptionsAgain(sudoku: CustomSudoku) {
        showSudokuOptions(sudoku)
    }

    /**
     * The adapter check is needed because the theme can be set before prepareContent has created
     * the adapter.
     */
    override fun setTheme(value: Theme) {
        super.setTheme(value)
        applyThemeToAdapter(value)
    }

    private fun applyThemeToAdapter(value: Theme) {
        // Without this guard, reading an unassigned lateinit adapter would throw.
        if (::adapter.isInitialized) {
            adapter.setTheme(value)
        }
    }

    /**
     * The order matters. The views must be bound before setupList uses listView, and the adapter
     * must exist before registerThemables passes it on.
     */
    override fun prepareContent() {
        bindViews()
        setupList()
        registerThemables()
        onInsetsChanged()
    }

    /**
     * When system insets are present, the overlay's bottom inset is turned off. The edge insets
     * are then applied in either case.
     */
    override fun onInsetsChanged() {
        super.onInsetsChanged()

        if (hasSystemInsets()) {
            insetsOverlay.updateInsetEnabled(bottomEnabled = false)
        }
        insetsOverlay.edgeInsets = edgeInsets()
    }


    // ---- Click handlers ----
    fun onDeleteClicked(sudoku: CustomSudoku) {
        confirmDelete(sudoku)
    }

    fun onEditClicked(sudoku: CustomSudoku) {
        showSudokuEditor(sudoku)
    }

    fun onCustomSudokuClicked(sudoku: CustomSudoku) {
        showSudokuOptions(sudoku)
    }

    fun onResumeClicked(sudoku: CustomSudoku) {
        // Logged as a pause of a custom game before the game is opened with the resume ad type.
        AnalyticsEvents.logGamePaused(analytics, Difficulty.CUSTOM)
        openSudokuGame(sudoku, resumeAdType())
    }

    fun onPlayClicked(sudoku: CustomSudoku) {
        // A puzzle that already has progress asks whether to continue or restart, instead of
        // starting at once.
        if (sudoku.hasProgress()) {
            showContinueOrRestartDialog(sudoku)
            return
        }
        logGameStarted(continued = false)
        openSudokuGame(sudoku, adType())
    }

    /**
     * The copy clears elapsedTime and encoded. The copy is saved on a blocking call before
     * navigation, and the game is then opened with that cleared copy.
     */
    fun restartSudoku(sudoku: CustomSudoku) {
        // Clears the saved progress so the puzzle starts over
        val restarted = sudoku.copy(elapsedTime = null, encoded = null)
        runBlocking { AppDatabase.get(activity).customSudokuDao().save(restarted) }
        logGameStarted(continued = true)
        openSudokuGame(restarted, adType())
    }

    fun deleteSudoku(sudoku: CustomSudoku) {
        // The delete runs on the Main dispatcher within the screen's scope. The list then
        // refreshes through deleteSudokuSuspend.
        scope.launch(Dispatchers.Main) { deleteSudokuSuspend(sudoku) }
    }

    fun onCreateNewClicked() {
        showSudokuEditor(null)
    }

    /**
     * The row layout is: position 0 is the header, position 1 is the add button, positions 2 to
     * size+1 are puzzles, and size+2 is the footer. With three puzzles there are six rows, items
     * at 2, 3 and 4, and the footer at 5.
     */
    private class SudokuListAdapter(
        private val itemList: List<CustomSudoku>,
        private val onItemClicked: (CustomSudoku) -> Unit,
        private val onCreateNewClicked: () -> Unit,
        private val locale: Locale,
        theme: Theme
    ) : RecyclerView.Adapter<SudokuListAdapter.BaseHolder>(),
        Themable {

        /**
         * The title view and both spacers are taken from the most recently created header and
         * footer holders, and stay null until those holders exist.
         */
        private var titleView: TextView? = null
        private var listHeight = 0
        private var headerSpace: Space? = null
        private var footerSpace: Space? = null
        private var currentTheme: Theme = theme
        /**
         * Every holder ever created is kept here, so a theme change reaches rows that are recycled
         * and not currently bound.
         */
        private val holders = mutableListOf<BaseHolder>()

        /**
         * The height is stored first, so spacers created later can compute their size from it.
         * Spacers that already exist are resized at once.
         */
        fun setListHeight(height: Int) {
            listHeight = height

            val spacerHeight = computeSpacerHeight()
            setHeaderSpaceHeight(spacerHeight)
            setFooterSpaceHeight(spacerHeight)
        }

        private fun setHeaderSpaceHeight(height: Int) {
            headerSpace?.let { space ->
                space.setHeight(height)
            }
        }

        private fun setFooterSpaceHeight(height: Int) {
            footerSpace?.let { space ->
                space.setHeight(height)
            }
        }

        /**
         * The spacer is a quarter of the list height minus half the title text size. For example,
         * a height of 1000 and a text size of 60 give 250 - 30 = 220. With no title yet, the text
         * size counts as 0.
         */
        private fun computeSpacerHeight(): Int {
            val textSize = titleView?.textSize ?: 0f
            val titleHeight = (textSize / 2f).toInt()
            return (listHeight * 0.25f).toInt() - titleHeight
        }

        /**
         * The three extra rows are the header, the add button and the footer.
         */
        override fun getItemCount(): Int = itemList.size + 3
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> 0  // header
                1 -> 1  // add button
                // With an empty list this branch matches position 2, so the footer sits right
                // after the add button and no item row is produced.
                itemList.size + 2 -> 3  // footer space
                else -> 2  // items
            }
        }

        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
            bindItem(holder, position)
        }

        override fun setTheme(value: Theme) {
            currentTheme = value
            holders.forEach { it.setTheme(value) }
        }

        fun getTheme() = currentTheme

        /**
         * Only puzzle rows carry data. The two leading rows are why the item index is position -
         * 2.
         */
        fun bindItem(holder: BaseHolder, position: Int) {
            when (holder) {
                is ItemHolder -> holder.bind(itemList[position - 2], locale, onItemClicked)
            }
        }

        /**
         * View type 2 falls through to the item holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            val holder = when (viewType) {
                0 -> createHeaderHolder(parent)
                1 -> createAddButtonHolder(parent)
                3 -> createFooterHolder(parent)
                else -> createItemHolder(parent)
            }
            holders.add(holder)
            return holder
        }

        private fun createHeaderHolder(parent: ViewGroup): BaseHolder {
            val view = inflate(R.layout.titled_layout_header, parent)
            headerSpace = view.findViewById(R.id.top_space)
            titleView = view.findViewById<TextView>(R.id.title).apply {
                text = parent.context.getString(R.string.custom_sudoku_library_title)
            }
            // Applies the stored height at creation, in case setListHeight ran before this header
            // existed.
            setHeaderSpaceHeight(computeSpacerHeight())
            return HeaderHolder(view, getTheme())
        }

        private fun createAddButtonHolder(parent: ViewGroup): BaseHolder {
            val view = inflate(R.layout.custom_sudoku_library_add_button, parent)
            return AddButtonHolder(view, getTheme(), onCreateNewClicked)
        }

        private fun createItemHolder(parent: ViewGroup): BaseHolder {
            val view = inflate(R.layout.custom_sudoku_list_item, parent)
            return ItemHolder(view, getTheme())
        }

        private fun createFooterHolder(parent: ViewGroup): BaseHolder {
            val view = inflate(R.layout.titled_layout_footer, parent)
            footerSpace = view.findViewById(R.id.bottom_space)
            setFooterSpaceHeight(computeSpacerHeight())
            return FooterHolder(view, getTheme())
        }

        /**
         * The holder keeps its own current theme, so subclasses can read it back after setTheme.
         */
        abstract class BaseHolder(
            itemView: View,
            theme: Theme
        ) : RecyclerView.ViewHolder(itemView), Themable {
            private var currentTheme: Theme = theme
            val theme: Theme
                get() = currentTheme
            override fun setTheme(value: Theme) {
                currentTheme = value
            }
        }

        private object ViewHolderFactory {
            /**
             * Inflated with attachToRoot false, so RecyclerView adds the view itself and the
             * parent's layout params still apply.
             */
            fun inflate(layoutId: Int, parent: ViewGroup): View {
                return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            }
        }

        private fun inflate(layoutId: Int, parent: ViewGroup): View {
            return ViewHolderFactory.inflate(layoutId, parent)
        }

        private class HeaderHolder(
            itemView: View,
            theme: Theme
        ) : BaseHolder(itemView, theme) {

            private val titleView: TextView = itemView.findViewById(R.id.title)

            /**
             * This init block runs after titleView is assigned, because Kotlin runs initializers
             * in declaration order.
             */
            init {
                setTheme(theme)
            }

            override fun setTheme(value: Theme) {
                super.setTheme(value)
                titleView.setTheme(value)
            }
        }

        private class FooterHolder(
            itemView: View,
            theme: Theme
        ) : BaseHolder(itemView, theme)

        private class AddButtonHolder(
            itemView: View,
            theme: Theme,
            private val onCreateNewClicked: () -> Unit
        ) : BaseHolder(itemView, theme) {

            private val createButton: ThemeableButton = itemView.findViewById(R.id.create_new_button)

            init {
                setTheme(theme)

                createButton.setOnClickListener { onCreateButtonClick() }
            }

            private fun onCreateButtonClick() {
                onCreateNewClicked()
            }

            override fun setTheme(value: Theme) {
                super.setTheme(value)
                // The theme getter already returns value here, because super.setTheme has just
                // stored it.
                createButton.setTheme(theme)
            }
        }

        private class ItemHolder(
            itemView: View,
            theme: Theme
        ) : BaseHolder(itemView, theme) {
            private val itemContainer: android.view.View =
                itemView.findViewById(R.id.custom_sudoku_item_container)
            private val nameView: TextView = itemView.findViewById(R.id.name_view)

            // Created date
            private val createdIcon: ThemeableDrawable = itemView.findViewById(R.id.created_icon)
            private val createdText: TextView = itemView.findViewById(R.id.created_text)

            // Unfinished time
            private val unfinishedContainer: View =
                itemView.findViewById(R.id.unfinished_container)
            private val unfinishedIcon: ThemeableDrawable =
                itemView.findViewById(R.id.unfinished_icon)
            private val unfinishedText: TextView = itemView.findViewById(R.id.unfinished_text)

            // Record time
            private val recordContainer: View = itemView.findViewById(R.id.record_container)
            private val recordIcon: ThemeableDrawable = itemView.findViewById(R.id.record_icon)
            private val recordText: TextView = itemView.findViewById(R.id.record_text)

            init {
                setTheme(theme)
            }

            /**
             * Holders are recycled, so every field is set on each bind. This includes the click
             * listener, which would otherwise open the previous puzzle.
             */
            fun bind(
                sudoku: CustomSudoku,
                locale: Locale,
                onItemClick: (CustomSudoku) -> Unit
            ) {
                // A puzzle counts as finished only when it has a best time. The record section is
                // then shown at full opacity and in the active color, and otherwise at 0.4 opacity
                // with a "-" placeholder.
                val isFinished = sudoku.bestTime != null

                nameView.text = sudoku.name
                createdText.text = DurationFormatKt.formatDate(sudoku.created, locale)
                recordContainer.alpha = if (isFinished) 1.0f else 0.4f
                recordIcon.setUsesActiveColor(isFinished)
                recordText.text =
                    sudoku.bestTime?.let { DurationFormatKt.formatElapsed(it) } ?: "-"

                itemContainer.setOnClickListener { onItemClick(sudoku) }

                // Both branches set the visibility, so a recycled row does not keep the unfinished
                // section from an earlier puzzle.
                if (sudoku.elapsedTime != null) {
                    unfinishedContainer.visibility = View.VISIBLE
                    unfinishedText.text = DurationFormatKt.formatElapsed(sudoku.elapsedTime)
                } else {
                    unfinishedContainer.visibility = View.GONE
                }
            }

            override fun setTheme(value: Theme) {
                super.setTheme(value)
                nameView.setTheme(value)
                createdIcon.setTheme(value)
                createdText.setTheme(value)
                unfinishedIcon.setTheme(value)
                unfinishedText.setTheme(value)
                recordIcon.setTheme(value)
                recordText.setTheme(value)
                applyCardColors(value)
            }

            /**
             * If the container background is not a LayerDrawable, the card colors are left
             * unchanged. Each layer is looked up by id and skipped if it is missing or of another
             * drawable type.
             */
            private fun applyCardColors(value: Theme) {
                val layerDrawable =
                    itemContainer.background as? LayerDrawable ?: return

                val background =
                    layerDrawable.findDrawableByLayerId(R.id.background) as? GradientDrawable

                background?.apply {
                    // The fill uses ColorUtilsKt.withZeroAlpha of the background color, and the
                    // stroke is 1 dp converted to whole pixels.
                    setColor(ColorUtilsKt.withZeroAlpha(value.backgroundColor))
                    setStroke(
                        DensityUtils.dpToPx(1f, itemContainer.context).toInt(),
                        value.strokeColor
                    )
                }

                val ripple =
                    layerDrawable.findDrawableByLayerId(R.id.ripple) as? RippleDrawable

                ripple?.setColor(createStrokeTint(value))
            }

            /**
             * The ripple color is the accent color at half alpha, wrapped in a single-state
             * ColorStateList.
             */
            private fun createStrokeTint(value: Theme) =
                ColorStateList.valueOf(ColorUtilsKt.withAlpha(value.accentColor, 0.5f))
        }
    }

    /**
     * Holds an adapter position and a pixel offset from captureScrollPosition for
     * restoreScrollPosition.
     */
    private class ScrollPosition(
        val index: Int,
        val offset: Int
    )

    companion object {
        private val TAG = CustomSudokuLibraryScreen::class.java.simpleName
    }
}
