/*
 * Logs under one tag; d prints "null" for a null message, and e adds the throwable.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {
    private const val TAG = "LoggerUtils"

    fun d(message: Any?) {
        Log.d(TAG, message.toString())
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
