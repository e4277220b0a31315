/*
 * Records which project, 1 or 2, the user picks before the main screen opens. Tapping s1 or s2
 * sets the index and calls reset to restyle both. Confirming saves the index to MMKV, where
 * MainActivity reads it to order its pages. It then opens EntryActivity for 1, or stores default
 * weights and opens MainActivity for any other value, and finishes this screen.
 */
package com.ixretor.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import com.ixretor.R
import com.ixretor.basic.BaseActivity
import com.ixretor.databinding.ActivitySelectResultBinding
import com.ixretor.ext.putExtras
import com.tencent.mmkv.MMKV

class SelectProjectActivity :
    BaseActivity<ActivitySelectResultBinding>(ActivitySelectResultBinding::inflate) {
    /**
     * Confirming without a tap stores 1.
     */
    private var index = 1
    override fun initialization() {
        binding.ok.setOnClickListener {
            MMKV.defaultMMKV().encode("index", index)
            if(index==1){
                startActivity(Intent(this, EntryActivity::class.java).putExtras())
                overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }else{
                // StartActivity goes straight to MainActivity on later launches only when both
                // keys exist. Each key gets 50f as a default.
                MMKV.defaultMMKV().encode("initialWeight", 50f)
                MMKV.defaultMMKV().encode("targetWeight", 50f)
                startActivity(Intent(this, MainActivity::class.java).putExtras())
                overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
            finish()
        }
        binding.s1.setOnClickListener {
            binding.desc.text = "请选择你要进行的项目(已选择：体重)"
            index = 1
            reset(1)

        }
        binding.s2.setOnClickListener {
            binding.desc.text = "请选择你要进行的项目(已选择：体温)"
            index = 2
            reset(2)
        }
    }

    /**
     * Clears both to the unselected style first, so only one stays highlighted. Any value other
     * than 1 highlights s2.
     */
    fun reset(index: Int) {
        binding.s1.setTextColor(Color.parseColor("#70E1A3"))
        binding.s2.setTextColor(Color.parseColor("#70E1A3"))
        binding.s1.setBackgroundResource(R.drawable.c1)
        binding.s2.setBackgroundResource(R.drawable.c1)
        if (index == 1) {
            binding.s1.setTextColor(Color.WHITE)
            binding.s1.setBackgroundResource(R.drawable.c2)
        } else {
            binding.s2.setTextColor(Color.WHITE)
            binding.s2.setBackgroundResource(R.drawable.c2)
        }
    }

    /**
     * Returns false without calling super, so Activity's default key handling is skipped here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
