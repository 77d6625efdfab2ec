/*
 * Wires the start screen: three tab views each put their fragment class into the container, and
 * five entry views each start their own activity through goActivity. The tabs list pairs each view
 * with the fragment class it shows. The same list serves both to set the click listeners and to
 * clear the other tabs' selection. The first tab is clicked in code once the listeners exist, so
 * the screen opens with it shown.
 */
package com.lansadex.baseproject

import android.view.View
import androidx.fragment.app.Fragment
import com.example.module_yinchou.YinChouFragment
import com.lansadex.baseproject.databinding.ActivityMainBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_beiwanglu.ui.BeiWangLuFragment
import com.lansadex.module_kaman.FormatActivity
import com.lansadex.module_shangwuhuashu.ShangWuHuiHuaFragment
import com.module.huahua.ui.DrawPointActivity
import com.module.huahua.ui.LinMoActivity
import com.module.huahua.ui.YouDrawAndIGuessActivity
import com.module.huahua.ui.ZuoPinActivity

/**
 * The start: the tabs along the bottom, and above them entries for the screens that no tab opens.
 */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun initView() {
        val tabs = listOf<Pair<View, Class<out Fragment>>>(
            binding.tabYinchou to YinChouFragment::class.java,
            binding.tabBeiwanglu to BeiWangLuFragment::class.java,
            binding.tabShangwu to ShangWuHuiHuaFragment::class.java,
        )
        tabs.forEach { (tab, fragment) ->
            tab.setOnClickListener {
                // Compares every tab with the clicked one, so exactly one tab stays selected.
                tabs.forEach { it.first.isSelected = it.first == tab }
                // replace removes the fragment the container holds and has the fragment manager
                // build a new instance of the class, so each tab click starts that tab's fragment
                // afresh.
                supportFragmentManager.beginTransaction().replace(R.id.container, fragment, null).commit()
            }
        }
        // Must follow the loop: performClick runs the listener just set, which selects the first
        // tab and shows its fragment; before the loop it would do nothing.
        tabs[0].first.performClick()
        binding.entryHuaban.setOnClickListener { goActivity(DrawPointActivity::class.java) }
        binding.entryNihuawocai.setOnClickListener { goActivity(YouDrawAndIGuessActivity::class.java) }
        binding.entryLinmo.setOnClickListener { goActivity(LinMoActivity::class.java) }
        binding.entryZuopin.setOnClickListener { goActivity(ZuoPinActivity::class.java) }
        binding.entryGeshi.setOnClickListener { goActivity(FormatActivity::class.java) }
    }
}
