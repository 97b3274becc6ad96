/*
 * Lists packages as title and subtitle rows, each with a "more" button. Row taps go through the
 * base adapter's click listener. The button's listener is set once per holder in createHolder and
 * reports separately to the OnItemViewClickListener, with the button view and the package.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.PackageModel
import databinding.ItemPackageBinding

/** Package rows: name, uri and a "more" button reported to the [OnItemViewClickListener]. */
class PackageAdapter(context: Context, list: ArrayList<PackageModel>?) :
    BaseListAdapter<PackageModel>(context, list) {

    private var itemViewClickListener: OnItemViewClickListener<PackageModel>? = null

    private class Holder(val binding: ItemPackageBinding) : RecyclerView.ViewHolder(binding.root)

    /** Told, with the button, when a row's "more" button is tapped. */
    fun setOnItemViewClickListener(listener: OnItemViewClickListener<PackageModel>?) {
        itemViewClickListener = listener
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = Holder(ItemPackageBinding.inflate(inflater, parent, false))
        holder.binding.btnMore.setOnClickListener { view ->
            val position = holder.adapterPosition
            // The position is read when the button is tapped, so it follows moved rows.
            // NO_POSITION and indexes past the end are ignored.
            if (position != RecyclerView.NO_POSITION && position < itemCount) {
                itemViewClickListener?.onItemViewClick(view, getItem(position))
            }
        }
        return holder
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: PackageModel, position: Int) {
        val binding = (holder as Holder).binding
        val uri = item.uri
        // Without a name, the uri doubles as the title, and setTextOrHide hides the subtitle when
        // the uri is null or empty.
        binding.tvTitle.text = if (item.name.isNullOrEmpty()) uri else item.name
        setTextOrHide(binding.tvSubtitle, uri)
    }
}
