package com.lansadex.lib_permission

import android.Manifest
import androidx.activity.ComponentActivity
import com.lansadex.lib_base.utils.permission.PermissionUtils

/**
 * Runs the [onGranted] block once [permission] is held. MANAGE_EXTERNAL_STORAGE (all files) is
 * never granted at run time; the app only writes its pictures to the album, which needs the
 * storage permission of [PermissionUtils.doOnHasStoragePermission], so that one is asked for.
 */
class PermissionBuilder(private val permission: String) {
    private var granted: () -> Unit = {}

    fun onGranted(block: () -> Unit) = apply { granted = block }

    fun build(activity: ComponentActivity) = if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
        PermissionUtils.doOnHasStoragePermission(activity, granted)
    } else {
        PermissionUtils.doOnHasPermission(activity, permission, granted)
    }
}
