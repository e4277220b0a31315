/*
 * Reuses the weight calendar screen, titled 体温日历, listing the picked day's temperature records as
 * "time value℃ status" lines.
 */
package com.ixretor.v2

import com.ixretor.ext.decimal
import com.ixretor.manager.TemperatureDataManager

class TemperatureCalendarActivity : WeightCalendarActivity("体温日历") {
    override fun records(date: String): List<String> =
        TemperatureDataManager.queryData().filter { it.date == date }
            .map { "${it.timeStr} ${it.temperature.decimal()}℃ ${it.status}" }
}
