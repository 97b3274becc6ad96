/*
 * Shows the detail screen for one video: it binds the video to the layout, loads a masked header
 * image, adds one chip per genre and wires up the favorite, share, back and play actions. The
 * video is restored from saved state under "model". When there is none, only the view model is
 * created and no binding or view setup runs. Favorite changes go through the view model, and the
 * updated video it publishes is pushed to the main activity.
 */
package app.home

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.app.data.model.NMVideoModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.like.LikeButton
import com.like.OnLikeListener
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.imageloader.GlideImageLoader
import com.valdetix.movieye.ui.main.MainActivity
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import databinding.FragmentDetailVideoBinding
import jp.wasabeef.glide.transformations.MaskTransformation
import viewmodel.VideoDetailViewModel

class VideoDetailFragment : BaseBindingFragment<FragmentDetailVideoBinding>(),
    View.OnClickListener {

    /**
     * Assigned in onViewCreated before anything else runs, so every later method may use it.
     */
    private lateinit var activity: MainActivity
    lateinit var viewModel: VideoDetailViewModel
    private var video: NMVideoModel? = null

    override fun onViewCreated() {
        activity = requireActivity() as MainActivity
        initViewModel()
        // bindData and setupViews are skipped when there is no video, which is what the non-null
        // assertions in the like listener rely on.
        if (video != null) {
            bindData()
            setupViews()
        }
    }

    private fun initViewModel() {
        val factory = activity.getViewModelFactory()
        viewModel = ViewModelProvider(this, factory)[VideoDetailViewModel::class.java]
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself survives.
        viewModel.videoLiveData.observe(viewLifecycleOwner) {
            activity.updateFragments(it)
        }
    }

    private fun bindData() {
        viewBinding.video = video
        // executePendingBindings applies the video and handler at once instead of waiting for the
        // next frame.
        viewBinding.handler = this
        viewBinding.executePendingBindings()
    }

    private fun setupViews() {
        viewBinding.layoutActionBar.btnShare.setOnClickListener(this)
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this)
        // The like button reports both directions, and each one writes the favorite state through
        // the view model.
        viewBinding.layoutActionBar.btnFavorite.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                val video = video!!

                viewModel.setFavorite(video, true)
            }

            override fun unLiked(likeButton: LikeButton) {
                val video = video!!

                viewModel.setFavorite(video, false)
            }
        })
        loadHeaderImage()

        // One chip per comma-separated genre
        val genres = video?.genres ?: ""
        // The split does not trim, so "Action, Drama" gives the chips "Action" and " Drama".
        // Missing or empty genres give one chip with empty text, because splitting "" yields a
        // single empty string.
        val splitted = genres.split(",")

        for (genre in splitted) {
            addGenreChip(genre)
        }
    }

    private fun loadHeaderImage() {
        val width = activity.getScreenWidth()
        // A width of 0 or less skips the header load; the width is not used any further.
        if (width <= 0) {
            return
        }

        // The image is center-cropped first and then cut to the shape of the mask drawable.
        val options = MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_mask_default))
        val imgUrl = video?.img ?: ""
        // Only values starting with "http" are loaded. Any other value leaves the header
        // background as it is, while a failed load shows the transparent drawable.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
            viewBinding.imgHeaderBg.setBackgroundResource(R.drawable.bg_transparent)
            GlideImageLoader.displayImage(
                activity,
                viewBinding.imgHeaderBg,
                imgUrl,
                options,
                errorResId = R.drawable.bg_transparent,
            )
        }
    }

    private fun addGenreChip(genre: String) {
        val genreChip = Chip(activity)
        genreChip.isCloseIconVisible = false
        genreChip.isCheckedIconVisible = false
        genreChip.isChipIconVisible = false
        // Chips are display-only: no icons, not checkable and no enlarged touch area.
        genreChip.setEnsureMinTouchTargetSize(false)
        genreChip.isCheckable = false
        genreChip.text = genre
        genreChip.chipStrokeWidth =
            activity.resources.getDimensionPixelOffset(R.dimen.divider).toFloat()
        genreChip.typeface = ResourcesCompat.getFont(activity, R.font.ft_app_medium)
        // The dimension is already in pixels, so the size uses the pixel unit to avoid scaling it
        // twice.
        genreChip.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            activity.resources.getDimensionPixelOffset(R.dimen.text_size_body).toFloat()
        )
        genreChip.chipStartPadding = activity.resources.getDimensionPixelOffset(
            R.dimen.dialog_margin
        ).toFloat()
        genreChip.chipEndPadding = activity.resources.getDimensionPixelOffset(
            R.dimen.dialog_margin
        ).toFloat()
        genreChip.setTextColor(ContextCompat.getColor(activity, R.color.chip_color_text_inactive))
        genreChip.chipBackgroundColor =
            ContextCompat.getColorStateList(activity, R.color.chip_color_bg_inactive)
        genreChip.chipStrokeColor =
            ContextCompat.getColorStateList(activity, R.color.chip_color_text_inactive)

        val layoutParams = ChipGroup.LayoutParams(
            ChipGroup.LayoutParams.WRAP_CONTENT,
            ChipGroup.LayoutParams.WRAP_CONTENT
        )
        viewBinding.chipGroupGenres.addView(genreChip, layoutParams)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDetailVideoBinding {
        // The container is not passed, so the root is inflated without a parent.
        return FragmentDetailVideoBinding.inflate(inflater)
    }

    override fun onClick(v: View?) {
        // Play asserts that a video is present, but share only acts when one exists.
        when (v?.id) {
            R.id.layout_click_play -> {
                activity.showLinkChooser(video!!)
            }
            R.id.btn_back -> {
                goBack(activity)
            }
            R.id.btn_share -> {
                video?.let {
                    activity.shareEntity(it)
                }
            }
        }
    }

    override fun onRestoreState(savedInstance: Bundle) {
        super.onRestoreState(savedInstance)
        // Uses the same "model" key that onSaveInstanceState writes.
        video = savedInstance.getParcelable("model")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        video?.let {
            outState.putParcelable("model", it)
        }
    }
}
