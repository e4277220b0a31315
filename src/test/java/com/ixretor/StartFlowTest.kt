/*
 * Checks the launch flow: the consent dialog on a first launch, the 900 ms wait on later launches,
 * where StartActivity routes, and the project choice on SelectProjectActivity. Consent sits in
 * SPUtils under "agree", while the weights and the chosen index sit in MMKV. Each test therefore
 * sets these before building the activity it checks. Started screens are read through started(),
 * which takes them off Robolectric's queue one at a time.
 */
package com.ixretor

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.TextView
import com.ixretor.ext.SPUtils
import com.ixretor.ui.activity.EntryActivity
import com.ixretor.ui.activity.MainActivity
import com.ixretor.ui.activity.SelectProjectActivity
import com.ixretor.ui.activity.StartActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * Class name of the next started intent, or null if there is none. Each call takes that intent
     * off the queue, so a second call sees the one after it.
     */
    private fun started(a: android.app.Activity): String? =
        shadowOf(a).nextStartedActivity?.component?.className

    /** A launch after consent: the screen opened once the 900 ms wait is over. */
    private fun launchAgreed(): String? {
        val a = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        return started(a)
    }

    @Test
    fun firstLaunchAgreeStoresConsentAndGoesOn() {
        val a = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Runs pending main-looper work so the consent dialog is showing before it is fetched.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Back must not dismiss the dialog, and a touch outside it must not cancel it either.
        dialog.onBackPressed()
        idle()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        clickInDialog("同意")
        assertFalse(dialog.isShowing)
        // Agreeing stores consent, goes to SelectProjectActivity because no weights are stored
        // yet, and closes the start screen.
        assertTrue(SPUtils.getBoolean("agree", false))
        assertEquals(SelectProjectActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun firstLaunchDisagreeEndsApp() {
        val a = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        clickInDialog("不同意")
        assertTrue(a.isFinishing)
        // Refusing closes the screen without starting another one or storing consent.
        assertNull(started(a))
        assertFalse(SPUtils.getBoolean("agree", false))
    }

    @Test
    fun laterLaunchWaits900msWithoutDialog() {
        SPUtils.putBoolean("agree", true)
        val t0 = SystemClock.uptimeMillis()
        // setup() itself moves the clock on a few ms (first frame), so wait up to 899 ms after create.
        val a = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Idles until t0 + 899, one ms short of the delay. For example, if setup() used 16 ms,
        // this idles 883 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 899 - SystemClock.uptimeMillis()))
        assertNull(shownDialogView())
        assertNull(started(a))
        // The 900th ms starts the next screen, and no dialog was shown at any point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(SelectProjectActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun routingNeedsBothWeights() {
        SPUtils.putBoolean("agree", true)
        // With only the initial weight stored, the app still routes to project selection.
        mmkv.encode("initialWeight", 70f)
        assertEquals(SelectProjectActivity::class.java.name, launchAgreed())
        mmkv.encode("targetWeight", 60f)
        // With both weights present, it routes to MainActivity.
        assertEquals(MainActivity::class.java.name, launchAgreed())
        // Deletes initialWeight from the "mmkv" SharedPreferences. The next assertion expects MMKV
        // reads to see it gone.
        org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("mmkv", 0).edit().remove("initialWeight").commit()
        assertEquals(SelectProjectActivity::class.java.name, launchAgreed())
    }

    @Test
    fun selectProjectHighlightsStoresAndRoutes() {
        val c = Robolectric.buildActivity(SelectProjectActivity::class.java).setup()
        val a = c.get()
        val s1 = a.findViewById<TextView>(R.id.s1)!!
        val s2 = a.findViewById<TextView>(R.id.s2)!!
        val desc = a.findViewById<TextView>(R.id.desc)!!
        // The picked item gets white text on c2, the other returns to #70E1A3 on c1, and the
        // description switches to the picked project.
        s2.performClick()
        assertEquals(Color.WHITE, s2.currentTextColor)
        assertEquals(Color.parseColor("#70E1A3"), s1.currentTextColor)
        assertEquals(R.drawable.c2, shadowOf(s2.background).createdFromResId)
        assertEquals(R.drawable.c1, shadowOf(s1.background).createdFromResId)
        assertTrue(desc.text.contains("体温"))
        s1.performClick()
        assertEquals(Color.WHITE, s1.currentTextColor)
        assertEquals(R.drawable.c2, shadowOf(s1.background).createdFromResId)
        assertEquals(R.drawable.c1, shadowOf(s2.background).createdFromResId)
        assertTrue(desc.text.contains("体重"))
        // A full back press, down then up, must leave this screen open.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertFalse(a.isFinishing)
        // With s1 picked, OK stores index 1 and opens EntryActivity without storing any weight.
        a.findViewById<TextView>(R.id.ok)!!.performClick()
        assertEquals(1, mmkv.decodeInt("index"))
        assertEquals(EntryActivity::class.java.name, started(a))
        assertFalse(mmkv.containsKey("initialWeight"))
        assertTrue(a.isFinishing)

        // On a fresh screen, picking s2 stores index 2 and 50 as both initialWeight and
        // targetWeight, so it goes straight to MainActivity.
        val b = Robolectric.buildActivity(SelectProjectActivity::class.java).setup().get()
        b.findViewById<TextView>(R.id.s2)!!.performClick()
        b.findViewById<TextView>(R.id.ok)!!.performClick()
        assertEquals(2, mmkv.decodeInt("index"))
        assertEquals(50f, mmkv.decodeFloat("initialWeight"), 0f)
        assertEquals(50f, mmkv.decodeFloat("targetWeight"), 0f)
        assertEquals(MainActivity::class.java.name, started(b))
    }
}
