/*
 * Shows episode models as rows with a title and a thumbnail, with the subtitle always hidden. The
 * base adapter creates holders via createHolder and fills them via bindHolder. It also passes row
 * taps, with the episode, to its click listener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.NMEpisodeModel
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import databinding.ItemEpisodeBinding

/** Episode rows: image and name. */
class EpisodeAdapter(context: Context, list: ArrayList<NMEpisodeModel>?) :
    BaseListAdapter<NMEpisodeModel>(context, list) {

    private class Holder(val binding: ItemEpisodeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemEpisodeBinding.inflate(inflater, parent, false))

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: NMEpisodeModel, position: Int) {
        val binding = (holder as Holder).binding
        binding.tvTitle.text = item.name
        binding.tvSubtitle.visibility = View.GONE
        /**
         * Because the base is null, imageUrl hands back any non-empty img path as it is.
         */
        GlideImageLoader.displayImage(context, binding.imgThumb, imageUrl(item.img, null))
    }
}
