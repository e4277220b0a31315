package com.ixretor

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Types text into the input field of the popup shown last and confirms it with 确定. */
fun confirmInput(text: String) {
    fun edit(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
    edit(shownDialogView()!!)!!.setText(text)
    clickInDialog("确定")
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** Shown texts of a laid-out list, the rows' 编辑/删除 left out. */
fun shown(rv: RecyclerView): List<String> {
    rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
    rv.layout(0, 0, 1080, 4000)
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(rv)
    return out - listOf("编辑", "删除")
}
