/*
 * Shows recorded body temperatures: a header with the first reading after sorting and its fever
 * band, and a list of up to seven date groups, each with a nested list of that day's readings.
 * refreshData loads records from TemperatureDataManager, sorts them, groups them by date and
 * refills adapterData, which the outer adapter built in initView displays. initLazyLoad builds the
 * adapter and listeners before the first refresh. Deleting a row saves the reduced list and calls
 * refreshData(true), so the header and the list redraw together.
 */
package com.ixretor.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixretor.R
import com.ixretor.basic.BaseFragment
import com.ixretor.data.CategoryTemperatureData
import com.ixretor.data.TemperatureData
import com.ixretor.databinding.FragmentTemperatureBinding
import com.ixretor.ext.decimal
import com.ixretor.ext.putExtras
import com.ixretor.manager.TemperatureDataManager
import com.ixretor.ui.activity.ExcelActivity
import com.ixretor.v2.AddTemperatureActivity
import com.ixretor.v2.TemperatureCalendarActivity
import com.ixretor.widget.SwipeMenuLayout
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

class TemperatureFragment :
    BaseFragment<FragmentTemperatureBinding>(FragmentTemperatureBinding::inflate) {

    /**
     * Lateinit, so reading it before initLazyLoad runs throws.
     */
    private lateinit var mmkv: MMKV
    private var adapter: BaseQuickAdapter<CategoryTemperatureData, BaseViewHolder>? = null
    /**
     * Handed to the outer adapter in initView; refreshData clears and refills this same list
     * object rather than assigning a new one.
     */
    private var adapterData: MutableList<CategoryTemperatureData> = mutableListOf()
    /**
     * Loaded and sorted by refreshData. The delete handler removes entries from it and saves the
     * result, so it must still match storage when a delete is confirmed.
     */
    var listdata = mutableListOf<TemperatureData>()

    override fun initialization() {}

    /**
     * initView creates the adapter that refreshData notifies, so it runs first.
     */
    override fun initLazyLoad() {
        mmkv = MMKV.defaultMMKV()
        initView()
        refreshData()
    }

    /**
     * Uses listdata[0], which after refreshData's descending sort has the latest date. Bands are
     * checked in order, so shared edges go to the higher band: 38.0 is high fever, 37.3 is low
     * fever, 36.1 is normal and 36.0 is low temperature.
     */
    private fun setHeadData() {
        val dp20 = dp2px(20)
        if (listdata.isEmpty()) {
            binding.ivPoint.setImageResource(R.mipmap.icon_zz)
            binding.tvTemperature.visibility = View.GONE
            binding.desc.text = "您还没有录入体温数据"
            // The empty-state message gets 20dp on every side; the filled state instead uses 2dp
            // at the top and 20dp at the bottom.
            binding.desc.setPadding(dp20, dp20, dp20, dp20)
        } else {
            binding.desc.setPadding(0, dp2px(2), 0, dp20)
            binding.tvTemperature.visibility = View.VISIBLE
            val data = listdata[0]
            binding.tvTemperature.text = "${data.temperature.decimal()}℃"
            if (data.temperature >= 38.0f) {
                binding.desc.text = "高烧"
                binding.ivPoint.setImageResource(R.mipmap.icon_zz_right)
            } else if (data.temperature in 37.3f..38.0f) {
                binding.desc.text = "低烧"
                binding.ivPoint.setImageResource(R.mipmap.icon_zz_right_0)
            } else if (data.temperature in 36.1f..37.3f) {
                binding.desc.text = "正常"
                binding.ivPoint.setImageResource(R.mipmap.icon_zz)
            } else {
                binding.desc.text = "低温"
                binding.ivPoint.setImageResource(R.mipmap.icon_zz_left)
            }
        }
    }


    private fun initView() {
        binding.ivTable.setOnClickListener {
            activity?.startActivity(Intent(activity, ExcelActivity::class.java).putExtras())
            activity?.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
        }
        binding.floating.setOnClickListener {
            activity?.startActivity(
                Intent(activity, AddTemperatureActivity::class.java).putExtras()
            )
            activity?.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
        }
        binding.ivCalendar.setOnClickListener {
            activity?.startActivity(
                Intent(
                    activity,
                    TemperatureCalendarActivity::class.java
                ).putExtras()
            )
            activity?.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
        }
        // Each outer row is a date header with a nested RecyclerView. A new child adapter is built
        // on every bind, holding a copy of that group's list.
        adapter = object : BaseQuickAdapter<CategoryTemperatureData, BaseViewHolder>(
            R.layout.item_content,
            adapterData
        ) {
            override fun convert(holder: BaseViewHolder, item: CategoryTemperatureData) {
                holder.setText(R.id.tv_date, item.date)
                val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
                recyclerViewChild.adapter = object : BaseQuickAdapter<TemperatureData,
                        BaseViewHolder>(R.layout.item_temperature_child, item.list.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, item: TemperatureData) {
                        val swipeMenuLayout =
                            holder.getView<SwipeMenuLayout>(R.id.swipeLayout)
                        val tv_menu = holder.getView<TextView>(R.id.tv_menu)
                        val tv_edit = holder.getView<TextView>(R.id.tv_edit)
                        // Closes the swipe menu, then opens the add screen in edit mode with this
                        // record under "data".
                        tv_edit.setOnClickListener {
                            swipeMenuLayout.smoothClose()
                            activity?.startActivity(
                                Intent(
                                    activity,
                                    AddTemperatureActivity::class.java
                                ).putExtras("edit" to true, "data" to item)
                            )
                            activity?.overridePendingTransition(
                                R.anim.abc_tooltip_enter,
                                R.anim.abc_tooltip_exit
                            )
                        }
                        tv_menu.setOnClickListener {
                            swipeMenuLayout.smoothClose()
                            // The qualified context picks the fragment's context, not a context
                            // member of the enclosing anonymous adapter. On confirm, every entry
                            // sharing this record's timeMillis is removed, so two records with
                            // equal timestamps are deleted together.
                            XPopup.Builder(this@TemperatureFragment.context)
                                .asConfirm("删除", "您要删除该条记录吗?") {
                                    // 清除该时间戳的数据
                                    listdata.removeAll { it.timeMillis == item.timeMillis }
                                    TemperatureDataManager.setData(listdata)
                                    refreshData(true)
                                }.show()
                        }
                        // Tapping the row body opens the swipe menu that holds the edit and delete
                        // actions.
                        holder.getView<LinearLayout>(R.id.content).setOnClickListener {
                            swipeMenuLayout.smoothExpand()
                        }
                        holder.setText(R.id.time, item.timeStr)
                        holder.setText(R.id.temperature, "${item.temperature.decimal()}℃")
                        holder.setText(R.id.tv_status, item.status)
                        // The same banding as setHeadData: red for high fever, orange for low
                        // fever, green for normal and blue for low temperature. Each band sets
                        // both the label colour and the reading colour.
                        if (item.temperature >= 38.0f) {
                            holder.setText(R.id.tv_temperature_desc, "高烧")
                            holder.setTextColor(
                                R.id.tv_temperature_desc,
                                Color.parseColor("#DF3E3E")
                            )
                            holder.setTextColor(R.id.temperature, Color.parseColor("#DF3E3E"))
                        } else if (item.temperature in 37.3f..38.0f) {
                            holder.setText(R.id.tv_temperature_desc, "低烧")
                            holder.setTextColor(
                                R.id.tv_temperature_desc,
                                Color.parseColor("#FF8000")
                            )
                            holder.setTextColor(R.id.temperature, Color.parseColor("#FF8000"))
                        } else if (item.temperature in 36.1f..37.3f) {
                            holder.setText(R.id.tv_temperature_desc, "正常")
                            holder.setTextColor(
                                R.id.tv_temperature_desc,
                                Color.parseColor("#57B582")
                            )
                            holder.setTextColor(R.id.temperature, Color.parseColor("#57B582"))
                        } else {
                            holder.setText(R.id.tv_temperature_desc, "低温")
                            holder.setTextColor(
                                R.id.tv_temperature_desc,
                                Color.parseColor("#6BC6F1")
                            )
                            holder.setTextColor(R.id.temperature, Color.parseColor("#6BC6F1"))
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only whole records are ordered by date, so readings within one day keep the order in which
     * queryData returned them.
     */
    fun refreshData(fromDelete: Boolean = false) {
        listdata = TemperatureDataManager.queryData()
        if (listdata.size > 1) {
            listdata.sortByDescending { it.date }
        }
        setHeadData()
        // After a delete that empties the store, the old groups are cleared from adapterData so
        // the last row disappears. On a plain refresh with no data, only the empty notice is
        // shown.
        if (fromDelete && listdata.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            adapterData.clear()
            adapter?.notifyDataSetChanged()
            return
        }
        if (listdata.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            return
        }
        binding.tvNoData.visibility = View.GONE
        // 按天分组
        val dates = listdata.map { it.date }.toSet().toList()
        val categoryData = ArrayList<CategoryTemperatureData>()// 分组数据
        // Each date filters the whole list again, so the work grows with the number of dates times
        // the number of records.
        for (date in dates) {
            categoryData.add(
                CategoryTemperatureData(
                    date, listdata.filter {
                        it.date == date
                    }.toMutableList()
                )
            )
        }
        // Keeps the seven newest dates. For example, ten distinct dates give groups 0 through 6,
        // and the three oldest days are not shown.
        val list = if (categoryData.size > 7) categoryData.subList(0, 7) else categoryData
        adapterData.clear()
        adapterData.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values. For example,
     * 20dp at density 2.75 gives 55.5, which becomes 55, and 3dp at density 1.5 gives 5.0, which
     * becomes 5.
     */
    private fun dp2px(dpValue: Int): Int {
        val scale: Float = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

}
