package com.lansadex.lib_base.utils

object DialogUtils {
    /** Hands a dialog's dismissal to code that does not hold the dialog. */
    class DialogHolder(private val onDismiss: () -> Unit) {
        fun dismiss() = onDismiss()
    }
}
