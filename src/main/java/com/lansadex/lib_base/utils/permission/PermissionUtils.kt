package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Runs a block once a permission is held: at once when it is, else after the user grants it.
 */
object PermissionUtils {

    /** Writing the app's own picture folder needs a permission only before Android 10. */
    fun doOnHasStoragePermission(activity: ComponentActivity, block: () -> Unit) =
        doOnHasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }, block)

    fun doOnHasMediaImagePermission(activity: ComponentActivity, block: () -> Unit) = doOnHasPermission(
        activity,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
        block
    )

    fun doOnHasPermission(activity: ComponentActivity, permission: String?, block: () -> Unit) {
        if (permission == null || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            block()
            return
        }
        val key = "permission_${System.nanoTime()}"
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            if (granted) block()
        }
        launcher.launch(permission)
    }
}
