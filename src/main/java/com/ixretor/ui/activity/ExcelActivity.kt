/*
 * Rows are built as plain strings from both stores, weight values with kg and temperature values
 * with ℃, each formatted through decimal. With no records at all only the no-data text shows and
 * no header is added; otherwise the header comes first and the rows follow in sorted order.
 */
package com.ixretor.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixretor.R
import com.ixretor.ext.decimal
import com.ixretor.manager.TemperatureDataManager
import com.ixretor.manager.WeightDataManager

/**
 * Every weight and temperature record in one table, newest first.
 */
class ExcelActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_excel)
        val table = findViewById<TableLayout>(R.id.table)
        // Each row is date, time, value, status.
        val rows = WeightDataManager.queryData().map {
            listOf(it.date, it.timeStr, "${it.weight.decimal()}kg", it.status)
        } + TemperatureDataManager.queryData().map {
            listOf(it.date, it.timeStr, "${it.temperature.decimal()}℃", it.status)
        }
        if (rows.isEmpty()) {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            return
        }
        addRow(table, listOf("日期", "时间", "数值", "状态"))
        // The sort compares text: first by date, which in yyyy.MM.dd form is date order, then by
        // the time string, so a day's weight and temperature rows interleave.
        rows.sortedWith(compareByDescending<List<String>> { it[0] }.thenByDescending { it[1] })
            .forEach { addRow(table, it) }
    }

    private fun addRow(table: TableLayout, cells: List<String>) {
        val row = TableRow(this)
        for (cell in cells) {
            val text = TextView(this)
            text.text = cell
            // Padding is in pixels, 16 on each side.
            text.setPadding(16, 16, 16, 16)
            row.addView(text)
        }
        table.addView(row)
    }
}
