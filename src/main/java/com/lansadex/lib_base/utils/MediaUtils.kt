package com.lansadex.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object MediaUtils {

    /** A picked or saved picture, by its path on this device. */
    data class MediaFile(val realPath: String)

    /** The app's own picture folder, where the drawings are saved (and the 作品 list reads). */
    fun savedDir(context: Context) =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES).apply { mkdirs() }

    /**
     * Writes [bitmap] as a PNG into [savedDir], then tells [callback] on the caller's thread whether
     * it worked and a content uri that other apps may read.
     */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap, callback: ((Boolean, Uri?) -> Unit)? = null) {
        val file = withContext(Dispatchers.IO) {
            runCatching {
                File(savedDir(context), "huahua_${System.currentTimeMillis()}.png").also { file ->
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }.onFailure { LoggerUtils.e(it, "保存失败") }.getOrNull()
        }
        callback?.invoke(file != null, file?.let { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) })
    }
}
