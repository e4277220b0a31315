package com.ixretor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs the work posted to the main looper, animations included. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The shown TextView (or Button) under root whose text is exactly text, or null. */
fun findText(root: View, text: String): TextView? {
    if (root is TextView && root.isShown && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** The content of the dialog shown last, or null when none is showing. */
fun shownDialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

/** Clicks the shown view with that text in the dialog shown last, then idles. */
fun clickInDialog(text: String) {
    findText(shownDialogView()!!, text)!!.performClick()
    idle()
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
