/*
 * Checks the user tab of MainActivity: changing the target weight, refusing bad input, and where
 * its entries lead. JUnit makes a new instance per test, so each test gets its own MainActivity
 * from the field initialisers, and @After destroys it.
 */
package com.ixretor

import android.widget.TextView
import com.ixretor.ui.activity.ExcelActivity
import com.ixretor.ui.activity.MainActivity
import com.ixretor.ui.activity.UserInfoActivity
import com.ixretor.ui.fragment.UserFragment
import com.ixretor.ui.fragment.WeightFragment
import com.ixretor.v2.SettingActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserTabTest {
    private val c = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val a = c.get()
    /**
     * Lazy, so the tab is selected and its fragment created only when a test first reads b.
     */
    private val b by lazy {
        idle()
        a.binding.navView.selectedItemId = R.id.ic_baseline_person
        idle()
        a.supportFragmentManager.fragments.filterIsInstance<UserFragment>()[0].binding
    }

    @After
    fun end() {
        c.pause().stop().destroy()
    }

    /**
     * Opens the target-weight popup and confirms text in it.
     */
    private fun setTarget(text: String) {
        b.ss0.performClick()
        idle()
        confirmInput(text)
    }

    @Test
    fun changeTargetWeightUpdatesWeightTab() {
        setTarget("58")
        assertEquals(58f, MMKV.defaultMMKV().decodeFloat("targetWeight"))
        val w = a.supportFragmentManager.fragments.filterIsInstance<WeightFragment>()[0]
        // The weight tab, already among the fragments, shows the new target at once.
        assertEquals("58kg", w.binding.targetHeight.text.toString())
        assertEquals("修改成功!", lastToast())
    }

    @Test
    fun badTargetWeightIsRefused() {
        setTarget("")
        assertEquals("目标体重不能为空!", lastToast())
        setTarget("5x")
        assertEquals("您的输入有误!", lastToast())
        // Neither refusal stores a target.
        assertTrue(!MMKV.defaultMMKV().containsKey("targetWeight"))
    }

    @Test
    fun entriesOpenTheirScreens() {
        fun open(v: TextView) = v.performClick().let { shadowOf(a).nextStartedActivity }
        assertEquals(UserInfoActivity::class.java.name, open(b.s0).component!!.className)
        assertEquals(ExcelActivity::class.java.name, open(b.s5).component!!.className)
        for ((v, end, title) in listOf(Triple(b.s2, "_xieyi.html", "用户协议"), Triple(b.s1, "_yinsi.html", "隐私政策"))) {
            val i = open(v)
            assertEquals(SettingActivity::class.java.name, i.component!!.className)
            assertTrue(i.getStringExtra("url")!!.endsWith(end))
            assertEquals(title, i.getStringExtra("title"))
        }
        // From here on, starting an intent that no activity handles throws, so the entry below
        // answers with its not-installed toast.
        shadowOf(a.application).checkActivities(true)
        b.s3.performClick()
        assertEquals("没有安装QQ", lastToast())
        // Shows the version name and answers a tap with the up-to-date toast.
        assertEquals("1.0", b.version.text.toString())
        b.version.performClick()
        assertEquals("已是最新版本", lastToast())
    }
}
