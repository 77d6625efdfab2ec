/*
 * pickerPic builds a GET_CONTENT intent for the type's MIME type and registers a one-off result
 * launcher under a fresh key, then launches it. The result becomes a list of URIs capped at max,
 * and each is copied into the cache. The caller then gets either callback with the copies or
 * onCancel.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * Picks through the system's picker; each picked file is copied into the cache so that it has a
 * real path.
 */
object PictureSelectorUtils {

    /**
     * Image is the only type; its MIME type filters the picker.
     */
    enum class SelectType(val mimeType: String) { Image("image/*") }

    /** [callback] gets the picked files, at most [max]; [onCancel] runs instead when the user picks nothing. */
    fun pickerPic(
        activity: ComponentActivity,
        single: Boolean,
        type: SelectType = SelectType.Image,
        max: Int = if (single) 1 else Int.MAX_VALUE,
        onCancel: () -> Unit = {},
        callback: (List<MediaUtils.MediaFile>) -> Unit
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(type.mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single)
        // Declared before register so that the callback can unregister its own launcher. The
        // nanoTime key keeps each call's registration separate.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "picker_${System.nanoTime()}", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data
            // A cancelled picker and a result without data both go to onCancel.
            if (result.resultCode != Activity.RESULT_OK || data == null) return@register onCancel()
            val clip = data.clipData
            // Several picks arrive in clipData, a single pick only in data; for example, three
            // picks with max 2 keep the first two.
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            // Files that fail to copy are dropped; if none is copied, onCancel runs.
            val files = uris.take(max).mapNotNull { copyToCache(activity, it) }
            if (files.isNotEmpty()) callback(files) else onCancel()
        }
        // Registered without a lifecycle owner, so it can be called at any time; it stays
        // registered until the result arrives.
        launcher.launch(intent)
    }

    private fun copyToCache(activity: Activity, uri: Uri): MediaUtils.MediaFile? = runCatching {
        val file = File(activity.cacheDir, "picked_${System.nanoTime()}")
        // A null stream becomes an exception inside runCatching, so the failure is logged and
        // yields null.
        activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        MediaUtils.MediaFile(file.absolutePath)
    }.onFailure { LoggerUtils.e(it, "读取失败") }.getOrNull()
}
