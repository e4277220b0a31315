package com.ixretor.ext

/**
 * Posted after records are saved: 1 for weight, 2 for temperature.
 */
data class OnDataChangeEvent(val index: Int)
