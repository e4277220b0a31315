/*
 * Base for view-binding fragments: onCreateView inflates without attaching, because the fragment
 * manager adds the returned root; onViewCreated then runs initialization, and the first onResume
 * runs initLazyLoad.
 */
package com.ixretor.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    lateinit var binding: VB
    /**
     * Kept on the fragment, not the view, so a view created again later does not rerun
     * initLazyLoad.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialization()
    }

    /**
     * A pager resumes only the page on screen, so the lazy load runs when the page is first shown.
     */
    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            initLazyLoad()
        }
    }

    abstract fun initialization()

    abstract fun initLazyLoad()
}
