/*
 * Builds and shows a DialogX CustomDialog whose content is a view binding inflated by reflection
 * and wrapped in a screen-wide FrameLayout. The outer builder only collects layout options.
 * createCustomDialogBuilder fixes the binding type and onBind2 supplies the callback. show reads
 * the outer options when it is called, so they can still be changed after the inner builder is
 * made.
 */
package com.lansadex.lib_dialog.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * A DialogX [CustomDialog] around a binding's layout: the layout sits centred in a box as wide as
 * the screen less [setMarginHorizontal] on each side, as high as the screen with
 * [setFullScreenHeight], drawn over [setBackground].
 */
class DialogBuilder(private val context: Context) {

    private var marginHorizontal = 0
    private var fullScreenHeight = false
    private var background: Drawable? = null

    fun setMarginHorizontal(margin: Int) = apply { marginHorizontal = margin }

    fun setFullScreenHeight(fullScreenHeight: Boolean) = apply { this.fullScreenHeight = fullScreenHeight }

    fun setBackground(background: Drawable) = apply { this.background = background }

    inline fun <reified VB : ViewBinding> createCustomDialogBuilder() = CustomDialogBuilder(VB::class.java)

    inner class CustomDialogBuilder<VB : ViewBinding>(private val bindingClass: Class<VB>) {

        // Does nothing until onBind2 replaces it.
        private var bind: (VB, CustomDialog) -> Unit = { _, _ -> }

        /** [block] gets the inflated binding and the dialog, to dismiss it. */
        fun onBind2(block: (VB, CustomDialog) -> Unit) = apply { bind = block }

        @Suppress("UNCHECKED_CAST")
        fun show(): CustomDialog {
            // Calls the binding class's static inflate(LayoutInflater), hence the null receiver. A
            // binding class without that method makes getMethod throw NoSuchMethodException.
            val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as VB
            val box = FrameLayout(context).apply {
                background = this@DialogBuilder.background
                // The padding is in pixels: on a 1080 px screen a margin of 60 leaves the layout
                // 960 px wide.
                setPadding(marginHorizontal, 0, marginHorizontal, 0)
                minimumWidth = ScreenUtils.getScreenWidth()
                if (fullScreenHeight) minimumHeight = ScreenUtils.getScreenHeight()
                addView(binding.root, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))
            }
            val dialog = CustomDialog.build(object : OnBindView<CustomDialog>(box) {
                override fun onBind(dialog: CustomDialog, v: View) = bind(binding, dialog)
            })
            // Shown on the Activity when the context is one, otherwise through the library's
            // no-argument show.
            return (context as? Activity)?.let { dialog.show(it) } ?: dialog.show()
        }
    }
}
