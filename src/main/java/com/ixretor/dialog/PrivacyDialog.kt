package com.ixretor.dialog

import android.app.Activity
import android.content.Context
import com.ixretor.R
import com.ixretor.databinding.DialogPrivacyBinding
import com.ixretor.ext.SPUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * The privacy consent shown on first launch: agree is remembered and goes on, cancel ends the app.
 */
class PrivacyDialog(context: Context, private val onAgree: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_privacy

    override fun onCreate() {
        super.onCreate()
        val binding = DialogPrivacyBinding.bind(popupImplView)
        binding.agree.setOnClickListener {
            SPUtils.putBoolean("agree", true)
            dismiss()
            onAgree()
        }
        binding.cancel.setOnClickListener {
            dismiss()
            (context as Activity).finish()
        }
    }
}
