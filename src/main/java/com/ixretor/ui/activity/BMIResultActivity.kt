package com.ixretor.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixretor.R

/**
 * Shows the BMI from the height (cm) and weight (kg) passed in, with its band by the Chinese
 * adult standard.
 */
class BMIResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bmi_result)
        val s1 = intent.getIntExtra("s1", 0)
        val s2 = intent.getFloatExtra("s2", 0f)
        // weight / (height in m)², so 160cm and 80kg give exactly 31.25.
        val bmi = s2 * 10000.0 / (s1 * s1)
        // %.1f rounds half up: 31.25 shows as "31.3".
        findViewById<TextView>(R.id.tv_bmi).text = String.format("%.1f", bmi)
        findViewById<TextView>(R.id.tv_result).text = when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24.0 -> "正常"
            bmi < 28.0 -> "偏胖"
            else -> "肥胖"
        }
    }
}
