package com.miterel.qccash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.provider.FirebaseInitProvider
import com.miterel.qccash.db.setAppInfo
import com.miterel.qccash.models.AppInfo
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Base of the tests: each test starts the app as Android does, with the manifest's App and then
 * its FirebaseInitProvider (Robolectric creates no providers by itself); helpers drive the main
 * looper's clock and read what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startProviders() {
        // The authority is the package name plus ".firebaseinitprovider", as the provider's
        // manifest entry gives it.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.miterel.qccash.firebaseinitprovider")
    }

    @After
    fun endProcess() {
        // Gives the next test's provider a fresh default FirebaseApp rather than this test's
        // instance.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Advances the paused main looper's clock and runs everything due by then. With 0, only what
     * is already due runs.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Kept so leave can drive the lifecycle of a screen given only its Activity.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    fun <T : Activity> start(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().also { controllers[it.get()] = it }.get()

    /** Leaves a started screen as Back or a rotation does: it is paused, stopped and destroyed. */
    fun leave(a: Activity) {
        // getValue throws for a screen that start did not make.
        controllers.getValue(a).pause().stop().destroy()
    }

    /** Starts the screen that [from] asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // component!! fails if the screen asked for an implicit intent.
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The texts a user sees in a view tree, in order. */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so only what the user can see is collected.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are left out, so empty labels do not shift positions in the list.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** Stores the App/App_Info settings from the Firestore stand-in, as the splash does. */
    fun storeAppInfo() = setAppInfo(Firebase.firestore.collection("App").document("App_Info").get().result.toObject(AppInfo::class.java)!!)
}

/** Presses the button of the latest success dialog (layout_custom_dialog); returns its text. */
fun AppTest.pressSuccess(): String {
    val shown = dialog()!!
    val text = shown.findViewById<TextView>(R.id.layoutCustomDialogTxt).text.toString()
    shown.findViewById<View>(R.id.layoutCustomDialogOkBtn).performClick()
    return text
}

/** Presses the latest AlertDialog's positive button; its handler runs on the main looper. */
fun AppTest.pressPositive() {
    (dialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

/** An interstitial put in place of a screen's own: counts showAd calls and keeps the screen's listener. */
class CountedAd(a: Activity) : MaxInterstitialAd("counted", a) {
    var screenListener: MaxAdListener? = null
    var shown = 0
    private var destroyed = false
    /**
     * Every method answers null. This object is only passed to the listener, never queried.
     */
    private val ad = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaxAd::class.java)) { _, _, _ -> null } as MaxAd

    override fun setListener(listener: MaxAdListener?) {
        screenListener = listener
    }

    override fun loadAd() {}

    /** As in the SDK, a destroyed ad shows nothing. */
    override fun showAd() {
        // Counts only while not destroyed, so a show after destroy is not counted.
        if (!destroyed) shown++
    }

    override fun destroy() {
        destroyed = true
    }

    /** The SDK's calls after a shown ad is closed: it is hidden, and the next one loads. */
    fun closeAndLoadNext() {
        screenListener!!.onAdHidden(ad)
        loadNext()
    }

    fun loadNext() = screenListener!!.onAdLoaded(ad)
}

fun countAds(a: Activity) = CountedAd(a).also {
    // Replaces the screen's private field interstitialAd by reflection. The field name must match
    // the screen's.
    a.javaClass.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(a, it)
}

/** Lets the AppLovin SDK's offline callbacks come in from its threads and runs them, until [until] or [tenths] / 10 s. */
fun AppTest.awaitAds(tenths: Int = 20, until: () -> Boolean = { false }) {
    // Waits at most tenths × 100 ms; the default of 20 gives 2 s.
    for (i in 1..tenths) {
        if (until()) return
        Thread.sleep(100)
        // Runs whatever the SDK's threads posted to the main looper during the sleep.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }
}
