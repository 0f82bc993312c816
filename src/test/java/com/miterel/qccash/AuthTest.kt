/*
 * Each test works the real screens: the helpers type into fields, click, and then run the main
 * looper so the auth and Firestore callbacks finish before anything is checked. Accounts that
 * should already exist are made straight through Firebase.auth and Firestore and then signed out,
 * so the screens start with nobody signed in. Checks read the latest toast, the auth state, the
 * locally stored user and the next activity each screen started.
 */
package com.miterel.qccash

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.miterel.qccash.activities.LoginActivity
import com.miterel.qccash.activities.MainActivity
import com.miterel.qccash.activities.RegisterActivity
import com.miterel.qccash.activities.SplashActivity
import com.miterel.qccash.db.QuizDb
import com.miterel.qccash.db.getAppInfo
import com.miterel.qccash.db.getCurrentUser
import com.miterel.qccash.db.getTotalPoints
import com.miterel.qccash.db.setCurrentUser
import com.miterel.qccash.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** App start, sign-up, sign-in, password reset and the drawer's logout, driven through the screens' own views. */
class AuthTest : AppTest() {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        idle()
    }

    /**
     * Robolectric hands out each started intent once, so this is null when the screen started
     * nothing since the last call.
     */
    private fun nextName(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * toObject gives null when the users document does not exist, as for an account made without a
     * name.
     */
    private fun profile(uid: String) =
        Firebase.firestore.collection("users").document(uid).get().result.toObject(User::class.java)

    /** An account made through the auth service, with its profile when [name] is given; signed out. */
    private fun account(email: String, password: String, name: String? = null) {
        // The task's result is read at once; getResult throws IllegalStateException for a task
        // that is not yet complete.
        val uid = Firebase.auth.createUserWithEmailAndPassword(email, password).result.user.uid
        // The profile gets refer code 7, which the sign-in test then expects in the stored user.
        name?.let { Firebase.firestore.collection("users").document(uid).set(User(uid, it, email, 7)) }
        Firebase.auth.signOut()
    }

    private fun register(name: String, email: String, password: String, refer: String = "") =
        start(RegisterActivity::class.java).apply {
            type(R.id.registerNameInput, name)
            type(R.id.registerEmailInput, email)
            type(R.id.registerPasswordInput, password)
            type(R.id.registerReferCodeInput, refer)
            click(R.id.registerRegisterNowBtn)
        }

    private fun login(email: String, password: String) = start(LoginActivity::class.java).apply {
        type(R.id.loginEmailInput, email)
        type(R.id.loginPasswordInput, password)
        click(R.id.loginLoginBtn)
    }

    @Test
    fun appStartReadiesStoreQuizAndSdks() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNull(getAppInfo())
        assertEquals(0, getTotalPoints())
        // 2000 random draws show exactly 20 different questions, so the quiz pool is ready at app
        // start.
        assertEquals(20, (1..2000).map { QuizDb.getRandomQuiz().question }.toSet().size)
        assertEquals("max", AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).mediationProvider)
        // StartApp's splash ad and automatic interstitial ads are reported off, in that order.
        assertEquals(listOf("Splash ad disabled", "Automatic interstitial ads disabled"),
            ShadowLog.getLogsForTag("StartApp").map { it.msg })
    }

    @Test
    fun signUpCreatesAccountProfileAndOpensMain() {
        // The spaces around the email are trimmed before it is stored, and the refer code text 42
        // becomes the Int 42.
        val screen = register("Ann", " ann@example.com ", "secret1", "42")
        assertEquals("Account Created Successfully", toast())
        val uid = Firebase.auth.currentUser!!.uid
        val user = User(uid, "Ann", "ann@example.com", 42)
        assertEquals(user, profile(uid))
        assertEquals(user, getCurrentUser())
        assertEquals(MainActivity::class.java.name, nextName(screen))
    }

    @Test
    fun signUpKeepsAReferCodeTooLongForAnIntAs0() {
        // 999999999999 is above Int.MAX_VALUE, 2147483647, yet the account is still made and the
        // code is stored as 0.
        register("Ann", "ann@example.com", "secret1", "9".repeat(12))
        assertEquals("Account Created Successfully", toast())
        assertEquals(0, profile(Firebase.auth.currentUser!!.uid)!!.referCode)
    }

    @Test
    fun signUpChecksFieldsInOrderAndRejectsTakenEmail() {
        // A name of one space counts as empty; each register call opens a fresh screen, so toast()
        // reads that call's message.
        assertEquals("Enter Your Name", register(" ", "", "").let { toast() })
        assertEquals("Enter Your Email", register("Ann", "", "").let { toast() })
        assertEquals("Enter Valid Email", register("Ann", "ann@", "secret1").let { toast() })
        assertEquals("Enter Your Password", register("Ann", "ann@example.com", "").let { toast() })
        assertNull(Firebase.auth.currentUser)
        // With the email already taken, the screen shows the failure and leaves no one signed in,
        // no stored user and no next screen.
        account("ann@example.com", "other1")
        val screen = register("Ann", "ann@example.com", "secret1")
        assertEquals("Failed To Create Account", toast())
        assertNull(Firebase.auth.currentUser)
        assertNull(getCurrentUser())
        assertNull(nextName(screen))
    }

    @Test
    fun signInLoadsStoredProfileAndOpensMain() {
        account("bob@example.com", "secret1", "Bob")
        val screen = login("bob@example.com", "secret1")
        assertEquals("Logged In Successfully", toast())
        assertEquals(User(Firebase.auth.currentUser!!.uid, "Bob", "bob@example.com", 7), getCurrentUser())
        assertEquals(MainActivity::class.java.name, nextName(screen))
    }

    @Test
    fun signInChecksFieldsAndFailsOnWrongPasswordOrMissingProfile() {
        assertEquals("Enter Your Email", login("", "x").let { toast() })
        assertEquals("Enter Valid Email", login("bob", "x").let { toast() })
        assertEquals("Enter Your Password", login("bob@example.com", " ").let { toast() })
        account("bob@example.com", "secret1", "Bob")
        account("eve@example.com", "secret1")
        // Both sign-ins run when the list is built, before the loop, so toast() and the signed-out
        // checks see the state after the second; only nextName is checked per screen. The account
        // without a profile is accepted by the auth service yet ends signed out.
        for (screen in listOf(login("bob@example.com", "wrong1"), login("eve@example.com", "secret1"))) {
            assertEquals("Failed To Login", toast())
            assertNull(Firebase.auth.currentUser)
            assertNull(getCurrentUser())
            assertNull(nextName(screen))
        }
    }

    @Test
    fun resetPasswordChecksEmailThenShowsSuccess() {
        val screen = start(LoginActivity::class.java)
        // One screen is reused: the empty and malformed emails only toast, and the valid one leads
        // to the Success dialog.
        for (email in listOf("", "ann@", "ann@example.com")) {
            screen.click(R.id.loginResetBtn)
            val reset = dialog() as AlertDialog
            reset.findViewById<EditText>(R.id.layoutSingleInputInputBox)!!.setText(email)
            reset.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            if (email != "ann@example.com") assertEquals("Enter Valid Email", toast())
        }
        val success = dialog() as AlertDialog
        assertTrue(success.isShowing)
        assertEquals("Success", success.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun logoutFromDrawerForgetsUserAndOpensSplash() {
        account("bob@example.com", "secret1", "Bob")
        Firebase.auth.signInWithEmailAndPassword("bob@example.com", "secret1")
        // With auth signed in and a user stored locally, the splash moves on to the main screen
        // after the 3 seconds idled below.
        User("u1", "Bob", "bob@example.com").setCurrentUser()
        val splash = start(SplashActivity::class.java)
        idle(3)
        val main = next(splash)
        // Fires the Logout item as a tap would, which shows a confirm dialog.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.miLogout, 0)
        idle()
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(getCurrentUser())
        assertNull(Firebase.auth.currentUser)
        assertEquals(SplashActivity::class.java.name, nextName(main))
    }
}
