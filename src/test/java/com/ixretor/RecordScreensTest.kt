/*
 * Drives the BMI, user-info, record table and calendar screens under Robolectric and checks their
 * views, toasts, MMKV values and started intents. Data is stored through MMKV or the managers'
 * setData before each activity is built, because the screens read it during setup. The intent that
 * the user-info screen starts is handed straight to BMIResultActivity, so those two screens are
 * checked as one flow. calendar() serves both calendar screens.
 */
package com.ixretor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CalendarView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.ixretor.data.TemperatureData
import com.ixretor.data.WeightData
import com.ixretor.manager.TemperatureDataManager
import com.ixretor.manager.WeightDataManager
import com.ixretor.ui.activity.BMIResultActivity
import com.ixretor.ui.activity.ExcelActivity
import com.ixretor.ui.activity.UserInfoActivity
import com.ixretor.v2.TemperatureCalendarActivity
import com.ixretor.v2.WeightCalendarActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.getField
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
    /**
     * A getter rather than a stored value, so every use asks MMKV.defaultMMKV() afresh.
     */
    private val mmkv get() = MMKV.defaultMMKV()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Builds the result screen with height h and weight w under extras s1 and s2, and returns the
     * shown BMI and band joined by a space. With h = 100 the BMI equals w, which pins the band
     * edges exactly.
     */
    private fun bmi(h: Int, w: Float): String {
        val i = Intent().putExtra("s1", h).putExtra("s2", w)
        val a = Robolectric.buildActivity(BMIResultActivity::class.java, i).setup().get()
        return a.text(R.id.tv_bmi) + " " + a.text(R.id.tv_result)
    }

    @Test
    fun userInfoStoresValuesAndShowsBmi() {
        mmkv.encode("initialHeight", 170)
        mmkv.encode("initialUserWeight", 65f)
        mmkv.encode("initialAge", 30)
        val a = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // Saved values fill the fields as whole numbers: 65f shows as "65", not "65.0".
        assertEquals(listOf("170", "65", "30"), listOf(R.id.et1, R.id.et2, R.id.et3).map { a.text(it) })
        a.findViewById<TextView>(R.id.et3)!!.setText("31")
        a.findViewById<View>(R.id.tv_bmi)!!.performClick()
        // The click saves the edited age before the next screen is started.
        assertEquals(31, mmkv.decodeInt("initialAge"))
        val i = shadowOf(a).nextStartedActivity
        assertEquals(170, i.getIntExtra("s1", 0))
        assertEquals(65f, i.getFloatExtra("s2", 0f))
        val r = Robolectric.buildActivity(BMIResultActivity::class.java, i).setup().get()
        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, shown to one decimal as 22.5.
        assertEquals("22.5", r.text(R.id.tv_bmi))
        assertEquals("正常", r.text(R.id.tv_result))
    }

    @Test
    fun userInfoAsksForEmptyFieldsInOrder() {
        mmkv.encode("initialHeight", 0)
        val a = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val ids = listOf(R.id.et1, R.id.et2, R.id.et3)
        // A stored height of 0 leaves all three fields empty.
        assertEquals(listOf("", "", ""), ids.map { a.text(it) })
        // Each pass taps with one more field still empty, checks the toast naming the first empty
        // field, then fills that field. The age field is filled only after the third tap, so no
        // tap sees all three filled.
        for ((k, msg) in listOf("请输入身高!", "请输入体重!", "请输入年龄!").withIndex()) {
            a.findViewById<View>(R.id.tv_bmi)!!.performClick()
            assertEquals(msg, lastToast())
            a.findViewById<TextView>(ids[k])!!.setText("9")
        }
        // While a field is empty, nothing is started and the stored height keeps its 0.
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(0, mmkv.decodeInt("initialHeight"))
    }

    @Test
    fun bmiBands() {
        // 80 / 1.6² = 31.25, shown as 31.3, and 50 / 1.7² ≈ 17.30. The height-100 rows show that
        // 18.5 already counts as 正常, 24.0 and 27.5 as 偏胖, and 28.0 as 肥胖.
        assertEquals("31.3 肥胖", bmi(160, 80f))
        assertEquals("17.3 偏瘦", bmi(170, 50f))
        assertEquals("18.5 正常", bmi(100, 18.5f))
        assertEquals("24.0 偏胖", bmi(100, 24f))
        assertEquals("27.5 偏胖", bmi(100, 27.5f))
        assertEquals("28.0 肥胖", bmi(100, 28f))
    }

    @Test
    fun excelListsAllRecordsNewestFirst() {
        var a = Robolectric.buildActivity(ExcelActivity::class.java).setup().get()
        // Built before any records are stored, so the no-data label is visible.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_no_data)!!.visibility)
        WeightDataManager.setData(listOf(WeightData(0, "2024.05.01", "08:00", 60.5f, "正常"), WeightData(0, "2024.05.03", "07:00", 61f, "偏胖")))
        TemperatureDataManager.setData(listOf(TemperatureData(0, "2024.05.03", "09:30", 37.2f, "低烧")))
        a = Robolectric.buildActivity(ExcelActivity::class.java).setup().get()
        val t = a.findViewById<TableLayout>(R.id.table)!!
        // Skips the table's first child and joins each later row's cell texts with spaces.
        val rows = (1 until t.childCount).map { r ->
            (t.getChildAt(r) as TableRow).let { row -> (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text } }
        }
        // Weights and temperatures are merged into one list, newest date and time first: the 09:30
        // temperature comes before the 07:00 weight on the same day.
        assertEquals(listOf("2024.05.03 09:30 37.2℃ 低烧", "2024.05.03 07:00 61kg 偏胖", "2024.05.01 08:00 60.5kg 正常"), rows)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_no_data)!!.visibility)
    }

    /**
     * Opens the screen, which first shows only today's record, then picks days by calling its
     * listener. The bound means TemperatureCalendarActivity must be a subclass of
     * WeightCalendarActivity.
     */
    private fun <T : WeightCalendarActivity> calendar(type: Class<T>, line: String) {
        val a = Robolectric.buildActivity(type).setup().get()
        assertEquals(line, a.text(R.id.tv_records))
        val cal = a.findViewById<CalendarView>(R.id.calendar)!!
        // The listener is read by reflection from the view's internal delegate and called
        // directly, as a tap on a day would be.
        val l: CalendarView.OnDateChangeListener = getField(getField<Any>(cal, "mDelegate"), "mOnDateChangeListener")
        // Months are zero-based, so this picks 2024.03.05, the day with two records.
        l.onSelectedDayChange(cal, 2024, 2, 5)
        // substringAfter drops the time, so the 10:00 line repeats the same value and band. That
        // day's records are listed 08:00 first.
        assertEquals("$line\n10:00 ${line.substringAfter(' ')}", a.text(R.id.tv_records))
        l.onSelectedDayChange(cal, 2024, 2, 6)
        assertEquals("当天没有记录", a.text(R.id.tv_records))
    }

    /**
     * Formatted like the stored dates, so the record dated today is the one each calendar shows at
     * start.
     */
    private val today = SimpleDateFormat("yyyy.MM.dd").format(Date())

    @Test
    fun weightCalendarShowsPickedDay() {
        WeightDataManager.setData(listOf(WeightData(0, today, "08:00", 60f, "正常"),
            WeightData(0, "2024.03.05", "08:00", 60f, "正常"), WeightData(0, "2024.03.05", "10:00", 60f, "正常")))
        calendar(WeightCalendarActivity::class.java, "08:00 60kg 正常")
    }

    @Test
    fun temperatureCalendarShowsPickedDay() {
        TemperatureDataManager.setData(listOf(TemperatureData(0, today, "08:00", 36.5f, "正常"),
            TemperatureData(0, "2024.03.05", "08:00", 36.5f, "正常"), TemperatureData(0, "2024.03.05", "10:00", 36.5f, "正常")))
        calendar(TemperatureCalendarActivity::class.java, "08:00 36.5℃ 正常")
    }
}
