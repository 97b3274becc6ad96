/*
 * Binds genre models to rows showing a title and a thumbnail, with the subtitle hidden. The base
 * adapter inflates each holder through createHolder and calls bindHolder for each position. Row
 * taps reach its click listener with the genre.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.NMCategoryModel
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import databinding.ItemCategoryBinding

/** Genre rows: image and name. */
class CategoryAdapter(context: Context, list: ArrayList<NMCategoryModel>?) :
    BaseListAdapter<NMCategoryModel>(context, list) {

    private class Holder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemCategoryBinding.inflate(inflater, parent, false))

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: NMCategoryModel, position: Int) {
        val binding = (holder as Holder).binding
        binding.tvTitle.text = item.name
        binding.tvSubtitle.visibility = View.GONE
        /**
         * With a null base, imageUrl returns a non-empty img path unchanged, relative or not. A
         * null or empty img yields an empty string.
         */
        GlideImageLoader.displayImage(context, binding.imgThumb, imageUrl(item.img, null))
    }
}
