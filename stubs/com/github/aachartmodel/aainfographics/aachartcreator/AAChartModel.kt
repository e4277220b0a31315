// Stand-in for the AAChartCore chart model: the chart type, the x-axis categories and the series,
// kept as given.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType { Line }

class AASeriesElement {
    var name: String? = null
    var data: Array<Any>? = null

    fun name(value: String) = apply { name = value }
    fun data(value: Array<Any>) = apply { data = value }
}

class AAChartModel {
    var chartType: AAChartType? = null
    var categories: Array<String>? = null
    var series: Array<Any>? = null

    fun chartType(value: AAChartType) = apply { chartType = value }
    fun categories(value: Array<String>) = apply { categories = value }
    fun series(value: Array<Any>) = apply { series = value }
}
