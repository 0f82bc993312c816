/*
 * Registers a new account from name, email, password and an optional refer code. Once the inputs
 * pass their checks, register creates a Firebase Auth account. It then writes a User document to
 * the Firestore "users" collection, caches it as the current user and opens MainActivity with the
 * task cleared. A progress dialog covers both asynchronous steps and is dismissed on every
 * completion path. initVars must run before any click, because the handlers use the lateinit
 * dialog, auth and firestore fields.
 */
package com.miterel.qccash.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import com.miterel.qccash.databinding.ActivityRegisterBinding
import com.miterel.qccash.db.setCurrentUser
import com.miterel.qccash.models.User
import com.miterel.qccash.utils.hideSystemUI
import com.miterel.qccash.utils.launch
import com.miterel.qccash.utils.newDialog
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.showMsg
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.kaopiz.kprogresshud.KProgressHUD

class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding
    private lateinit var dialog: KProgressHUD
    private lateinit var auth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hides the system bars so the animated background fills the screen.
        hideSystemUI()
        startAnimation()
        init()
    }

    private fun init() {
        initVars()
        initOnClick()
    }

    private fun initVars() {
        dialog = newDialog()
        auth = Firebase.auth
        firestore = Firebase.firestore
    }

    private fun initOnClick() {
        binding.registerRegisterNowBtn.onClick {
            // The checks run in order, and the first one that fails shows its message and stops
            // the click. Only when all of them pass is register called.
            if (binding.registerNameInput.text.isNullOrBlank()) {
                showMsg("Enter Your Name")
                return@onClick
            }
            if (binding.registerEmailInput.text.isNullOrBlank()) {
                showMsg("Enter Your Email")
                return@onClick
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.registerEmailInput.text.toString().trim()).matches()) {
                showMsg("Enter Valid Email")
                return@onClick
            }
            // The password is only checked for being non-blank. It is sent untrimmed, so leading
            // or trailing spaces become part of it.
            if (binding.registerPasswordInput.text.isNullOrBlank()) {
                showMsg("Enter Your Password")
                return@onClick
            }

            register()
        }

        binding.registerLoginBtn.onClick {
            // Finishing before the launch drops this screen from the back stack, so back from
            // login does not return here.
            finish()
            launch(LoginActivity::class.java)
        }
    }

    private fun register() {
        // Shown before the asynchronous auth call and dismissed in whichever branch completes.
        dialog.show()
        val email = binding.registerEmailInput.text.toString().trim()
        auth.createUserWithEmailAndPassword(email, binding.registerPasswordInput.text.toString()).addOnCompleteListener{
            when (it.isSuccessful) {
                true -> {
                    val user = User()
                    // After a successful create, Firebase Auth signs the new user in, which is
                    // what the non-null assertion relies on.
                    user.id = auth.currentUser!!.uid
                    user.name = binding.registerNameInput.text.toString().trim()
                    user.email = binding.registerEmailInput.text.toString().trim()
                    // A refer code that is not a number in Int's range is kept as 0, the same as no
                    // code.
                    if (binding.registerReferCodeInput.text.toString().isNotBlank()) { user.referCode = binding.registerReferCodeInput.text.toString().toIntOrNull() ?: 0 }

                    // The profile document id is the auth uid, so one document maps to each
                    // account. If this write fails, the new auth account is deleted again.
                    firestore.collection("users").document(user.id).set(user).addOnCompleteListener { task ->
                        dialog.dismiss()
                        when (task.isSuccessful) {
                            true -> {
                                // Caches the profile locally so MainActivity can read it without
                                // fetching it from Firestore.
                                setCurrentUser(user)
                                showMsg("Account Created Successfully")
                                // Clears every activity in this task, so back from MainActivity
                                // cannot return to the login or register screens.
                                finishAffinity()
                                launch(MainActivity::class.java)
                            }
                            false -> {
                                Log.e("MEEEE", "register: ${task.exception?.message}")
                                // Without its profile the account can't sign in, so it is removed
                                // and the same email can sign up again.
                                auth.currentUser?.delete()
                                showMsg("Failed To Create Account")
                            }
                        }
                    }
                }
                // The auth step failed, for example because the email is already registered or the
                // password is too weak. No Firestore write is attempted.
                false -> {
                    dialog.dismiss()
                    Log.e("MEEEE", "register: ${it.exception?.message}")
                    showMsg("Failed To Create Account")
                }
            }
        }
    }

    private fun startAnimation() {
        // All three backgrounds must be AnimationDrawables, or these casts throw.
        val rootAnimation = binding.registerRootLayout.background as AnimationDrawable
        val registerBtnAnimation = binding.registerRegisterBtnContainer.background as AnimationDrawable
        val loginImgAnimation = binding.registerUserLoginImgContainer.background as AnimationDrawable

        rootAnimation.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
        }
        registerBtnAnimation.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
        }
        loginImgAnimation.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
        }
        // The animations start only after their fade durations are set, so the first transition
        // already uses the 5-second exit fade.
        rootAnimation.start()
        registerBtnAnimation.start()
        loginImgAnimation.start()
    }
}
