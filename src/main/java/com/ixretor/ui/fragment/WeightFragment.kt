/*
 * Shows weight records under a header of target and current weight, keeping both weights in MMKV
 * and the records in WeightDataManager. initLazyLoad sets up click handlers and the two-level
 * list, fills the header, then loads records. refreshData reads all records, sorts them newest
 * date first, saves the newest weight as "initialWeight", groups them by date and hands up to
 * seven groups to the outer adapter. Each outer row builds its own inner adapter whose swipe menu
 * edits a record, or deletes it by rewriting the whole list and calling refreshData(true).
 * listdata and adapterData are shared between the load step and these handlers.
 */
package com.ixretor.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixretor.R
import com.ixretor.basic.BaseFragment
import com.ixretor.data.CategoryWeightData
import com.ixretor.data.WeightData
import com.ixretor.databinding.FragmentWeightBinding
import com.ixretor.ext.decimal
import com.ixretor.ext.putExtras
import com.ixretor.manager.WeightDataManager
import com.ixretor.ui.activity.ExcelActivity
import com.ixretor.v2.AddWeightActivity
import com.ixretor.v2.WeightCalendarActivity
import com.ixretor.widget.SwipeMenuLayout
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import java.math.RoundingMode
import java.text.DecimalFormat

class WeightFragment : BaseFragment<FragmentWeightBinding>(FragmentWeightBinding::inflate) {
    /**
     * The outer adapter holds this same list object, so refreshData clears and refills it in place
     * and then notifies; it is never reassigned.
     */
    private val adapterData: MutableList<CategoryWeightData> = ArrayList()
    private var adapter: BaseQuickAdapter<CategoryWeightData, BaseViewHolder>?=null
    /**
     * Holds every record from the last refreshData, sorted newest date first; the delete handler
     * filters this list and saves it, so it must be loaded before any delete.
     */
    var listdata: MutableList<WeightData> = arrayListOf()

    /**
     * initView must run before refreshData so the adapter exists when refreshData notifies it.
     */
    override fun initLazyLoad() {
        initView()
        setHeadData()
        refreshData()
    }

    /**
     * Both target labels show the target; the current label shows "initialWeight". For example,
     * initial 70 and target 65 take the "initial > target" branch and the text shows 5.
     */
    fun setHeadData() {
        val initialW = MMKV.defaultMMKV().decodeFloat("initialWeight")
        val targetWeight = MMKV.defaultMMKV().decodeFloat("targetWeight")
        binding.tvHeight.text = "${targetWeight.decimal()}kg"
        binding.targetHeight.text = "${targetWeight.decimal()}kg"
        binding.currentHeight.text = "${initialW.decimal()}kg"
        if (initialW == targetWeight) {
            binding.desc.text = "已减轻0kg"
        } else if (initialW > targetWeight) {
            binding.desc.text = "待减少${decimal2(initialW - targetWeight)}kg"
        } else if (initialW < targetWeight) {
            binding.desc.text = "已减少${decimal2(targetWeight - initialW)}kg"
        }
    }

    fun decimal2(value: Float):String{
        val df = DecimalFormat("0.##")
        // FLOOR truncates instead of rounding, so 3.456 shows as "3.45", and 2.0 shows as "2"
        // because the '#' digits are optional. Rounding to 3 places first drops float error, so a
        // difference of 0.29999924 still shows as "0.3".
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value.toBigDecimal().setScale(3, RoundingMode.HALF_UP))
    }

    private fun initView() {
        binding.ivTable.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, ExcelActivity::class.java).putExtras())
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }
        binding.floating.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, AddWeightActivity::class.java).putExtras())
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }

        binding.ivCalendar.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, WeightCalendarActivity::class.java).putExtras())
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }

        binding.llHeight.setOnClickListener {
            XPopup.Builder(context).asInputConfirm("修改", "请重新设定您的目标体重,单位(kg)"
            ) { s ->
                if (s.isNullOrEmpty()) {
                    Toast.makeText(context, "目标体重不能为空!", Toast.LENGTH_SHORT).show()
                    return@asInputConfirm
                }
                // The parse here only validates the input; its result is dropped and the text is
                // parsed again when it is stored.
                try {
                    s.toFloat()
                } catch (e: Exception) {
                    Toast.makeText(context, "您的输入有误!", Toast.LENGTH_SHORT).show()
                    return@asInputConfirm
                }
                MMKV.defaultMMKV().encode("targetWeight", s.toFloat())
                setHeadData()
                Toast.makeText(context, "修改成功!", Toast.LENGTH_SHORT).show()

            }.show()
        }

        // Reuses the target-weight dialog rather than building a second one.
        binding.llTarget.setOnClickListener {
            binding.llHeight.callOnClick()
        }

        // Outer rows are one per date group; each row shows the group's date and nests its own
        // list.
        adapter = object :
            BaseQuickAdapter<CategoryWeightData, BaseViewHolder>(R.layout.item_content, adapterData) {
            override fun convert(holder: BaseViewHolder, item: CategoryWeightData) {
                holder.setText(R.id.tv_date, item.date)
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerViewChild)

                // A new inner adapter is built on every bind from a copy of the group's records,
                // so changes to the inner list do not reach the group.
                recyclerView.adapter = object : BaseQuickAdapter<WeightData, BaseViewHolder>(
                    R.layout.item_weight_child, item.list.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, item: WeightData) {
                        val swipeLayout = holder.getView<SwipeMenuLayout>(R.id.swipeLayout)
                        val menu = holder.getView<TextView>(R.id.tv_menu)
                        val edit = holder.getView<TextView>(R.id.tv_edit)
                        // Closes the swipe menu first, then opens the editor with the "edit" flag
                        // and this record.
                        edit.setOnClickListener {
                            swipeLayout.smoothClose()
                            this@WeightFragment.activity?.let {
                                it.startActivity(
                                    Intent(it, AddWeightActivity::class.java)
                                        .putExtras("edit" to true, "data" to item)
                                )
                                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
                            }
                        }
                        menu.setOnClickListener {
                            swipeLayout.smoothClose()
                            XPopup.Builder(this@WeightFragment.context).asConfirm("删除", "您要删除该条记录吗?",
                                {
                                    // Matches on timeMillis, so every record with that timestamp
                                    // is removed, not just this row. The list is then saved whole
                                    // and reloaded from storage.
                                    listdata.removeAll{it.timeMillis == item.timeMillis}
                                    WeightDataManager.setData(listdata)
                                    refreshData(true)
                                }).show()
                        }
                        // Tapping the row body opens the swipe menu that holds edit and delete.
                        holder.getView<LinearLayout>(R.id.content).setOnClickListener {
                            swipeLayout.smoothExpand()
                        }
                        holder.setText(R.id.time, item.timeStr)
                        holder.setText(R.id.tv_weight, "${item.weight.decimal()}kg")
                        holder.setText(R.id.tv_status,item.status)
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    fun refreshData(fromDelete:Boolean = false) {

        listdata = WeightDataManager.queryData()

        // The sort is stable, so records sharing a date keep their stored order.
        if (listdata.size > 1) listdata.sortByDescending { it.date }
        // After the last record is deleted, "initialWeight" is set equal to the target, so
        // setHeadData takes its equal branch; the list is also emptied. An empty load that does
        // not follow a delete leaves the header and the old rows untouched.
        if (fromDelete && listdata.isEmpty()) {
            val target = MMKV.defaultMMKV().decodeFloat("targetWeight")
            MMKV.defaultMMKV().encode("initialWeight", target)
            setHeadData()
            binding.tvNoData.visibility = View.VISIBLE
            adapterData.clear()
            adapter?.notifyDataSetChanged()
            return
        }
        if (listdata.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            return
        } else
            binding.tvNoData.visibility = View.GONE
        // After the sort, index 0 is the newest record, so the header's current weight follows the
        // latest entry.
        MMKV.defaultMMKV().encode("initialWeight", listdata[0].weight)
        setHeadData()

        // Extract unique categories
        val categories = listdata.map { it.date }.toSet().toList()

        // Group items by category
        val categoriesList = mutableListOf<CategoryWeightData>()
        for (category in categories) {
            // Each date scans the full list once, so the work grows with the number of dates times
            // the number of records.
            val itemsInCategory = listdata.filter { it.date == category }.toMutableList()
            categoriesList.add(CategoryWeightData(category, itemsInCategory))
        }
        // Only the seven newest dates are shown; with 10 distinct dates, the last 3 are dropped.
        // subList is a view, but addAll below copies its items into adapterData.
        val tempList = if (categoriesList.size > 7){
            categoriesList.subList(0,7)
        }else
            categoriesList


        adapterData.clear()
        adapterData.addAll(tempList)

        adapter?.notifyDataSetChanged()
    }

    override fun initialization() = Unit
}
