package com.ixretor.v2

import android.os.Bundle
import android.widget.CalendarView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixretor.R
import com.ixretor.ext.decimal
import com.ixretor.manager.WeightDataManager
import com.ixretor.widget.TitleBarLayout
import java.util.Calendar

/**
 * A calendar that lists the weight records of the picked day, today's on open. The temperature
 * calendar extends it with its own title and records.
 */
open class WeightCalendarActivity(private val titleText: String = "体重日历") : AppCompatActivity() {
    private lateinit var tvRecords: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        findViewById<TitleBarLayout>(R.id.title).setTitle(titleText)
        tvRecords = findViewById(R.id.tv_records)
        findViewById<CalendarView>(R.id.calendar).setOnDateChangeListener { _, year, month, dayOfMonth ->
            showRecords(year, month, dayOfMonth)
        }
        // The calendar opens on today, so today's records are shown first.
        val today = Calendar.getInstance()
        showRecords(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
    }

    private fun showRecords(year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based; the date is built in the records' "yyyy.MM.dd" form.
        val lines = records(String.format("%d.%02d.%02d", year, month + 1, dayOfMonth))
        tvRecords.text = if (lines.isEmpty()) "当天没有记录" else lines.joinToString("\n")
    }

    /**
     * One line per record of the given date: "time value status".
     */
    open fun records(date: String): List<String> =
        WeightDataManager.queryData().filter { it.date == date }
            .map { "${it.timeStr} ${it.weight.decimal()}kg ${it.status}" }
}
