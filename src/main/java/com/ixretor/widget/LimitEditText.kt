/*
 * Adds no behaviour: context and attrs go straight to AppCompatEditText.
 */
package com.ixretor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LimitEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
