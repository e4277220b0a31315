/*
 * Checks the statistics tab of MainActivity: the weight and temperature charts, the record lists
 * and the date range labels. Records go into the managers before MainActivity is built, and the
 * tab is selected through the bottom navigation. The fragment's binding is then read directly, and
 * each test destroys its activity at the end.
 */
package com.ixretor

import android.view.View
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.ixretor.data.TemperatureData
import com.ixretor.data.WeightData
import com.ixretor.manager.TemperatureDataManager
import com.ixretor.manager.WeightDataManager
import com.ixretor.ui.activity.MainActivity
import com.ixretor.ui.fragment.StatisticalFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    /**
     * Values of the chart's first series, in drawn order.
     */
    private fun drawn(chart: AAChartView) =
        (chart.chartModel!!.series!![0] as AASeriesElement).data!!.toList()

    private fun w(date: String, time: String, kg: Float) = WeightData(0, date, time, kg, "正常")

    private fun MainActivity.tab(id: Int) {
        binding.navView.selectedItemId = id
        idle()
    }

    @Test
    fun statisticsTabChartsAndListsRecords() {
        // Stored newest first, yet the chart draws them oldest first, with 08:00 before 20:00 on
        // the same day.
        WeightDataManager.setData(listOf(w("2024.05.02", "20:00", 62f), w("2024.05.02", "08:00", 61f), w("2024.05.01", "08:00", 60f)))
        TemperatureDataManager.setData(listOf(TemperatureData(0, "2024.05.02", "08:00", 36.6f, "正常")))
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        c.get().tab(R.id.ic_baseline_crop_square)
        val b = c.get().supportFragmentManager.fragments.filterIsInstance<StatisticalFragment>()[0].binding
        assertEquals(listOf(60f, 61f, 62f), drawn(b.chartWeight))
        assertEquals(listOf(36.6f), drawn(b.chartTemperature))
        assertEquals(3, b.recyclerViewWeight.adapter!!.itemCount)
        assertEquals(1, b.recyclerViewTemperature.adapter!!.itemCount)
        // Hidden when there are only two dates.
        assertEquals(View.GONE, b.tvNoData2.visibility)
        // tvPre and tvToday show the earliest and latest charted dates.
        assertEquals("2024.05.01", b.tvPre.text.toString())
        assertEquals("2024.05.02", b.tvToday.text.toString())
        c.pause().stop().destroy()
    }

    @Test
    fun onlyLatestSevenDatesAndRefreshOnReturn() {
        // Eight records on eight dates, 2024.05.01 to 2024.05.08, weighing 51 to 58.
        val list = (1..8).map { w("2024.05.0$it", "08:00", 50f + it) }
        WeightDataManager.setData(list)
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val a = c.get()
        a.tab(R.id.ic_baseline_crop_square)
        val b = a.supportFragmentManager.fragments.filterIsInstance<StatisticalFragment>()[0].binding
        // Shown here with eight dates, though hidden in the two-date test.
        assertEquals(View.VISIBLE, b.tvNoData2.visibility)
        // Only the latest seven dates are charted, so 05.01 (51) is dropped.
        assertEquals((2..8).map { 50f + it }, drawn(b.chartWeight))
        assertEquals("2024.05.02", b.tvPre.text.toString())
        assertEquals("2024.05.08", b.tvToday.text.toString())
        a.tab(R.id.ic_baseline_person)
        // Added while another tab is showing. Returning to statistics redraws the same views held
        // in b.
        WeightDataManager.setData(list + w("2024.05.09", "08:00", 70f))
        a.tab(R.id.ic_baseline_crop_square)
        assertEquals((3..8).map { 50f + it } + 70f, drawn(b.chartWeight))
        // The list holds seven records too, one per charted date.
        assertEquals(7, b.recyclerViewWeight.adapter!!.itemCount)
        assertEquals("2024.05.09", b.tvToday.text.toString())
        c.pause().stop().destroy()
    }
}
