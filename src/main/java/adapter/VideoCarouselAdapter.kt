package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.usecase.cache.FavoriteToggleListener
import com.app.data.model.NMVideoModel
import com.like.LikeButton
import com.like.OnLikeListener
import com.valdetix.movieye.libs.ads.Advertisement
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import databinding.ItemVideoBinding

/**
 * Video rows: image, name, genres and a favourite button whose likes go to the
 * [FavoriteToggleListener]; relative image paths are joined to [baseUrl]. A model holding a native
 * ad is an ad row (the ad stand-in shows nothing in it). [itemWidth] > 0 fixes each row's width.
 * [anchorView] and [advertisement] are taken for the callers' sake and not used.
 */
class VideoCarouselAdapter(
    context: Context,
    data: ArrayList<NMVideoModel>?,
    anchorView: View? = null,
    advertisement: Advertisement? = null,
    private val baseUrl: String? = null,
    private val itemWidth: Int = 0
) : BaseListAdapter<NMVideoModel>(context, data) {

    private var favoriteToggleListener: FavoriteToggleListener? = null

    private class Holder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /** True while bindHolder sets the button, so a like set from the model is not reported. */
        var isBinding = false
    }

    fun setFavoriteToggleListener(listener: FavoriteToggleListener?) {
        favoriteToggleListener = listener
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoBinding.inflate(inflater, parent, false)
        setRowWidth(binding.root, itemWidth)
        val holder = Holder(binding)
        binding.btnFavorite.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                onFavoriteChanged(holder, true)
            }

            override fun unLiked(likeButton: LikeButton) {
                onFavoriteChanged(holder, false)
            }
        })
        return holder
    }

    private fun onFavoriteChanged(holder: Holder, liked: Boolean) {
        if (holder.isBinding) return
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION || position >= itemCount) return
        val model = getItem(position)
        model.isFavorite = liked
        favoriteToggleListener?.onFavoriteToggled(model, liked)
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: NMVideoModel, position: Int) {
        val binding = (holder as Holder).binding
        if (bindAdRow(item.nativeAd != null, binding.layoutAds, binding.layoutContent)) return
        binding.tvTitle.text = item.name
        setTextOrHide(binding.tvSubtitle, item.genres)
        holder.isBinding = true
        binding.btnFavorite.setLiked(item.isFavorite)
        holder.isBinding = false
        GlideImageLoader.displayImage(context, binding.imgThumb, imageUrl(item.img, baseUrl))
    }

    override fun isClickable(item: NMVideoModel): Boolean = item.nativeAd == null
}
