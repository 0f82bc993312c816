/*
 * Shows the splash screen while the app settings document is read from Firestore. The result is
 * stored as appInfo, the StartApp SDK is started with its id, and after two seconds MainActivity
 * opens for a signed-in user or LoginActivity otherwise. A failed read, a missing document or an
 * exception thrown while starting the request ends in a warning dialog whose only button finishes
 * the activity stack.
 */
package com.miterel.qccash.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.miterel.qccash.R
import com.miterel.qccash.db.appInfo
import com.miterel.qccash.models.AppInfo
import com.miterel.qccash.utils.hideSystemUI
import com.miterel.qccash.utils.launch
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppSDK

class SplashActivity : AppCompatActivity() {

    private lateinit var auth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        hideSystemUI()

        auth = Firebase.auth
        firestore = Firebase.firestore

        getInfo()
    }

    private fun getInfo() {
        try {
            firestore.collection("App")
                .document("App_Info")
                .get()
                .addOnCompleteListener {
                    // Both the task must succeed and the document must exist; any other outcome
                    // goes to the warning dialog.
                    if (it.isSuccessful && it.result!!.exists()) {
                        val info = it.result!!.toObject(AppInfo::class.java)!!
                        appInfo = info
                        StartAppSDK.init(application, info.startAppId)

                        Handler(Looper.getMainLooper()).postDelayed({
                            // A splash the user has closed opens nothing.
                            if (isFinishing || isDestroyed) return@postDelayed
                            if (auth.currentUser != null) {
                                // finishAffinity runs before launch, so the splash and the
                                // activities under it are not returned to from the next screen.
                                finishAffinity()
                                launch(MainActivity::class.java)
                            } else {
                                finishAffinity()
                                launch(LoginActivity::class.java)
                            }
                        }, 2000)
                    } else {
                        showErrorDialog()
                    }
                }
        } catch (e: Exception) {
            showErrorDialog()
            Log.e("TAG", "getInfo: ${e.message}")
        }
    }

    private fun showErrorDialog() {
        // A splash the user has closed can't show a dialog.
        if (isFinishing || isDestroyed) return
        val alert = AlertDialog.Builder(this, R.style.RoundCornersDialog)
        alert.setCancelable(false)
        alert.setTitle("Warning")
        alert.setMessage("App could not be initialized successfully. Please try again later. Thank you for your patience.")
            .setPositiveButton("OK") { _, _ ->
                finishAffinity()
            }
        val dialog = alert.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
