/*
 * Shows two pages in a ViewPager2 with tab labels from a fixed title list. All of it is built in
 * the lazy-load hook. Reflection then raises the touch slop of the pager's internal RecyclerView,
 * so a drag must travel farther before the page changes.
 */
package com.ixretor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixretor.adapter.HomeFragmentAdapter
import com.ixretor.basic.BaseFragment
import com.ixretor.databinding.FragmentClassificationBinding
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.reflect.Field

@Deprecated("all")
class ClassificationFragment :
    BaseFragment<FragmentClassificationBinding>({ layoutInflater, viewGroup, b ->
        FragmentClassificationBinding.inflate(layoutInflater, viewGroup, b)
    }) {

    private val titles: List<String> = listOf("女装","美妆")

    override fun initialization() {

    }

    override fun initLazyLoad() {
        // The tab mediator reads titles by position, so this list must be the same length as
        // titles.
        val fragments: MutableList<Fragment> = mutableListOf(
            UserFragment(),
            UserFragment()
        )
        binding.pager.apply {
            adapter = HomeFragmentAdapter(requireActivity(), fragments)
        }
        //增加预加载
        binding.pager.offscreenPageLimit = titles.size - 1

        TabLayoutMediator(binding.tab, binding.pager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        setViewpager2(binding.pager)
    }

    private fun setViewpager2(viewpager2: ViewPager2) {
        // If either private field is missing or cannot be read, the exception is caught and the
        // default slop stays.
        try {
            //探测ViewPager2内部的RecyclerView
            val field: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field.get(viewpager2) as RecyclerView
            //反射查看并拿到RecycleView属性mTouchSlop
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val mTouchSlop = touchSlopField.get(recyclerView) as Int
            //用新的系数乘以mTouchSlop
            touchSlopField[recyclerView] = mTouchSlop * 6 //这里设置为6
        } catch (e: Exception) {

        }
    }
}
