/*
 * A dated weight reading, and the readings grouped under one date string.
 */
package com.ixretor.data

import java.io.Serializable

data class WeightData(
    val timeMillis: Long,
    var date: String,
    var timeStr: String,
    var weight: Float,
    var status: String
) : Serializable

data class CategoryWeightData(val date: String, val list: List<WeightData>)
