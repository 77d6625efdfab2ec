/*
 * Binds each asset path to a list row, showing its bare file name, a random read count and one of
 * four pictures.
 */
package com.example.module_yinchou

import android.annotation.SuppressLint
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.round
import com.example.module_yinchou.databinding.ItemYinchouBinding

class YinChouAdapter: BindingRvAdapter<String, ItemYinchouBinding>() {
    private val imgs = listOf(
        R.mipmap.pic_001_yinchou,
        R.mipmap.pic_002_yinchou,
        R.mipmap.pic_003_yinchou,
        R.mipmap.pic_004_yinchou,
    )
    @SuppressLint("SetTextI18n")
    override fun onBind(binding: ItemYinchouBinding, item: String, position: Int) {
        binding.title.text = item.substringAfterLast("/").substringBeforeLast(".")
        // Random 11..29 divided by 10 gives 1.1 to 2.9, so 17 gives 1.7 before the suffix; a new
        // value is drawn on every rebind.
        binding.readTimes.text = "${((11..29).random() / 10f).round(1)}万人阅读"
        binding.image.setImageResource(imgs[position % imgs.size])
    }
}
