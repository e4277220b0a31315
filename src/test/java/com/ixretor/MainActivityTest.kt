/*
 * Robolectric tests for the weight setup screen, the main screen's tabs and the web page screen.
 * They set state in the default MMKV, drive the activities through their lifecycles, and check
 * stored values, started intents, toasts, pager positions, back handling and the loaded URL.
 */
package com.ixretor

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretor.ui.activity.EntryActivity
import com.ixretor.ui.activity.MainActivity
import com.ixretor.v2.SettingActivity
import com.ixretor.widget.TitleBarLayout
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * Shared setup for the entry tests: fills both fields and clicks OK, then returns the activity
     * so callers can check whether it finished and what it started.
     */
    private fun entry(current: String, target: String): EntryActivity {
        val a = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_current)!!.setText(current)
        a.findViewById<EditText>(R.id.et_target)!!.setText(target)
        a.findViewById<TextView>(R.id.ok)!!.performClick()
        return a
    }

    @Test
    fun entryStoresWeightsAndMainShowsThem() {
        // Index 1 gives the weight-first tab order that tabsFollowIndexAndBottomBarAndBack checks.
        mmkv.encode("index", 1)
        val a = entry("72.5", "65")
        // A zero delta works because 72.5 and 65 are exact binary floats.
        assertEquals(72.5f, mmkv.decodeFloat("initialWeight"), 0f)
        assertEquals(65f, mmkv.decodeFloat("targetWeight"), 0f)
        assertTrue(a.isFinishing)
        // The recorded intent is used to build MainActivity, so the main screen starts as the app
        // would start it.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val c = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle()
        // decimal drops a whole number's fraction, so 65 shows as 65kg, while 72.5 keeps its one
        // decimal.
        assertEquals("65kg", c.get().findViewById<TextView>(R.id.targetHeight)!!.text.toString())
        assertEquals("72.5kg", c.get().findViewById<TextView>(R.id.currentHeight)!!.text.toString())
        c.pause().stop().destroy()
    }

    @Test
    fun entryRejectsEmptyOrUnparsableInput() {
        // An empty current weight and a non-numeric target each fail parsing, one field at a time.
        for ((cur, tgt) in listOf("" to "65", "72.5" to "abc")) {
            val a = entry(cur, tgt)
            assertEquals("请输入当前体重和目标体重", lastToast())
            assertFalse(a.isFinishing)
            assertNull(shadowOf(a).nextStartedActivity)
            assertFalse(mmkv.containsKey("initialWeight") || mmkv.containsKey("targetWeight"))
        }
    }

    @Test
    fun tabsFollowIndexAndBottomBarAndBack() {
        val names = listOf("WeightFragment", "TemperatureFragment", "StatisticalFragment", "UserFragment")
        for (index in listOf(1, 2)) {
            mmkv.encode("index", index)
            val c = Robolectric.buildActivity(MainActivity::class.java).setup()
            idle()
            val a = c.get()
            val vp = a.findViewById<ViewPager2>(R.id.viewpager)!!
            val nav = a.findViewById<BottomNavigationView>(R.id.nav_view)!!
            val ad = vp.adapter as FragmentStateAdapter
            // Index 2 swaps only the first two pages; the statistical and user pages keep places 2
            // and 3.
            val order = if (index == 1) names else listOf(names[1], names[0]) + names.drop(2)
            assertEquals(order, (0 until ad.itemCount).map { ad.createFragment(it).javaClass.simpleName })
            val titles = if (index == 1) listOf("体重", "体温") else listOf("体温", "体重")
            assertEquals(titles, (0..1).map { nav.menu.getItem(it).title.toString() })
            // Menu ids map to pages as category 1, crop_square 2, person 3 and home 0, checked in
            // that order so every step moves the pager.
            for ((i, id) in listOf(R.id.ic_baseline_category, R.id.ic_baseline_crop_square,
                    R.id.ic_baseline_person, R.id.ic_baseline_home).withIndex()) {
                nav.selectedItemId = id
                idle()
                assertEquals(listOf(1, 2, 3, 0)[i], vp.currentItem)
            }
            // From a page other than home, the first back returns to home and page 0 without
            // finishing; the second back, from home, finishes.
            nav.selectedItemId = R.id.ic_baseline_crop_square
            a.onBackPressed()
            idle()
            assertEquals(R.id.ic_baseline_home, nav.selectedItemId)
            assertEquals(0, vp.currentItem)
            assertFalse(a.isFinishing)
            a.onBackPressed()
            assertTrue(a.isFinishing)
            c.pause().stop().destroy()
        }
    }

    @Test
    fun settingShowsTitleAndLoadsUrl() {
        val i = Intent().putExtra("url", "https://example.com/p").putExtra("title", "隐私政策")
        val a = Robolectric.buildActivity(SettingActivity::class.java, i).setup().get()
        assertNotNull(findText(a.window.decorView, "隐私政策"))
        assertEquals("https://example.com/p", shadowOf(a.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)

        // With a title but no url, neither the title text nor any page load appears.
        val b = Robolectric.buildActivity(SettingActivity::class.java,
            Intent().putExtra("title", "隐私政策")).setup().get()
        assertNull(findText(b.window.decorView, "隐私政策"))
        assertEquals("", b.findViewById<TitleBarLayout>(R.id.title)!!.titleBar.titleView.text.toString())
        assertNull(shadowOf(b.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
    }
}
