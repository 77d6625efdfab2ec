/*
 * Shows one asset image under a title bar. start packs the title and the asset path as extras, and
 * initView reads them back.
 */
package com.lansadex.lib_base

import android.content.Context
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.databinding.ActivityLongImageBinding
import com.lansadex.lib_base.recycler.goActivity

/**
 * Shows a long picture from the assets at full width, scrolling, under its title.
 */
class LongImageLoaderActivity :
    BaseActivity<BaseViewModel, ActivityLongImageBinding>(ActivityLongImageBinding::inflate) {

    companion object {
        fun start(context: Context, title: String, path: String) {
            context.goActivity(LongImageLoaderActivity::class.java) {
                // The keys "title" and "path" must match the ones initView reads.
                putExtra("title", title)
                putExtra("path", path)
            }
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.titleBar.setTitle(intent.getStringExtra("title"))
        Glide.with(this).load("file:///android_asset/${intent.getStringExtra("path")}").into(binding.image)
    }
}
