/*
 * The same bar as TitleBar under another class name, adding nothing.
 */
package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet

class TitleBar2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TitleBar(context, attrs)
