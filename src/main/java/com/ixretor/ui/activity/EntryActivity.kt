/*
 * On OK both fields are parsed as floats. If either fails, a toast asks for both and nothing
 * changes; otherwise the values go to MMKV under initialWeight and targetWeight, MainActivity
 * starts and this screen finishes.
 */
package com.ixretor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixretor.R
import com.ixretor.ext.putExtras
import com.tencent.mmkv.MMKV

/**
 * Setup for weight mode: the current and the target weight, then the main screen.
 */
class EntryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        val current = findViewById<EditText>(R.id.et_current)
        val target = findViewById<EditText>(R.id.et_target)
        findViewById<TextView>(R.id.ok).setOnClickListener {
            // toFloatOrNull gives null for empty or non-numeric text: "" or "abc" is rejected,
            // while "72.5" becomes 72.5f.
            val initialWeight = current.text.toString().toFloatOrNull()
            val targetWeight = target.text.toString().toFloatOrNull()
            if (initialWeight == null || targetWeight == null) {
                Toast.makeText(this, "请输入当前体重和目标体重", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            MMKV.defaultMMKV().encode("initialWeight", initialWeight)
            MMKV.defaultMMKV().encode("targetWeight", targetWeight)
            startActivity(Intent(this, MainActivity::class.java).putExtras())
            overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            // Finishing removes the setup screen, so back from the main screen does not return
            // here.
            finish()
        }
    }
}
