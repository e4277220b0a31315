/*
 * Hosts four pages in a ViewPager2 driven by the bottom navigation. The project index saved in
 * MMKV sets the order of the first two pages. The EventBus handler and updateTargetWeight find the
 * weight or temperature fragment by a position worked out from that same index, so page order and
 * these lookups must change together.
 */
package com.ixretor.ui.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixretor.R
import com.ixretor.adapter.HomeFragmentAdapter
import com.ixretor.app.MyApplication
import com.ixretor.basic.BaseActivity
import com.ixretor.databinding.ActivityMainBinding
import com.ixretor.ext.OnDataChangeEvent
import com.ixretor.ui.fragment.StatisticalFragment
import com.ixretor.ui.fragment.TemperatureFragment
import com.ixretor.ui.fragment.UserFragment
import com.ixretor.ui.fragment.WeightFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * Read once in initialization. SelectProjectActivity writes 1 or 2.
     */
    private var index = 1

    //底部导航栏点击
    private val onItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            // Item ids map to fixed positions 0 to 3 without smooth scrolling, whichever fragment
            // sits at that position.
            R.id.ic_baseline_home -> binding.viewpager.setCurrentItem(0, false)
            R.id.ic_baseline_category -> binding.viewpager.setCurrentItem(1, false)
            R.id.ic_baseline_crop_square -> binding.viewpager.setCurrentItem(2, false)
            R.id.ic_baseline_person -> binding.viewpager.setCurrentItem(3, false)
            else -> {}
        }
        // Returning true shows the tapped item as selected, even for ids not matched above.
        true
    }

    override fun useEventBus(): Boolean = true

    private lateinit var fragments: List<Fragment>

    override fun initialization() {
        index = MMKV.defaultMMKV().decodeInt("index", 1)
        // Example: a stored 2 gives Temperature, Weight, Statistical, User and relabels menu items
        // 0 and 1. A stored 1 or a missing key puts Weight first with the layout's own labels.
        fragments = if (index == 2) {
            binding.navView.menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.mipmap.icon_tw))
            binding.navView.menu.getItem(0).title = "体温"
            binding.navView.menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.mipmap.icon_tz))
            binding.navView.menu.getItem(1).title = "体重"
            mutableListOf(
                TemperatureFragment(),
                WeightFragment(),
                StatisticalFragment(),
                UserFragment()
            )

        } else {
            mutableListOf(
                WeightFragment(),
                TemperatureFragment(),
                StatisticalFragment(),
                UserFragment()
            )
        }
        binding.viewpager.isUserInputEnabled = false
        // A limit equal to the page count lets ViewPager2 create every page up front rather than
        // on first selection.
        binding.viewpager.offscreenPageLimit = fragments.size
        binding.viewpager.adapter = HomeFragmentAdapter(this, fragments)
        binding.navView.setOnNavigationItemSelectedListener(onItemSelectedListener)
        MyApplication.init(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataChangeEvent(event: OnDataChangeEvent) {
        // Event indexes other than 1 and 2 do nothing.
        when (event.index) {
            1 -> {
                // Weight sits at position 0 when index is 1, and at 1 otherwise. as? yields null
                // on a type mismatch, and the refresh is then skipped.
                val weightFragment = fragments[if (index == 1) 0 else 1] as? WeightFragment
                weightFragment?.refreshData()
            }
            2 -> {
                val temperatureFragment = fragments[if (index == 1) 1 else 0] as? TemperatureFragment
                temperatureFragment?.refreshData()
            }
        }
    }

    fun updateTargetWeight(){
        val weightFragment = fragments[if (index == 1) 0 else 1] as? WeightFragment
        weightFragment?.setHeadData()
    }
    override fun onBackPressed() {
        // Setting selectedItemId also fires the listener above, which moves the pager to page 0.
        // Back only leaves the screen from the home tab.
        if (binding.navView.selectedItemId != R.id.ic_baseline_home) {
            binding.navView.selectedItemId = R.id.ic_baseline_home
        } else {
            super.backPress()
        }
    }
}
