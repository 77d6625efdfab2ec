package com.module.huahua.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.module.huahua.R
import com.module.huahua.adapter.LinMoAdapter
import com.module.huahua.databinding.ActivityLingMoBinding

/**
 * 临摹: the templates; a tap opens the drawing board with that template behind the drawing.
 */
class LinMoActivity : BaseActivity<BaseViewModel, ActivityLingMoBinding>(ActivityLingMoBinding::inflate) {

    override fun initView() {
        setRootStatusBarPadding()
        val adapter = LinMoAdapter()
        adapter.setNewData(listOf(R.mipmap.linmo_1, R.mipmap.linmo_2, R.mipmap.linmo_3, R.mipmap.linmo_4, R.mipmap.linmo_5))
        adapter.setOnClickListener { goActivity(DrawPointActivity::class.java) { putExtra(TEMPLATE, it) } }
        binding.flMain.addView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@LinMoActivity, 2)
            this.adapter = adapter
        })
    }

    companion object {
        /** DrawPointActivity's extra: the resource id of the template to draw over. */
        const val TEMPLATE = "template"
    }
}
