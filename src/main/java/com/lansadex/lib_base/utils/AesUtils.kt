/*
 * Stand-in for the decryption of the images that the product hides from readers: no decoder is
 * written, the stored image is handed on unchanged.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object AesUtils {
    /** Hands [callback] the image of the asset [fileName]. */
    fun decryptImageFromAssets(context: Context, fileName: String, callback: (Bitmap) -> Unit) =
        callback(context.assets.open(fileName).use { BitmapFactory.decodeStream(it) })
}
