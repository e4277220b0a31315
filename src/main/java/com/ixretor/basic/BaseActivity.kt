/*
 * Base for view-binding activities: onCreate inflates through the constructor's function, sets the
 * root as content, registers with the default EventBus if asked, then calls initialization, where
 * binding is ready.
 */
package com.ixretor.basic

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        if (useEventBus()) EventBus.getDefault().register(this)
        initialization()
    }

    abstract fun initialization()

    open fun useEventBus(): Boolean = false

    fun backPress() {
        finish()
    }

    override fun onDestroy() {
        // Unregisters under the same check, so useEventBus must give the same answer for the
        // activity's whole life.
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
