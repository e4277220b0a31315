// Stand-in for the AAChartCore chart view, a renderer that is not rebuilt here: it keeps the
// chart model it was given and draws nothing.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AAChartView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var chartModel: AAChartModel? = null
        private set

    fun aa_drawChartWithChartModel(model: AAChartModel) {
        chartModel = model
    }
}
