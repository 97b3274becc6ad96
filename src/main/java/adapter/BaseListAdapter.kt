package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over an [ArrayList] of models (a null list starts empty). A tap on a row
 * goes to the [OnItemClickListener] with that row's model; subclasses create and bind the rows.
 */
abstract class BaseListAdapter<T>(protected val context: Context, items: ArrayList<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<T> = items ?: ArrayList()
    private var itemClickListener: OnItemClickListener<T>? = null

    /** Where row taps go. */
    protected val onItemClickListener: OnItemClickListener<T>?
        get() = itemClickListener

    /** The list the adapter shows (the same instance, not a copy). */
    fun getItems(): ArrayList<T> = items

    /** Shows [list] instead of the current list. */
    fun setItems(list: ArrayList<T>) {
        items = list
        notifyDataSetChanged()
    }

    /** Appends [list] to the end. */
    fun addItems(list: List<T>) {
        if (list.isEmpty()) return
        val start = items.size
        val count = list.size
        items.addAll(list)
        notifyItemRangeInserted(start, count)
    }

    /** Redraws the row at [position]; an index out of range does nothing. */
    fun updateItem(position: Int) {
        if (position !in items.indices) return
        notifyItemChanged(position)
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        itemClickListener = listener
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createHolder(LayoutInflater.from(parent.context), parent, viewType)
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                val item = items[position]
                if (isClickable(item)) {
                    itemClickListener?.onItemClick(item)
                }
            }
        }
        return holder
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder, items[position], position)
    }

    /** Makes the holder for a row of [viewType]; its itemView gets the row click listener. */
    protected abstract fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /** Shows [item] in [holder]. */
    protected abstract fun bindHolder(holder: RecyclerView.ViewHolder, item: T, position: Int)

    /** Whether a tap on [item]'s row reaches the click listener (ad rows say no). */
    protected open fun isClickable(item: T): Boolean = true

    /**
     * The address of image [img]: as is when absolute (has "://") or when there is no [baseUrl],
     * else joined to [baseUrl], which gets "http://" when it has no scheme. Null gives "".
     */
    protected fun imageUrl(img: String?, baseUrl: String?): String {
        if (img.isNullOrEmpty()) return ""
        if (img.contains("://") || baseUrl.isNullOrEmpty()) return img
        var base = baseUrl.trimEnd('/')
        if (!base.contains("://")) {
            base = "http://$base"
        }
        return "$base/${img.trimStart('/')}"
    }

    /** Gives [row] a fixed width when [width] > 0. */
    protected fun setRowWidth(row: View, width: Int) {
        if (width <= 0) return
        val params = row.layoutParams
            ?: RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        row.layoutParams = params
    }

    /** Shows [ads] in place of [content] for an ad row; true when it is one. */
    protected fun bindAdRow(isAd: Boolean, ads: View, content: View): Boolean {
        ads.visibility = if (isAd) View.VISIBLE else View.GONE
        content.visibility = if (isAd) View.GONE else View.VISIBLE
        return isAd
    }

    /** Sets [text] on [view], hiding the view when the text is empty. */
    protected fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
