/*
 * Wraps one private preferences file named sp. init must run first, because reading or writing the
 * lateinit prefs before that throws. putBoolean saves asynchronously through apply.
 */
package com.ixretor.ext

import android.content.Context
import android.content.SharedPreferences

object SPUtils {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("sp", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
