package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.NMSeriesModel
import com.valdetix.movieye.R
import common.QuantityUtils
import com.valdetix.movieye.libs.ads.Advertisement
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import databinding.ItemSeriesBinding

/**
 * Series rows: image, name and season count; relative image paths are joined to [baseUrl]. A model
 * holding a native ad is an ad row (the ad stand-in shows nothing in it). [itemWidth] > 0 fixes
 * each row's width. [advertisement] is taken for the callers' sake and not used.
 */
class SeriesAdapter(
    context: Context,
    data: ArrayList<NMSeriesModel>?,
    advertisement: Advertisement? = null,
    private val baseUrl: String? = null,
    private val itemWidth: Int = 0
) : BaseListAdapter<NMSeriesModel>(context, data) {

    /** The same adapter, with the host as the image base url. */
    constructor(
        context: Context,
        data: ArrayList<NMSeriesModel>?,
        advertisement: Advertisement?,
        host: String?
    ) : this(context, data, advertisement, baseUrl = host)

    private class Holder(val binding: ItemSeriesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSeriesBinding.inflate(inflater, parent, false)
        setRowWidth(binding.root, itemWidth)
        return Holder(binding)
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, item: NMSeriesModel, position: Int) {
        val binding = (holder as Holder).binding
        if (bindAdRow(item.nativeAd != null, binding.layoutAds, binding.layoutContent)) return
        binding.tvTitle.text = item.name
        val seasons = item.numSeason
        setTextOrHide(binding.tvSubtitle,
            if (seasons <= 0) null else QuantityUtils.format(context, seasons, R.string.format_season, R.string.format_seasons))
        GlideImageLoader.displayImage(context, binding.imgThumb, imageUrl(item.img, baseUrl))
    }

    override fun isClickable(item: NMSeriesModel): Boolean = item.nativeAd == null
}
