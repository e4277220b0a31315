/*
 * Launch screen that routes onward once consent is recorded. If "agree" is stored true, it routes
 * after 900 ms. Otherwise it shows a PrivacyDialog that neither back nor an outside touch can
 * close, and the dialog's callback routes. Routing opens MainActivity when both weight keys exist
 * in MMKV and SelectProjectActivity otherwise.
 */
package com.ixretor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.ixretor.R
import com.ixretor.dialog.PrivacyDialog
import com.ixretor.ext.SPUtils
import com.ixretor.ext.putExtras
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SPUtils.getBoolean("agree", false)) {
            Handler(mainLooper).postDelayed({ startActivity() }, 900)
        } else {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PrivacyDialog(this) {
                    startActivity()
                }).show()
        }
    }

    /**
     * Overloads the framework's startActivity. The calls inside that pass an Intent resolve to the
     * framework method.
     */
    fun startActivity() {
        val mmkv = MMKV.defaultMMKV()!!
        if (mmkv.containsKey("initialWeight") && mmkv.containsKey("targetWeight")) {
            startActivity(Intent(this, MainActivity::class.java).putExtras())
            overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
        } else {
            startActivity(Intent(this, SelectProjectActivity::class.java).putExtras())
            overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
        }
        // Finishing keeps this screen out of the back stack.
        finish()
    }
}
