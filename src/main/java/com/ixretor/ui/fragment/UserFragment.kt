/*
 * Builds a user screen whose taps save a target weight, open other activities or launch an
 * external chat link, and shows the app's version name. All wiring happens in initLazyLoad. The
 * weight entered in a popup is checked as a float, stored in the default MMKV instance, and then
 * MainActivity is asked to refresh. Each navigation tap starts an activity through the host and
 * then sets the same enter and exit animations.
 */
package com.ixretor.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.core.view.isVisible
import com.ixretor.R
import com.ixretor.basic.BaseFragment
import com.ixretor.databinding.FragmentUserBinding
import com.ixretor.ext.putExtras
import com.ixretor.ui.activity.ExcelActivity
import com.ixretor.ui.activity.MainActivity
import com.ixretor.ui.activity.UserInfoActivity
import com.ixretor.v2.SettingActivity
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

class UserFragment : BaseFragment<FragmentUserBinding>(
    FragmentUserBinding::inflate,
) {
    /**
     * Left empty because all view setup is done in initLazyLoad.
     */
    override fun initialization() {}

    override fun initLazyLoad() {
        binding.ss0.setOnClickListener {
            XPopup.Builder(context)
                .asInputConfirm("修改",
                    "请重新设定您的目标体重,单位(kg)")
                { text ->
                    if (text.isNullOrEmpty()) {
                        Toast.makeText(context,"目标体重不能为空!", LENGTH_SHORT).show()
                        return@asInputConfirm
                    }
                    // The value is parsed only to check it: "65.5" passes, while "abc" throws and
                    // returns before anything is stored.
                    try {
                        text.toFloat()
                    } catch (e : Exception){
                        Toast.makeText(context,"您的输入有误!", LENGTH_SHORT).show()
                        return@asInputConfirm
                    }
                    // Stored as a Float under "targetWeight". The host is refreshed only when it
                    // is a MainActivity.
                    MMKV.defaultMMKV()?.encode("targetWeight",text.toFloat())
                    (activity as? MainActivity)?.updateTargetWeight()
                    Toast.makeText(context,"修改成功!", LENGTH_SHORT).show()
                }.show()
        }
        binding.s5.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, ExcelActivity::class.java).putExtras())
                // Called right after startActivity so the animations apply to this transition.
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }
        binding.s0.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, UserInfoActivity::class.java).putExtras())
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }
        binding.s2.setOnClickListener {
            activity?.let {
                // SettingActivity gets a page address and a title as extras, here and for s1.
                it.startActivity(Intent(it, SettingActivity::class.java).putExtras("url" to "https://docs.example/hybrid/grr/youxiantiwentizhongtongji_xieyi.html","title" to "用户协议"))
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }
        binding.s1.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, SettingActivity::class.java).putExtras("url" to "https://docs.example/hybrid/grr/youxiantowentizhongtongji_yinsi.html","title" to "隐私政策"))
                it.overridePendingTransition(R.anim.abc_tooltip_enter, R.anim.abc_tooltip_exit)
            }
        }

        binding.s3.setOnClickListener {
            // startActivity throws when no installed app handles this URI scheme. The catch shows
            // a toast instead of crashing.
            try {
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=10000"
                val intent= Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context,"没有安装QQ", LENGTH_SHORT).show()
            }
        }

        binding.version.text = getVersionName()
        binding.version.setOnClickListener {
            Toast.makeText(context,"已是最新版本", LENGTH_SHORT).show()
        }
        // The null-safe calls skip hiding the left view when the title bar or its left view is
        // null.
        binding.title.titleBar?.leftView?.isVisible = false
    }

    /**
     * Gets the version name from this app's own package info, and returns an empty string if the
     * package lookup fails.
     */
    private fun getVersionName(): String {
        val pm: PackageManager = requireContext().packageManager
        var versionName = ""
        try {
            versionName = pm.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
}
