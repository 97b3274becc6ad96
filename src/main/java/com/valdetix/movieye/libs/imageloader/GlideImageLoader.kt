package com.valdetix.movieye.libs.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Loads images into views with Glide. */
object GlideImageLoader {

    /**
     * Loads [url] into [imageView], through [options] when given, showing [errorResId] (when not 0)
     * if the load fails. An empty url loads nothing: the view is cleared to [errorResId] or blank.
     */
    fun displayImage(
        context: Context,
        imageView: ImageView,
        url: String,
        options: Transformation<Bitmap>? = null,
        @DrawableRes errorResId: Int = 0
    ) {
        val glide = Glide.with(context)
        if (url.isEmpty()) {
            glide.clear(imageView)
            if (errorResId != 0) imageView.setImageResource(errorResId) else imageView.setImageDrawable(null)
            return
        }
        var request = glide.load(url)
        if (options != null) {
            request = request.apply(RequestOptions.bitmapTransform(options))
        }
        if (errorResId != 0) {
            request = request.error(errorResId)
        }
        request.into(imageView)
    }
}
