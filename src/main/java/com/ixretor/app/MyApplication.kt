package com.ixretor.app

import android.app.Activity
import android.app.Application
import billing.BillingClient
import com.ixretor.ext.SPUtils
import com.tencent.mmkv.MMKV

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        SPUtils.init(this)
    }

    companion object {
        /**
         * The purchase flag: true only once the billing service reports the purchase.
         */
        var good = false

        fun init(activity: Activity) {
            good = BillingClient.isPaid()
        }
    }
}
