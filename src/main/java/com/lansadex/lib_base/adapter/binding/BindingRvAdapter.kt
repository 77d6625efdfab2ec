/*
 * Finds the binding class by reflection from the subclass's generic superclass. Its static inflate
 * builds each row, and its static bind wraps the row again at every bind, handing the typed
 * binding to onBind.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.BaseRvAdapter
import java.lang.reflect.ParameterizedType

/**
 * Rows inflated through the binding class that the subclass names as its second type argument.
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> : BaseRvAdapter<T>() {

    private val bindingClass by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
    }
    private val inflateMethod by lazy {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    }
    private val bindMethod by lazy { bindingClass.getMethod("bind", View::class.java) }

    abstract fun onBind(binding: VB, item: T, position: Int)

    override fun createItemView(parent: ViewGroup): View =
        (inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding).root

    @Suppress("UNCHECKED_CAST")
    override fun onBind(itemView: View, item: T, position: Int) =
        onBind(bindMethod.invoke(null, itemView) as VB, item, position)
}
