/*
 * Shows a pay dialog on demand: the text depends on type, OK starts a purchase through
 * BillingClient, and close only dismisses the dialog.
 */
package com.ixretor

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.Toast
import billing.BillingClient
import com.ixretor.app.MyApplication
import com.ixretor.databinding.PayDialogBinding

object DialogUtil {
    /**
     * Shows the pay dialog for a paid feature; type 2 is changing a record's date or time.
     */
    fun show(activity: Activity, type: Int) {
        val dialog = Dialog(activity)
        val binding = PayDialogBinding.inflate(activity.layoutInflater)
        binding.title.text = "开通会员"
        binding.desc.text = if (type == 2) "修改记录的日期和时间为会员功能" else "该功能为会员功能"
        binding.tips.text = "开通后即可使用全部功能"
        binding.tvOk.setOnClickListener {
            BillingClient.purchase(activity) { paid ->
                MyApplication.init(activity)
                // On failure the dialog stays open for another try.
                if (paid) dialog.dismiss()
                Toast.makeText(activity, if (paid) "开通成功" else "开通失败", Toast.LENGTH_SHORT).show()
            }
        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
