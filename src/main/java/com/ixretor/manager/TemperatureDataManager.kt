/*
 * queryData parses the stored JSON into a new mutable list, empty when the key is unset, and
 * setData overwrites the whole list. A change is therefore read, edit, write back, after MMKV is
 * initialized.
 */
package com.ixretor.manager

import com.google.gson.Gson
import com.ixretor.data.TemperatureData
import com.tencent.mmkv.MMKV

/**
 * Keeps every temperature record as one JSON list in MMKV.
 */
object TemperatureDataManager {
    private const val KEY = "temperatureData"

    fun queryData(): MutableList<TemperatureData> {
        val json = MMKV.defaultMMKV().decodeString(KEY) ?: return mutableListOf()
        return Gson().fromJson(json, Array<TemperatureData>::class.java).toMutableList()
    }

    fun setData(list: List<TemperatureData>): Boolean = MMKV.defaultMMKV().encode(KEY, Gson().toJson(list))
}
