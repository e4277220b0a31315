/*
 * Lets the user record a body temperature with a date, a time and one status from a fixed list, or
 * edit a record passed in through the intent. initialization reads the intent, then initTime fills
 * the fields either from that record or from the current clock, and initAdapter builds the status
 * list and wires the buttons. The date and time pickers call back into onDateSet and onTimeSet,
 * which update the shown text and set isModifyTime. save checks the value, inserts or replaces the
 * record in the list loaded from TemperatureDataManager, writes the whole list back and posts an
 * OnDataChangeEvent on success.
 */
package com.ixretor.v2

import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixretor.DialogUtil
import com.ixretor.R
import com.ixretor.app.MyApplication
import com.ixretor.basic.BaseActivity
import com.ixretor.data.TemperatureData
import com.ixretor.databinding.ActivityAddTemperatureBinding
import com.ixretor.ext.OnDataChangeEvent
import com.ixretor.ext.decimal
import com.ixretor.manager.TemperatureDataManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class AddTemperatureActivity : BaseActivity<ActivityAddTemperatureBinding>(ActivityAddTemperatureBinding::inflate),
    TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    private val statusList = mutableListOf("正常", "发冷", "头晕", "困乏", "干呕", "反胃", "虚弱")
    /**
     * Loaded once per activity; save changes this list in place and then hands the whole list to
     * TemperatureDataManager.setData.
     */
    private val listdata = TemperatureDataManager.queryData()
    var currentStatus = statusList[0]
    private var currentDate = ""
    private var timeMinute = ""
    private var edit = false
    /**
     * Key that save uses to find the record in edit mode. The pickers change currentDate and
     * timeMinute but never this value, so the lookup still matches after the date or time is
     * edited.
     */
    private var timeMillis: Long = 0L
    /**
     * Set by either picker callback; save checks it before storing anything.
     */
    private var isModifyTime = false
    private var data: TemperatureData? = null
    override fun initialization() {
        edit = intent.getBooleanExtra("edit", false)
        if (edit) {
            data = intent.getSerializableExtra("data") as TemperatureData
        }
        // initTime must run first, because initAdapter copies currentDate and timeMinute into the
        // two text views.
        initTime()
        initAdapter()
    }

    private fun initAdapter() {
        // Holds the status view that is currently drawn as selected, so a click can reset it to
        // the unselected look before highlighting the new one.
        var tmpTextview: TextView? = null
        binding.recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_add_status,
            statusList
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val view = holder.getView<TextView>(R.id.text)
                view.text = item
                // Only position 0 is drawn as selected when bound, which matches the default
                // currentStatus.
                if (holder.adapterPosition == 0) {
                    view.setBackgroundResource(R.drawable.tv_bg_1)
                    view.setTextColor(Color.WHITE)
                    tmpTextview = view
                }
                view.setOnClickListener {
                    currentStatus = item
                    tmpTextview?.setBackgroundResource(R.drawable.tv_bg_2)
                    tmpTextview?.setTextColor(Color.parseColor("#666666"))
                    view.setBackgroundResource(R.drawable.tv_bg_1)
                    view.setTextColor(Color.WHITE)
                    tmpTextview = view
                }
            }
        }
        binding.save.setOnClickListener {
            if (binding.edit.text.isNullOrEmpty()) {
                Toast.makeText(this, "请输入体温后再保存", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            save()
        }

        // Reuses the save button's handler, so the empty-input check also applies to the title bar
        // action.
        binding.title.titleBar?.rightView?.setOnClickListener { binding.save.callOnClick() }
        binding.t1.setOnClickListener { dateSelect() }
        binding.t2.setOnClickListener { showTimePickerDialog() }
        binding.title.titleBar?.leftView?.setOnClickListener { onBackPressed() }
        binding.t1.text = currentDate
        binding.t2.text = timeMinute
    }

    private fun initTime() {
        if (data != null) {
            timeMillis = data!!.timeMillis
            currentDate = data!!.date
            timeMinute = data!!.timeStr
            currentStatus = data!!.status
            binding.title.setTitle("编辑")
            binding.edit.setText(decimal(data!!.temperature))
            // Puts the cursor after the formatted temperature text.
            binding.edit.setSelection(decimal(data!!.temperature).length)
        } else {
            timeMillis = System.currentTimeMillis()
            currentDate = SimpleDateFormat(
                "yyyy.MM.dd",
                Locale.getDefault()
            ).format(Date(timeMillis))
            timeMinute = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMillis))
        }
    }


    private fun dateSelect() {
        val calendar = Calendar.getInstance()
        val dpd = DatePickerDialog.newInstance(
            this,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        dpd.version = DatePickerDialog.Version.VERSION_2
        // Limits the picker to today, so no later day can be chosen. The picker also opens on
        // today, not on the record's date.
        dpd.setMaxDate(calendar)
        dpd.setTitle("选择一个日期")
        dpd.setOkText("确定")
        dpd.setCancelText("取消")
        dpd.setOnDateSetListener(this)
        dpd.show(supportFragmentManager, "Datepickerdialog2")
    }


    private fun showTimePickerDialog() {
        val calendar = Calendar.getInstance()
        val tpd = TimePickerDialog.newInstance(
            this,
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        )
        tpd.title = "选择一个时间"
        tpd.setOkText("确定")
        tpd.setCancelText("取消")
        // The latest time that can be picked is the current clock time when the dialog is built.
        tpd.setMaxTime(
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            calendar[Calendar.SECOND]
        )
        tpd.setOnTimeSetListener(this)
        tpd.show(supportFragmentManager, "Timepickerdialog")
    }

    override fun onResume() {
        super.onResume()
        // Re-attach the listener to a time picker restored after recreation
        val timePickerDialog = supportFragmentManager.findFragmentByTag("Timepickerdialog") as? TimePickerDialog
        timePickerDialog?.setOnTimeSetListener(this)
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        // Pads single digits, so hour 9 and minute 5 give "09:05", while 14 and 30 give "14:30".
        timeMinute = (if (hourOfDay < 10) "0$hourOfDay" else hourOfDay).toString() + ":" +
                if (minute < 10) "0$minute" else minute
        binding.t2.text = timeMinute
        data?.timeStr = timeMinute
        isModifyTime = true
    }

    private fun save(fromBack: Boolean = false) {
        val heat = binding.edit.text.toString().toFloatOrNull()
        // The range is checked before the time gate, so a bad value, or text that is not a number,
        // is reported even on a back press.
        if (heat == null || heat < 35 || heat > 40.9f) {
            // Bounds are inclusive: 35 and 40.9 pass, while 34.9 and 41 are rejected.
            Toast.makeText(this, "您提交的数字有误,人体温度在35~40.9℃之间", Toast.LENGTH_SHORT).show()
            return
        }
        // If a picker was used and MyApplication.good is false, nothing is stored. A back press
        // just closes the screen; otherwise DialogUtil.show is called and the screen stays open.
        if (isModifyTime) {
            if (!MyApplication.good) {
                if (fromBack) {
                    finish()
                } else DialogUtil.show(this, 2)
                return
            }
        }

        if (edit) {
            val index = listdata.indexOfFirst { it.timeMillis == timeMillis }
            data!!.status = currentStatus
            data!!.temperature = heat
            listdata[index] = data!!
        } else {
            val data =
                TemperatureData(timeMillis, currentDate, timeMinute, heat, currentStatus)
            // New records go to index 0, so the list runs from newest to oldest.
            listdata.add(0, data)
        }
        // If setData returns false, the activity stays open with the failure toast, so the user
        // can try again.
        if (TemperatureDataManager.setData(listdata)){
            EventBus.getDefault().post(OnDataChangeEvent(2))
            Toast.makeText(
                this,
                if (edit) "修改成功" else "保存成功",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
        else
            Toast.makeText(
                this,
                if (edit) "修改失败" else "保存失败",
                Toast.LENGTH_SHORT
            ).show()
    }

    override fun onBackPressed() {
        // With empty input, or in edit mode, the screen closes without saving. A new, non-empty
        // entry is saved automatically, and a value that fails the range check keeps the screen
        // open.
        if (binding.edit.text.isNullOrEmpty() || edit) finish()
        else save(true)
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker's month is zero-based, so monthOfYear 2 becomes "03", and dayOfMonth 7
        // becomes "07".
        val month = (monthOfYear + 1).toString()
        val day = dayOfMonth.toString()
        val month1 = if (month.length == 1) "0$month" else month
        val day1 = if (day.length == 1) "0$day" else day
        currentDate = "$year.$month1.$day1"
        // In edit mode the new date is also written into the record object that save stores.
        data?.date = currentDate
        binding.t1.text = currentDate
        isModifyTime = true
    }

}
