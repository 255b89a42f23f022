/*
 * Data-binding adapters that load images into an ImageView from a URL, a URI, a GIF drawable or a
 * resource id. URLs and GIFs go through Coil, and URIs go through Glide with center cropping; null
 * inputs leave the view unchanged.
 */
package com.solrilin.invoicemaker.base_lib.ui.binding_adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.request.LoadRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.solrilin.invoicemaker.base_lib.extension.getPx

/**
 * Uses the shared Coil loader and fills the view. A positive imageRadius, converted with getPx,
 * rounds the corners, while a null or zero radius keeps the corners square.
 */
@BindingAdapter("imageUrl", "imageRadius")
fun ImageView.loadImage(imageUrl: String?, imageRadius: Float? = null) {
    imageUrl?.let {
        val loader = Coil.imageLoader(context)
        val request = LoadRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .apply {
                imageRadius?.let { radius ->
                    if (radius > 0) {
                        transformations(
                            RoundedCornersTransformation(radius.getPx())
                        )
                    }
                }
            }
            .scale(Scale.FILL)
            .build()
        loader.execute(request)
    }
}

@BindingAdapter("bitMap", "imageRadius")
fun ImageView.loadBitmapImage(imageUri: Uri?, imageRadius: Float? = null) {
    imageUri?.let {
        Glide.with(context)
            .load(imageUri)
            .centerCrop()
            .into(this)
    }
}

@BindingAdapter("imageUri", "imageRadius")
fun ImageView.loadUriImage(imageUri: Uri?, imageRadius: Float? = null) {
    imageUri?.let {
        Glide.with(context)
            .load(imageUri)
            .centerCrop()
            .into(this)
    }
}

/**
 * A new loader with a GIF decoder is built on every call rather than reusing the shared one.
 */
@BindingAdapter("loadGif")
fun ImageView.loadImage(gif : Drawable) {
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            add(GifDecoder())
        }
        .build()
    val request = LoadRequest.Builder(context)
        .data(gif)
        .target(this)
        .build()

    imageLoader.execute(request)
}

/**
 * Lets android:src bind an Int resource id directly.
 */
@BindingAdapter("android:src")
fun setImageViewResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}
