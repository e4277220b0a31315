/*
 * Helpers that put typed pairs into an Intent and format floats, each also with a top-level form
 * for Java callers.
 */
package com.ixretor.ext

import android.content.Intent
import java.io.Serializable
import java.text.DecimalFormat

fun Intent.putExtras(vararg pairs: Pair<String, Any?>): Intent = putExtras(this, *pairs)

/**
 * The extension above compiles to the same putExtras(Intent, Pair[]) signature, just as
 * Float.decimal compiles to decimal(float), so a distinct JVM name is needed.
 */
@JvmName("putExtrasTo")
fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>): Intent {
    for ((key, value) in pairs) {
        // Cases are tried in order, so other Serializable boxes such as Long fall to the last
        // branch, and null or non-Serializable values are skipped.
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    return intent
}

/**
 * The one number format for weights and temperatures: at most two decimals, none when whole.
 */
fun Float.decimal(): String = DecimalFormat("0.##").format(this)

@JvmName("decimalOf")
fun decimal(value: Float): String = value.decimal()
