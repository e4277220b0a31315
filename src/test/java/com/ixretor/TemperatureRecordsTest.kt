/*
 * Checks adding, editing, deleting and banding temperature records on AddTemperatureActivity and
 * on MainActivity's temperature tab. Records are seeded through TemperatureDataManager.setData,
 * and refresh() makes the tab reload by posting OnDataChangeEvent(2) on EventBus. The tab's list
 * is read through shown(), which lays it out first. The MainActivity controller is kept in main so
 * @After can tear it down.
 */
package com.ixretor

import android.content.Intent
import android.view.View
import com.ixretor.data.TemperatureData
import com.ixretor.ext.OnDataChangeEvent
import com.ixretor.manager.TemperatureDataManager
import com.ixretor.ui.activity.MainActivity
import com.ixretor.ui.fragment.TemperatureFragment
import com.ixretor.v2.AddTemperatureActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Builds the add screen from intent (null for a plain add) and types value into its field, without
 * saving.
 */
private fun open(intent: Intent?, value: String) =
    Robolectric.buildActivity(AddTemperatureActivity::class.java, intent).setup().get().apply { binding.edit.setText(value) }

private fun save(a: AddTemperatureActivity) {
    a.binding.save.performClick()
    idle()
}

private fun refresh() {
    // The tab reloads its header and list on this event with 2; idle() lets that reload finish.
    EventBus.getDefault().post(OnDataChangeEvent(2))
    idle()
}

@RunWith(RobolectricTestRunner::class)
class TemperatureRecordsTest {
    private var main: ActivityController<MainActivity>? = null

    @After
    fun end() {
        main?.pause()?.stop()?.destroy()
    }

    /** Temperature tab first (index 2). */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).apply {
        // Stored before setup() so MainActivity opens on this tab.
        MMKV.defaultMMKV().encode("index", 2)
        setup()
        idle()
        main = this
    }

    private fun tab(c: ActivityController<MainActivity>) =
        c.get().supportFragmentManager.fragments.filterIsInstance<TemperatureFragment>().single().binding

    @Test
    fun addedTemperaturesListedLatestDateInHeader() {
        val c = start()
        val tab = tab(c)
        tab.floating.performClick()
        val a = open(shadowOf(c.get()).nextStartedActivity, "36.5")
        val today = a.binding.t1.text.toString()
        val time = a.binding.t2.text.toString()
        // Lays out the tag list, since findText only finds shown views.
        shown(a.binding.recyclerView)
        findText(a.binding.recyclerView, "头晕")!!.performClick()
        save(a)
        assertEquals("保存成功", lastToast())
        assertTrue(a.isFinishing)
        // An older record is put ahead of the new one in storage, yet the list still shows the
        // newer date first and the header keeps 36.5.
        TemperatureDataManager.setData(listOf(TemperatureData(1L, "2020.01.01", "08:00", 38.2f, "发冷")) + TemperatureDataManager.queryData())
        refresh()
        assertEquals("36.5℃", tab.tvTemperature.text.toString())
        assertEquals("正常", tab.desc.text.toString())
        // Each row shows date, time, value, a band worked out from the value (38.2 gives 高烧), and
        // the stored note.
        assertEquals(listOf(today, time, "36.5℃", "正常", "头晕", "2020.01.01", "08:00", "38.2℃", "高烧", "发冷"), shown(tab.recyclerView))
    }

    @Test
    fun rowEditChangesInPlaceAndDeleteEmpties() {
        TemperatureDataManager.setData(listOf(TemperatureData(5L, "2024.05.02", "09:00", 36.5f, "正常")))
        val c = start()
        val tab = tab(c)
        shown(tab.recyclerView)
        findText(tab.recyclerView, "编辑")!!.performClick()
        val intent = shadowOf(c.get()).nextStartedActivity
        assertEquals(AddTemperatureActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("edit", false))
        val a = open(intent, "37.5")
        save(a)
        assertEquals("修改成功", lastToast())
        // Editing keeps the record's id 5 and replaces only its value.
        assertEquals(listOf(5L to 37.5f), TemperatureDataManager.queryData().map { it.timeMillis to it.temperature })
        // The band follows the new value (37.5 gives 低烧), while the note stays 正常.
        assertEquals(listOf("2024.05.02", "09:00", "37.5℃", "低烧", "正常"), shown(tab.recyclerView))
        findText(tab.recyclerView, "删除")!!.performClick()
        clickInDialog("确定")
        assertTrue(TemperatureDataManager.queryData().isEmpty())
        assertEquals(listOf<String>(), shown(tab.recyclerView))
        assertEquals(View.VISIBLE, tab.tvNoData.visibility)
        assertEquals("您还没有录入体温数据", tab.desc.text.toString())
    }

    @Test
    fun temperatureRange() {
        // 35 and 40.9 pass, while 34.9, 41 and a lone "." are refused. Each v is also the assert
        // message, so a failure names its input.
        for ((v, ok) in listOf("34.9" to false, "41" to false, "." to false, "35" to true, "40.9" to true)) {
            val a = open(null, v)
            save(a)
            assertEquals(v, if (ok) "保存成功" else "您提交的数字有误,人体温度在35~40.9℃之间", lastToast())
            assertEquals(v, ok, a.isFinishing)
        }
        // Only the two accepted values are stored, the later one first.
        assertEquals(listOf(40.9f, 35f), TemperatureDataManager.queryData().map { it.temperature })
    }

    @Test
    fun bandsInHeaderAndRow() {
        val tab = tab(start())
        for ((t, band) in listOf("37.3" to "低烧", "36.1" to "正常", "38.0" to "高烧", "36.0" to "低温")) {
            TemperatureDataManager.setData(listOf(TemperatureData(1L, "2024.01.01", "08:00", t.toFloat(), "正常")))
            refresh()
            assertEquals(t, band, tab.desc.text.toString())
            // Index 3 of the row's texts is the band, after date, time and value.
            assertEquals(t, band, shown(tab.recyclerView)[3])
        }
    }

    @Test
    fun changedDateNeedsPay() {
        val a = open(null, "36.5")
        // Months are zero-based, so this is 2024.01.05, a date other than the prefilled one.
        a.onDateSet(null, 2024, 0, 5)
        save(a)
        val desc = findText(shownDialogView()!!, "修改记录的日期和时间为会员功能")!!
        // The member dialog's text spans at least half the screen width.
        assertTrue(desc.width * 2 >= a.resources.displayMetrics.widthPixels)
        assertFalse(a.isFinishing)
        // back leaves without storing the unpaid date
        a.binding.title.titleBar.leftView.performClick()
        assertTrue(a.isFinishing)
        assertTrue(TemperatureDataManager.queryData().isEmpty())
    }
}
