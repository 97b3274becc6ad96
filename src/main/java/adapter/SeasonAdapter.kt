/*
 * Shows season models as rows with a title, a thumbnail and an episode-count subtitle. The base
 * adapter drives createHolder and bindHolder and routes row taps to its click listener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.NMSeasonModel
import com.valdetix.movieye.R
import common.QuantityUtils
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import databinding.ItemSeasonBinding

/** Season rows: image, name and episode count. */
class SeasonAdapter(context: Context, list: ArrayList<NMSeasonModel>?) :
    BaseListAdapter<NMSeasonModel>(context, list) {

    private class Holder(val binding: ItemSeasonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemSeasonBinding.inflate(inflater, parent, false))

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: NMSeasonModel, position: Int) {
        val binding = (holder as Holder).binding
        binding.tvTitle.text = item.name
        val count = item.numEpisode
        /**
         * The count goes to QuantityUtils.format with the singular and plural episode strings. A
         * count of zero or less is passed on too, and the subtitle hides only when the result is
         * null or empty.
         */
        setTextOrHide(binding.tvSubtitle, QuantityUtils.format(context, count, R.string.format_episode, R.string.format_episodes))
        GlideImageLoader.displayImage(context, binding.imgThumb, imageUrl(item.img, null))
    }
}
