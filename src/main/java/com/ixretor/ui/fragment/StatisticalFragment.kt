package com.ixretor.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.ixretor.R
import com.ixretor.basic.BaseFragment
import com.ixretor.data.TemperatureData
import com.ixretor.data.WeightData
import com.ixretor.databinding.FragmentStatisticalBinding
import com.ixretor.ext.decimal
import com.ixretor.manager.TemperatureDataManager
import com.ixretor.manager.WeightDataManager

/**
 * Charts and lists the weight and temperature records of the seven most recent dates.
 */
class StatisticalFragment :
    BaseFragment<FragmentStatisticalBinding>(FragmentStatisticalBinding::inflate) {

    private var weightAdapter: BaseQuickAdapter<WeightData, BaseViewHolder>? = null
    private var temperatureAdapter: BaseQuickAdapter<TemperatureData, BaseViewHolder>? = null

    override fun initialization() = Unit

    override fun initLazyLoad() {
        weightAdapter = object : BaseQuickAdapter<WeightData, BaseViewHolder>(R.layout.item_add_status) {
            override fun convert(holder: BaseViewHolder, item: WeightData) {
                holder.setText(R.id.text, "${item.date} ${item.timeStr} ${item.weight.decimal()}kg ${item.status}")
            }
        }
        temperatureAdapter = object : BaseQuickAdapter<TemperatureData, BaseViewHolder>(R.layout.item_add_status) {
            override fun convert(holder: BaseViewHolder, item: TemperatureData) {
                holder.setText(R.id.text, "${item.date} ${item.timeStr} ${item.temperature.decimal()}℃ ${item.status}")
            }
        }
        binding.recyclerViewWeight.adapter = weightAdapter
        binding.recyclerViewTemperature.adapter = temperatureAdapter
    }

    /**
     * The first resume runs initLazyLoad inside super.onResume, so the adapters exist before the
     * data is read. Every later resume reads the data again.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun refreshData() {
        // Drawn oldest first so the line reads left to right.
        val weights = latest(WeightDataManager.queryData()) { it.date }.reversed()
        val temperatures = latest(TemperatureDataManager.queryData()) { it.date }.reversed()

        binding.tvNoData1.visibility = if (weights.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoData2.visibility = if (temperatures.isEmpty()) View.VISIBLE else View.GONE

        draw(binding.chartWeight, "体重", weights.map { "${it.date} ${it.timeStr}" }, weights.map { it.weight })
        draw(binding.chartTemperature, "体温", temperatures.map { "${it.date} ${it.timeStr}" }, temperatures.map { it.temperature })
        weightAdapter?.setList(weights)
        temperatureAdapter?.setList(temperatures)

        // Dates are "yyyy.MM.dd", so string order is date order.
        val dates = weights.map { it.date } + temperatures.map { it.date }
        binding.tvPre.text = dates.minOrNull() ?: ""
        binding.tvToday.text = dates.maxOrNull() ?: ""
    }

    /**
     * Sorts newest date first, as the tabs do, and keeps the records of the first seven distinct
     * dates.
     */
    private fun <T> latest(list: MutableList<T>, date: (T) -> String): List<T> {
        list.sortByDescending(date)
        val dates = list.map(date).distinct().take(7)
        return list.filter { date(it) in dates }
    }

    private fun draw(chart: AAChartView, name: String, categories: List<String>, values: List<Any>) {
        chart.aa_drawChartWithChartModel(
            AAChartModel()
                .chartType(AAChartType.Line)
                .categories(categories.toTypedArray())
                .series(arrayOf<Any>(AASeriesElement().name(name).data(values.toTypedArray())))
        )
    }
}
