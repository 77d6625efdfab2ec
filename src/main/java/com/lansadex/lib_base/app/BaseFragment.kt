/*
 * onCreateView inflates the binding against the container without attaching it. onViewCreated then
 * calls initView, so binding and the view's lifecycle owner are ready there. The helpers add
 * loading dialogs, an ad container and coroutines tied to the view.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Assigned in onCreateView, which runs before initView.
     */
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false leaves attaching the root to the fragment manager.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    abstract fun initView()

    fun setTopView(view: View) = BarUtils.addMarginTopEqualStatusBarHeight(view)

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(requireActivity(), container)

    fun showLoading() = WaitDialog.show("加载中...")

    fun stopLoading() = WaitDialog.dismiss()

    fun launch(block: suspend CoroutineScope.() -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch(block = block)
}
