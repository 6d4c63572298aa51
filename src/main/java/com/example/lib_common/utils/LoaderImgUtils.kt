/*
 * Wraps Glide requests that load an image into an ImageView. The view's current drawable serves as
 * placeholder, so the previous image stays visible while loading, and a fixed image is shown on
 * error.
 */
package com.example.lib_common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.example.lib_common.R

object LoaderImgUtils {


    /**
     * 加载用户头像
     * @param context Context
     * @param key String
     * @param url String
     * @param imageView ImageView
     */
    fun glideLoadUserImg(context: Context, key: String, url: String,imageView:ImageView) {
        // ObjectKey(key) becomes part of the cache key, so a new key reloads the same url; the
        // result is cropped to a circle.
        Glide
            .with(context)
            .load(url)
            .apply(RequestOptions.circleCropTransform().signature(ObjectKey(key)).placeholder(imageView.drawable))
            .error(R.mipmap.icon_personal_def_img)
            .into(imageView)
    }

    fun display(context: Context?, imageView: ImageView, url: String?){
        // The !! throws when context is null; both display overloads cache everything on disk and
        // differ only in source type and error image.
        Glide.with(context!!).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(imageView.drawable)
            .error(R.mipmap.icon_device_default)
            .into(imageView)
    }

    fun display(context: Context?, imageView: ImageView, url: Int?){
        Glide.with(context!!).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(imageView.drawable)
            .error(R.mipmap.icon_personal_def_img)
            .into(imageView)
    }


}
