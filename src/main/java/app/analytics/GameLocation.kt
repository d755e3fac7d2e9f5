package app.analytics

/** Where a game was started from, as analytics reports it. */
enum class GameLocation {
    /**
     * Logged lowercased, so renaming an entry changes the reported value.
     */
    MAIN_MENU,
    CUSTOM_SUDOKU_LIBRARY,
    POST_GAME,
}
