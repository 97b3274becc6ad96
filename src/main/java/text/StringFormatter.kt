package text

object StringFormatter {
    /** A screen title as shown; nothing for none. */
    fun format(title: String?): CharSequence = title.orEmpty()
}
