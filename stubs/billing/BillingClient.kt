// Stand-in for the app-store billing service, which is not rebuilt here: a purchase always
// answers unpaid. Only a test's own call to setPaidForTest changes that.
package billing

import android.app.Activity

object BillingClient {
    private var paid = false

    fun isPaid(): Boolean = paid

    fun purchase(activity: Activity, onResult: (Boolean) -> Unit) = onResult(paid)

    fun setPaidForTest(value: Boolean) {
        paid = value
    }
}
