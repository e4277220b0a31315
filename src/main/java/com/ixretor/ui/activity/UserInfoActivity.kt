/*
 * Fills three input fields from values saved in the default MMKV store. A tap on the BMI view
 * checks the fields, saves them back under the same keys and opens BMIResultActivity with the
 * height and weight. The next visit then shows the latest entries.
 */
package com.ixretor.ui.activity

import android.content.Intent
import android.widget.Toast
import com.ixretor.R
import com.ixretor.basic.BaseActivity
import com.ixretor.databinding.ActivityUserInfoBinding
import com.ixretor.ext.decimal
import com.ixretor.ext.putExtras
import com.tencent.mmkv.MMKV

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>(ActivityUserInfoBinding::inflate) {

    private lateinit var mmkv: MMKV

    override fun initialization() {
        // The non-null assertion throws if the default store is unavailable.
        mmkv = MMKV.defaultMMKV()!!
        val height = mmkv.decodeInt("initialHeight", 0)
        // A value of 0 stands for "not saved yet", so the field stays blank.
        if (height != 0) {
            binding.et1.setText("$height")
        }

        val weight = mmkv.decodeFloat("initialUserWeight", 0f)
        if (weight != 0f) {
            binding.et2.setText(decimal(weight))
        }

        val age = mmkv.decodeInt("initialAge", 0)
        if (age != 0) {
            binding.et3.setText("$age")
        }

        /**
         * BMI
         * */
        binding.tvBmi.setOnClickListener {
            // Fields are checked in the order height, weight, age, and only the first empty one
            // shows a toast.
            when {
                binding.et1.text.isNullOrEmpty() -> {
                    Toast.makeText(this, "请输入身高!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                binding.et2.text.isNullOrEmpty() -> {
                    Toast.makeText(this, "请输入体重!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                binding.et3.text.isNullOrEmpty() -> {
                    Toast.makeText(this, "请输入年龄!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            mmkv.encode("initialHeight", binding.et1.text.toString().toInt())
            mmkv.encode("initialUserWeight", binding.et2.text.toString().toFloat())
            mmkv.encode("initialAge", binding.et3.text.toString().toInt())


            // Age is saved but not sent; only the Int height ("s1") and Float weight ("s2") go in
            // the Intent.
            startActivity(
                putExtras(
                    Intent(this, BMIResultActivity::class.java),
                    "s1" to binding.et1.text.toString().toInt(),
                    "s2" to binding.et2.text.toString().toFloat()
                )
            )
            overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            // Finishing this screen means Back from the result does not return here.
            finish()
        }
    }
}
