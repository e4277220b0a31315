/*
 * Checks weight records end to end: adding and editing on AddWeightActivity, the list and header
 * of MainActivity's weight tab, the allowed range, the paid-only date change, and recreation.
 * start() stores the tab index and both weights before building MainActivity, and keeps each
 * controller for @After. @After also resets the test billing flag and MyApplication.good, so no
 * test starts paid. The tab reloads on OnDataChangeEvent(1) after records are put in through
 * WeightDataManager.setData.
 */
package com.ixretor

import android.content.Intent
import android.view.View
import billing.BillingClient
import com.ixretor.app.MyApplication
import com.ixretor.data.WeightData
import com.ixretor.ext.OnDataChangeEvent
import com.ixretor.manager.WeightDataManager
import com.ixretor.ui.activity.MainActivity
import com.ixretor.ui.fragment.WeightFragment
import com.ixretor.v2.AddWeightActivity
import com.tencent.mmkv.MMKV
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Builds the add screen, types value and saves. It returns the activity so a test can check
 * whether the screen finished.
 */
private fun addWeight(intent: Intent?, value: String) =
    Robolectric.buildActivity(AddWeightActivity::class.java, intent).setup().get().apply {
        binding.edit.setText(value)
        binding.save.performClick()
        idle()
    }

/**
 * Stored records as date-to-weight pairs, in storage order.
 */
private fun stored() = WeightDataManager.queryData().map { it.date to it.weight }

@RunWith(RobolectricTestRunner::class)
class WeightRecordsTest {
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun end() {
        mains.forEach { it.pause().stop().destroy() }
        BillingClient.setPaidForTest(false)
        MyApplication.good = false
    }

    private fun start(): ActivityController<MainActivity> {
        MMKV.defaultMMKV().encode("index", 1)
        MMKV.defaultMMKV().encode("initialWeight", 80f)
        MMKV.defaultMMKV().encode("targetWeight", 65f)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle(); mains += it }
    }

    private fun tab(c: ActivityController<MainActivity>) =
        c.get().supportFragmentManager.fragments.filterIsInstance<WeightFragment>().single().binding

    @Test
    fun addedWeightIsListedNewestDateFirst() {
        val c = start()
        val tab = tab(c)
        tab.floating.performClick()
        val intent = shadowOf(c.get()).nextStartedActivity
        assertEquals(AddWeightActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(AddWeightActivity::class.java, intent).setup().get()
        val today = a.binding.t1.text.toString()
        val time = a.binding.t2.text.toString()
        a.binding.edit.setText("70.2")
        // Lays out the tag list so findText can see 运动后.
        shown(a.binding.recyclerView)
        findText(a.binding.recyclerView, "运动后")!!.performClick()
        a.binding.save.performClick()
        idle()
        assertEquals("保存成功", lastToast())
        assertTrue(a.isFinishing)
        assertEquals(listOf(today, time, "70.2kg", "运动后"), shown(tab.recyclerView))
        // The header shows the newest weight.
        assertEquals("70.2kg", tab.currentHeight.text.toString())
        // an earlier date stored ahead of it is still listed after it
        WeightDataManager.setData(listOf(WeightData(1L, "2020.01.01", "08:00", 75f, "起床后")) + WeightDataManager.queryData())
        // Event 1 makes the weight tab reload from storage.
        EventBus.getDefault().post(OnDataChangeEvent(1))
        idle()
        assertEquals(listOf(today, time, "70.2kg", "运动后", "2020.01.01", "08:00", "75kg", "起床后"), shown(tab.recyclerView))
        // The header keeps 70.2kg from the newest date, not the record stored first.
        assertEquals("70.2kg", tab.currentHeight.text.toString())
    }

    @Test
    fun rowEditChangesInPlaceAndDeleteEmptiesToTarget() {
        WeightDataManager.setData(listOf(WeightData(5L, "2024.05.02", "09:00", 70f, "进食前"), WeightData(3L, "2024.05.01", "08:00", 72f, "进食后")))
        val c = start()
        val tab = tab(c)
        shown(tab.recyclerView)
        // The first 编辑 found is on the top row, the 2024.05.02 record with id 5.
        findText(tab.recyclerView, "编辑")!!.performClick()
        val intent = shadowOf(c.get()).nextStartedActivity
        assertEquals(AddWeightActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("edit", false))
        val a = addWeight(intent, "68.5")
        assertEquals("修改成功", lastToast())
        assertTrue(a.isFinishing)
        // Ids and order are kept; only the value of record 5 changes.
        assertEquals(listOf(5L to 68.5f, 3L to 72f), WeightDataManager.queryData().map { it.timeMillis to it.weight })
        assertEquals(listOf("2024.05.02", "09:00", "68.5kg", "进食前", "2024.05.01", "08:00", "72kg", "进食后"), shown(tab.recyclerView))
        // Each pass deletes the top row: first 2024.05.02 goes, leaving 2024.05.01, and then that
        // goes too, leaving nothing.
        for (left in listOf(listOf("2024.05.01" to 72f), listOf())) {
            findText(tab.recyclerView, "删除")!!.performClick()
            clickInDialog("确定")
            assertEquals(left, stored())
            assertEquals(left.map { it.first }, shown(tab.recyclerView).filter { it.startsWith("2024") })
        }
        // With no records, the header falls back to the target weight of 65 set in start().
        assertEquals("65kg", tab.currentHeight.text.toString())
        assertEquals(View.VISIBLE, tab.tvNoData.visibility)
    }

    @Test
    fun weightRangeAndBackSave() {
        // 1 and 330 pass, while 0, 400 and "." are refused. v doubles as the assert message.
        for ((v, ok) in listOf("0" to false, "400" to false, "." to false, "1" to true, "330" to true)) {
            val a = addWeight(null, v)
            assertEquals(v, if (ok) "保存成功" else "外星人禁止入场", lastToast())
            assertEquals(v, ok, a.isFinishing)
        }
        val a = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        a.binding.edit.setText("66")
        // Leaving by the title bar's back button stores the typed 66 as well.
        a.binding.title.titleBar.leftView.performClick()
        assertTrue(a.isFinishing)
        // Newest first: 66, then 330, then 1.
        assertEquals(listOf(66f, 330f, 1f), WeightDataManager.queryData().map { it.weight })
    }

    @Test
    fun targetWeightFromHeader() {
        val tab = tab(start())
        assertEquals(View.VISIBLE, tab.tvNoData.visibility)
        // Only "60" is accepted. The empty and "6o" inputs leave the shown target at 60kg.
        for ((input, toast) in listOf("60" to "修改成功!", "" to "目标体重不能为空!", "6o" to "您的输入有误!")) {
            tab.llHeight.performClick()
            idle()
            confirmInput(input)
            assertEquals(toast, lastToast())
            assertEquals("60kg", tab.tvHeight.text.toString())
        }
    }

    @Test
    fun changedDateNeedsPay() {
        val a = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        a.binding.t1.performClick()
        idle()
        // Calls the picker's callback directly, as picking a day would. Month 0 is January.
        a.onDateSet(a.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog, 2024, 0, 5)
        assertEquals("2024.01.05", a.binding.t1.text.toString())
        a.binding.edit.setText("70")
        a.binding.save.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val root = shownDialogView()!!
        for (text in listOf("开通会员", "修改记录的日期和时间为会员功能", "开通后即可使用全部功能")) assertNotNull(text, findText(root, text))
        // the dialog is at least half the screen wide, its buy button spanning it
        assertTrue(root.findViewById<View>(R.id.tv_ok)!!.width * 2 >= a.resources.displayMetrics.widthPixels)
        // Nothing is stored, and the screen stays open while the member dialog shows.
        assertTrue(WeightDataManager.queryData().isEmpty())
        assertFalse(a.isFinishing)
        root.findViewById<View>(R.id.tv_ok)!!.performClick()
        idle()
        // With the test billing flag unset, buying fails and the dialog stays open.
        assertEquals("开通失败", lastToast())
        assertFalse(MyApplication.good)
        assertTrue(dialog.isShowing)
        root.findViewById<View>(R.id.iv_close)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Marks billing as paid and reruns MyApplication.init, after which the same save stores
        // the changed date.
        BillingClient.setPaidForTest(true)
        MyApplication.init(a)
        a.binding.save.performClick()
        idle()
        assertEquals(listOf("2024.01.05" to 70f), stored())
    }

    @Test
    fun recordsSurviveRecreation() {
        val c = start()
        addWeight(null, "70.2")
        // Rebuilds MainActivity. tab(c) is asked again afterwards because the tab's fragment and
        // binding are new.
        c.recreate()
        idle()
        assertTrue(shown(tab(c).recyclerView).contains("70.2kg"))
        // and the recreated tab still takes new records
        addWeight(null, "71")
        assertTrue(shown(tab(c).recyclerView).contains("71kg"))
    }
}
