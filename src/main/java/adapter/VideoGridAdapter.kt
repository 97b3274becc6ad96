package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.NMVideoModel
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import databinding.ItemEditorChoiceBinding

/**
 * Editor's-choice slider pages for a ViewPager2, each filling the pager: image, name and genres;
 * relative image paths are joined to [baseUrl].
 */
class VideoGridAdapter(
    context: Context,
    data: ArrayList<NMVideoModel>?,
    private val baseUrl: String?
) : BaseListAdapter<NMVideoModel>(context, data) {

    private class Holder(val binding: ItemEditorChoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEditorChoiceBinding.inflate(inflater, parent, false)
        // ViewPager2 requires every page to match its parent in both directions.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return Holder(binding)
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: NMVideoModel, position: Int) {
        val binding = (holder as Holder).binding
        binding.tvTitle.text = item.name
        setTextOrHide(binding.tvSubtitle, if (item.genres.isNullOrEmpty()) item.des else item.genres)
        GlideImageLoader.displayImage(context, binding.imgThumb, imageUrl(item.img, baseUrl))
    }
}
