/*
 * Small helpers: starting activities with extras filled in by a block, showing or hiding views,
 * copying text to the clipboard and rounding floats.
 */
package com.lansadex.lib_base.recycler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * block runs on the new Intent before it starts, so extras set there reach the started activity.
 */
fun Context.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) =
    startActivity(Intent(this, cls).apply(block))

fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) =
    requireContext().goActivity(cls, block)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE takes the view out of the layout, not just out of sight.
    visibility = View.GONE
}

fun View.showOrHide(show: Boolean) = if (show) show() else hide()

fun String.copyToClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip has no label and replaces the current primary clip.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, this))
}

/**
 * Rounds half up to [decimals] places.
 */
fun Float.round(decimals: Int): Float =
    BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
