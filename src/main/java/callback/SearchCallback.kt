package callback

/** Told when a search view opens, closes, or submits a keyword. */
interface SearchCallback {
    fun onSearchOpened()

    fun onSearchClosed()

    fun onQuerySubmitted(keyword: String) {}
}
