/*
 * Same scheme as temperatures under its own key: each read parses a new list, and each write
 * replaces everything and returns MMKV's success flag.
 */
package com.ixretor.manager

import com.google.gson.Gson
import com.ixretor.data.WeightData
import com.tencent.mmkv.MMKV

/**
 * Keeps every weight record as one JSON list in MMKV.
 */
object WeightDataManager {
    private const val KEY = "weightData"

    fun queryData(): MutableList<WeightData> {
        val json = MMKV.defaultMMKV().decodeString(KEY) ?: return mutableListOf()
        return Gson().fromJson(json, Array<WeightData>::class.java).toMutableList()
    }

    fun setData(list: List<WeightData>): Boolean = MMKV.defaultMMKV().encode(KEY, Gson().toJson(list))
}
