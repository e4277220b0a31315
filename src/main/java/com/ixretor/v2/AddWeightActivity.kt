/*
 * Lets the user add a new weight entry or edit an existing one by choosing a weight, a status
 * label, a date and a time. initialization reads the intent and fills the fields from the passed
 * record or from the current clock, then wires the status list and the buttons. The date and time
 * pickers call back into onDateSet and onTimeSet, which update the shown text, the edited record
 * and the isModifyTime flag. save checks the weight, then updates or prepends an entry in the list
 * loaded from WeightDataManager. It writes the whole list back and posts an OnDataChangeEvent
 * before finishing.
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
import com.ixretor.data.WeightData
import com.ixretor.databinding.ActivityAddWeightBinding
import com.ixretor.ext.OnDataChangeEvent
import com.ixretor.ext.decimal
import com.ixretor.manager.WeightDataManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddWeightActivity : BaseActivity<ActivityAddWeightBinding>(ActivityAddWeightBinding::inflate),
    TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Record being edited, taken from the "data" extra only when "edit" is true; it stays null in
     * add mode, so the !! uses in save's edit branch rely on edit mode.
     */
    private var data: WeightData? = null
    private var edit = false
    /**
     * Set by either picker callback; save checks it together with MyApplication.good before
     * writing.
     */
    private var isModifyTime = false
    /**
     * In edit mode this comes from the record and the pickers never change it, so save uses it to
     * find the same entry in listdata. In add mode it is the moment initTime ran and becomes the
     * new entry's timestamp.
     */
    private var timeMillis = 0L
    private val statusList = mutableListOf("进食前", "进食后", "运动前", "运动后", "起床后", "睡觉前")
    /**
     * Loaded once when the activity is constructed; save changes this list and passes all of it
     * back to WeightDataManager.setData.
     */
    private val listdata = WeightDataManager.queryData()
    var currentStatus = statusList[0]
    private var currentDate = ""
    private var timeMinute = ""


    /**
     * initTime must run before initAdapter, because initAdapter copies currentDate and timeMinute
     * into the t1 and t2 labels.
     */
    override fun initialization() {
        edit = intent.getBooleanExtra("edit", false)
        if (edit) {
            data = intent.getSerializableExtra("data") as WeightData
        }
        initTime()
        initAdapter()
    }

    private fun initAdapter() {
        var tmpTextview: TextView? = null
        binding.recyclerView.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_status, statusList) {
                // One shared TextView reference marks the highlighted chip. Binding position 0
                // highlights that chip and records it, and each click restores the previous chip
                // to the plain style, then highlights the clicked one and updates currentStatus.
                override fun convert(holder: BaseViewHolder, item: String) {
                    val view = holder.getView<TextView>(R.id.text)
                    view.text = item
                    if (holder.adapterPosition == 0) {
                        view.setBackgroundResource(R.drawable.tv_bg_1)
                        view.setTextColor(Color.WHITE)
                        tmpTextview = view
                    }
                    view.setOnClickListener {
                        currentStatus = item
                        tmpTextview?.let {
                            it.setBackgroundResource(R.drawable.tv_bg_2)
                            it.setTextColor(Color.parseColor("#666666"))
                        }
                        view.setBackgroundResource(R.drawable.tv_bg_1)
                        view.setTextColor(Color.WHITE)
                        tmpTextview = view
                    }
                }
            }

        // An empty field is caught here with a toast; non-numeric or out-of-range text is rejected
        // later in save.
        binding.save.setOnClickListener {
            if (binding.edit.text.isNullOrEmpty()) {
                Toast.makeText(this, "请输入体重后再保存", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            save()
        }
        // The title bar's right button reuses the save button's handler, so both paths run the
        // same checks.
        binding.title.titleBar?.rightView?.setOnClickListener {
            binding.save.callOnClick()
        }
        binding.t1.setOnClickListener {
            dateSelect()
        }
        binding.t2.setOnClickListener {
            showTimePickerDialog()
        }
        binding.title.titleBar?.leftView?.setOnClickListener {
            onBackPressed()
        }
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
            // Shows the stored weight through decimal() and puts the cursor after the last
            // character of that same text.
            binding.edit.setText(data!!.weight.decimal())
            binding.edit.setSelection(data!!.weight.decimal().length)
        } else {
            timeMillis = System.currentTimeMillis()
            // Both strings come from the same timeMillis, so the date and time agree; both use the
            // device locale.
            currentDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(timeMillis))
            timeMinute = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMillis))
        }
    }

    private fun dateSelect() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val dpd = DatePickerDialog.newInstance(
            this@AddWeightActivity,
            year,
            month,
            day
        )
        dpd.version = DatePickerDialog.Version.VERSION_2
        // Passing today's calendar as maxDate stops future dates from being picked; the picker
        // also opens on today rather than on currentDate.
        dpd.maxDate = calendar
        dpd.setTitle("选择一个日期")
        dpd.setOkText("确定")
        dpd.setCancelText("取消")
        dpd.setOnDateSetListener(this@AddWeightActivity)
        dpd.show(supportFragmentManager, "Datepickerdialog")
    }

    private fun showTimePickerDialog() {
        val currentTime = Calendar.getInstance()
        val tpd = TimePickerDialog.newInstance(
            this@AddWeightActivity,
            currentTime[Calendar.HOUR_OF_DAY],
            currentTime[Calendar.MINUTE],
            true
        )

        tpd.title = "选择一个时间"
        tpd.setOkText("确定")
        tpd.setCancelText("取消")
        tpd.setOnTimeSetListener(this@AddWeightActivity)
        // The latest selectable time is the current hour, minute and second, taken when the dialog
        // opens.
        tpd.setMaxTime(
            currentTime[Calendar.HOUR_OF_DAY],
            currentTime[Calendar.MINUTE],
            currentTime[Calendar.SECOND]
        )
        tpd.show(supportFragmentManager, "Timepickerdialog")
    }

    override fun onResume() {
        super.onResume()
        // Re-attach the listener to a time picker restored after recreation
        val tpd =
            supportFragmentManager.findFragmentByTag("Timepickerdialog") as? TimePickerDialog
        tpd?.setOnTimeSetListener(this@AddWeightActivity)
    }

    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, seconds: Int) {
        // Pads each part to two digits, so hourOfDay 7 and minute 5 produce "07:05".
        val h = if (hourOfDay < 10) "0${hourOfDay}" else "${hourOfDay}"
        val m = if (minute < 10) "0${minute}" else "${minute}"
        timeMinute = "$h:$m"
        binding.t2.text = timeMinute
        if (data != null) {
            data!!.timeStr = timeMinute
        }
        isModifyTime = true
    }

    private fun save(fromBack: Boolean = false) {
        val weight = binding.edit.text.toString().toFloatOrNull()
        // Only numbers from 1 to 330 inclusive are accepted.
        if (weight == null || weight < 1 || weight > 330) {
            Toast.makeText(this, "外星人禁止入场", Toast.LENGTH_SHORT).show()
            return
        }
        // When the date or time was changed and MyApplication.good is false, nothing is written.
        // Leaving via back just closes the screen, while the save button shows DialogUtil's dialog
        // instead.
        if (isModifyTime && !MyApplication.good) {
            if (fromBack) {
                finish()
            } else {
                DialogUtil.show(this, 2)
            }
            return
        }
        // Edit mode finds the entry whose timeMillis matches and replaces it in place; add mode
        // puts the new entry at the front of the list.
        if (edit) {
            var index = -1
            for (i in listdata.indices) {
                if (listdata[i].timeMillis == timeMillis) {
                    index = i
                    break
                }
            }
            data!!.status = currentStatus
            data!!.weight = weight
            listdata[index] = data!!
        } else {
            val data = WeightData(timeMillis, currentDate, timeMinute, weight, currentStatus)
            listdata.add(0, data)
        }
        // Only a successful write notifies listeners, shows the success toast and closes the
        // screen; on failure the screen stays open with the entered values.
        if (WeightDataManager.setData(listdata)) {
            EventBus.getDefault().post(OnDataChangeEvent(1))
            Toast.makeText(this, if (edit) "修改成功" else "保存成功", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, if (edit) "修改失败" else "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // Backing out of add mode with text in the field tries to save first, passing fromBack. If
        // the weight is invalid, the toast shows and the screen stays open. In edit mode, or with
        // an empty field, the screen simply closes.
        if (!binding.edit.text.isNullOrEmpty() && !edit) {
            save(true)
        } else {
            finish()
        }
    }

    override fun onDateSet(
        view: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // monthOfYear is zero-based, so 1 is added before padding; monthOfYear 2 with dayOfMonth 9
        // yields month "03" and day "09".
        val month = (monthOfYear + 1).toString()
        val m = if (month.length == 1) "0$month" else month
        val day = dayOfMonth.toString()
        val d = if (day.length == 1) "0$day" else day
        currentDate = "$year.$m.$d"
        if (data != null) {
            data!!.date = currentDate
        }
        binding.t1.text = currentDate
        isModifyTime = true
    }
}
