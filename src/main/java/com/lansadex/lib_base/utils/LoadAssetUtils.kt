/*
 * Reads a whole asset file as text; it fails if BaseApplication.onCreate has not set application.
 */
package com.lansadex.lib_base.utils

import com.lansadex.lib_base.app.BaseApplication

object LoadAssetUtils {
    fun loadJSONFromAsset(fileName: String): String =
        BaseApplication.application!!.assets.open(fileName).bufferedReader().use { it.readText() }
}
