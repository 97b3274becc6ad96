package adapter

import android.view.View

/** Told when a view inside a list row (not the row itself) is tapped. */
interface OnItemViewClickListener<T> {
    fun onItemViewClick(view: View, model: T)
}
