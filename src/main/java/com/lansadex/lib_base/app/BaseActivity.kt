/*
 * onCreate inflates the binding through the constructor's function, sets it as content, makes the
 * status bar transparent and then calls initView. That order lets subclasses use binding inside
 * initView. model is created on first use, from vmClass or else BaseViewModel. Further helpers
 * show toasts and a waiting dialog, start coroutines in the activity's lifecycle scope, and colour
 * the status bar through BarState.
 */
package com.lansadex.lib_base.app

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The state of the status bar: [backgroundColor] or, when that is unset, [settingColorKey] colours it.
 */
data class BarState(val backgroundColor: String? = null, val settingColorKey: String? = null)

/**
 * The screen draws under a transparent status bar; [setTopView] or [setRootStatusBarPadding] keep
 * its content below it.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity() {

    /**
     * Assigned in onCreate before initView; reading it earlier throws, as it is lateinit.
     */
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        // Without vmClass the provider returns a plain BaseViewModel, so VM must then be
        // BaseViewModel itself.
        ViewModelProvider(this)[vmClass ?: BaseViewModel::class.java as Class<VM>]
    }

    /**
     * Kept between calls, so each changeBarState builds on the previous state.
     */
    private var barState = BarState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Content now draws under the status bar, which is why setTopView or
        // setRootStatusBarPadding is needed.
        BarUtils.transparentStatusBar(this)
        initView()
    }

    abstract fun initView()

    fun setTopView(view: View) = BarUtils.addMarginTopEqualStatusBarHeight(view)

    fun setRootStatusBarPadding() = binding.root.run {
        // Adds the bar height to the current top padding, so a second call adds it again.
        setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
    }

    fun changeBarState(change: BarState.() -> BarState) {
        // For example, change { copy(backgroundColor = "#FFFFFF") } colours the bar white, because
        // backgroundColor wins over settingColorKey. With both null the bar is left as it is.
        // Whichever value is used must be a colour string, or Color.parseColor throws.
        barState = barState.change()
        (barState.backgroundColor ?: barState.settingColorKey)?.let {
            BarUtils.setStatusBarColor(this, Color.parseColor(it))
        }
    }

    fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun showLoading() = WaitDialog.show("加载中...")

    fun stopLoading() = WaitDialog.dismiss()

    /**
     * Runs on the main thread and is cancelled when the activity is destroyed; launchIO and
     * launchCPU differ only in dispatcher.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit) =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchCPU(block: suspend CoroutineScope.() -> Unit) =
        lifecycleScope.launch(Dispatchers.Default, block = block)
}
