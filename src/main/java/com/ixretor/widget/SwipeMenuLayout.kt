/*
 * onMeasure sizes the row from its first child and adds the menu children's widths into menuWidth.
 * onLayout then places all children side by side from x 0, so the menu starts past the right edge.
 * smoothExpand animates scrollX to menuWidth to reveal it, and smoothClose animates it back to 0.
 */
package com.ixretor.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * A row whose first child is the content, as wide as the row, and whose other children form a
 * menu laid out after it, shown by scrolling the row.
 */
class SwipeMenuLayout(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var menuWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        // Menu children get exactly the content's height, so they fill the row vertically.
        val height = MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        menuWidth = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            // A positive layout width is used exactly. match_parent and wrap_content are negative,
            // so they become 0 with UNSPECIFIED and the child picks its own width; menus 80 and
            // 120 wide give menuWidth 200.
            child.measure(MeasureSpec.makeMeasureSpec(child.layoutParams.width.coerceAtLeast(0),
                if (child.layoutParams.width > 0) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED), height)
            menuWidth += child.measuredWidth
        }
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(x, 0, x + width, measuredHeight)
            x += width
        }
    }

    fun smoothExpand() = smoothScrollTo(menuWidth)

    fun smoothClose() = smoothScrollTo(0)

    private fun smoothScrollTo(x: Int) {
        ValueAnimator.ofInt(scrollX, x).apply {
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
        }.start()
    }
}
