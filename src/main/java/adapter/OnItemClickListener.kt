package adapter

/** Told when a list row is tapped, with the row's model. */
interface OnItemClickListener<T> {
    fun onItemClick(t: T)
}
