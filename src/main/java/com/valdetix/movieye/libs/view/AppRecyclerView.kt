package com.valdetix.movieye.libs.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView with one-call setups for the app's lists (horizontal, vertical, grid with spacing)
 * and a load-more hook for paging.
 */
class AppRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Called when the last visible row comes within [LOAD_MORE_THRESHOLD] rows of the end while
     * scrolling forward: once per scroll gesture, or again once the item count has changed.
     */
    var onLoadMore: (() -> Unit)? = null

    private var spacingDecoration: ItemDecoration? = null
    private var loadMoreFired = false
    private var countAtLoadMore = -1

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    loadMoreFired = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx > 0 || dy > 0) {
                    checkLoadMore()
                }
            }
        })
    }

    /** A horizontal list. */
    fun setupHorizontal() {
        removeSpacing()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** A vertical list. */
    fun setupLinear() {
        removeSpacing()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * A vertical grid of [spanCount] columns, the gaps between cells sized by [divider]'s intrinsic
     * width (between columns) and height (between rows).
     */
    fun setupGrid(spanCount: Int, divider: Drawable?) {
        val span = spanCount.coerceAtLeast(1)
        layoutManager = GridLayoutManager(context, span)
        removeSpacing()
        val width = divider?.intrinsicWidth ?: 0
        val height = divider?.intrinsicHeight ?: 0
        val horizontal = if (width > 0) width else height.coerceAtLeast(0)
        val vertical = if (height > 0) height else width.coerceAtLeast(0)
        val decoration = GridSpacingDecoration(span, horizontal, vertical)
        addItemDecoration(decoration)
        spacingDecoration = decoration
    }

    private fun removeSpacing() {
        spacingDecoration?.let { removeItemDecoration(it) }
        spacingDecoration = null
    }

    private fun checkLoadMore() {
        val callback = onLoadMore ?: return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        if (loadMoreFired && count == countAtLoadMore) return
        val lastVisible = manager.findLastVisibleItemPosition()
        if (lastVisible != NO_POSITION && lastVisible + LOAD_MORE_THRESHOLD >= count - 1) {
            loadMoreFired = true
            countAtLoadMore = count
            callback()
        }
    }

    /** Even gaps between grid cells, none on the outer edges (the list's padding gives those). */
    private class GridSpacingDecoration(
        private val spanCount: Int,
        private val horizontal: Int,
        private val vertical: Int
    ) : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == NO_POSITION) return
            val params = view.layoutParams as? GridLayoutManager.LayoutParams
            val column = params?.spanIndex?.takeIf { it >= 0 } ?: (position % spanCount)
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (column + 1) * horizontal / spanCount
            outRect.top = if (position >= spanCount) vertical else 0
        }
    }

    companion object {
        /** How many rows may remain after the last visible one before [onLoadMore] fires. */
        const val LOAD_MORE_THRESHOLD = 3
    }
}
