package com.ixretor.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixretor.R

/**
 * A vertical layout with a title bar on top; its children from the layout go below the bar. The
 * title comes from app:title or setTitle.
 */
class TitleBarLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleBar = TitleBar(context)

    init {
        orientation = VERTICAL
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout)
        titleBar.titleView.text = array.getString(R.styleable.TitleBarLayout_title)
        array.recycle()
    }

    fun setTitle(title: String) {
        titleBar.titleView.text = title
    }

    /**
     * The back button on the left closes the activity unless the screen sets its own listener.
     */
    class TitleBar(context: Context) : LinearLayout(context) {
        val leftView = TextView(context)
        val titleView = TextView(context)
        val rightView = TextView(context)

        init {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#57B582"))
            for (view in listOf(leftView, titleView, rightView)) {
                view.setTextColor(Color.WHITE)
                view.setPadding(32, 32, 32, 32)
            }
            leftView.text = "返回"
            leftView.setOnClickListener { (context as? Activity)?.finish() }
            titleView.gravity = Gravity.CENTER
            addView(leftView)
            addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightView)
        }
    }
}
