/*
 * Loads a path or URL into the image view through Glide.
 */
package com.lansadex.lib_base.recycler

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.load(path: String) {
    Glide.with(this).load(path).into(this)
}
