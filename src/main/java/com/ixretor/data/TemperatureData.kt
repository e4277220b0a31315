/*
 * A dated temperature reading, and the readings grouped under one date string.
 */
package com.ixretor.data

import java.io.Serializable

data class TemperatureData(
    val timeMillis: Long,
    var date: String,
    var timeStr: String,
    var temperature: Float,
    var status: String
) : Serializable

data class CategoryTemperatureData(val date: String, val list: List<TemperatureData>)
