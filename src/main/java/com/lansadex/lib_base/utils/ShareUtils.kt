package com.lansadex.lib_base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object ShareUtils {
    /** Offers the picture at [uri] to the apps that take a shared image. */
    fun shareImg(context: Context, uri: Uri?) {
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
