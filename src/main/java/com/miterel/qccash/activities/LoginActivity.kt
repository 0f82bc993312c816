/*
 * Sign-in screen: after validating the email and password fields it signs in with Firebase Auth,
 * then reads the user's document from the Firestore "users" collection keyed by the auth uid,
 * stores it as the current user and opens MainActivity with the task cleared. Each failure after
 * sign-in has succeeded signs the account out again, so the Firebase session does not outlive a
 * failed profile load. It also offers a password-reset dialog and a link to registration, and
 * starts three animated backgrounds.
 */
package com.miterel.qccash.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.miterel.qccash.R
import com.miterel.qccash.databinding.ActivityLoginBinding
import com.miterel.qccash.db.setCurrentUser
import com.miterel.qccash.models.User
import com.miterel.qccash.utils.hideSystemUI
import com.miterel.qccash.utils.launch
import com.miterel.qccash.utils.newDialog
import com.miterel.qccash.utils.onClick
import com.miterel.qccash.utils.showMsg
import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.kaopiz.kprogresshud.KProgressHUD

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * One progress HUD is shared by login and password reset; it is shown before each Firebase
     * call and dismissed in its completion branches.
     */
    private lateinit var dialog: KProgressHUD
    private lateinit var auth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()
        // Both startAnimation and init read views from binding, so they must run after it is
        // inflated and set as content.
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

        binding.loginNewRegistrationBtn.onClick {
            launch(RegisterActivity::class.java)
        }

        binding.loginLoginBtn.onClick {
            when {
                binding.loginEmailInput.text.isNullOrBlank() -> showMsg("Enter Your Email")
                !Patterns.EMAIL_ADDRESS.matcher(binding.loginEmailInput.text.toString().trim())
                    .matches() -> showMsg("Enter Valid Email")
                binding.loginPasswordInput.text.isNullOrBlank() -> showMsg("Enter Your Password")
                else -> login()
            }
        }

        binding.loginResetBtn.onClick {
            resetPassword()
        }

    }

    private fun login() {
        dialog.show()
        val email = binding.loginEmailInput.text.toString().trim()
        val password = binding.loginPasswordInput.text.toString().trim()
        // Two async steps chain here: the Firestore read starts only inside the successful auth
        // callback.
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { loginTask ->
            if(loginTask.isSuccessful){
                // The non-null assertion relies on a successful sign-in having set currentUser.
                firestore.collection("users").document(auth.currentUser!!.uid).get()
                    .addOnCompleteListener {
                        dialog.dismiss()
                        if (it.isSuccessful){
                            // A missing or non-existent profile document counts as a failed login.
                            if(it.result != null && it.result!!.exists()){
                                try {
                                    // A null mapping result or a mapping exception both fall
                                    // through to the catch branch.
                                    val user = it.result!!.toObject(User::class.java)!!
                                    user.setCurrentUser()
                                    showMsg("Logged In Successfully")
                                    // Clearing the task before launching means Back from
                                    // MainActivity does not return to this screen.
                                    finishAffinity()
                                    launch(MainActivity::class.java)
                                }catch (t: Exception){
                                    // Signing out keeps Firebase from holding a session with no
                                    // stored current user.
                                    auth.signOut()
                                    dialog.dismiss()
                                    showMsg("Failed To Login")
                                }
                            }else{
                                auth.signOut()
                                dialog.dismiss()
                                showMsg("Failed To Login")
                            }
                        }else{
                            auth.signOut()
                            dialog.dismiss()
                            showMsg("Failed To Login")
                        }
                    }
            }else{
                // Auth itself failed, so there is no session to sign out.
                dialog.dismiss()
                showMsg("Failed To Login")
            }
        }
    }

    private fun resetPassword() {
        val builder = AlertDialog.Builder(this, R.style.RoundCornersDialog)
        builder.setTitle("Reset Password")
        val view = layoutInflater.inflate(R.layout.layout_single_input, null, false)
        val email = view.findViewById<AppCompatEditText>(R.id.layoutSingleInputInputBox)
        email.hint = "Email"
        builder.setView(view)
        builder.setPositiveButton("RESET") { _, _ ->
            if(email.text.toString().isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.text.toString().trim()).matches()){
                showMsg("Enter Valid Email")
            }else{
                dialog.show()
                val emailTxt = email.text.toString().trim()
                auth.sendPasswordResetEmail(emailTxt).addOnCompleteListener {
                    dialog.dismiss()
                    if (it.isSuccessful){
                        AlertDialog.Builder(this)
                            .setTitle("Success")
                            .setMessage("Password reset mail has been sent to your given email address. "+
                                    "If you have an account, you already should have received a password reset email. "+
                                    "Follow the instructions from there to reset your account password.")
                            .setPositiveButton("OK", null)
                            .show()
                    }else{
                        showMsg("Failed To Reset Email")
                    }
                }
            }
        }
        builder.setNegativeButton("CANCEL", null)
        builder.show()
    }

    private fun startAnimation(){

        // These casts expect each layout background to be an AnimationDrawable; any other drawable
        // throws ClassCastException during onCreate.
        val rootAnimation = binding.loginRootLayout.background as AnimationDrawable
        val loginBtnAnimation = binding.loginLoginBtnContainer.background as AnimationDrawable
        val regiImgAnimation = binding.loginNewRegistrationImgContainer.background as AnimationDrawable

        rootAnimation.apply {
            // A 10 ms fade in and a 5000 ms fade out between frames make each frame change a slow
            // cross-fade.
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
        }

        loginBtnAnimation.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
        }

        regiImgAnimation.apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
        }

        rootAnimation.start()
        loginBtnAnimation.start()
        regiImgAnimation.start()
    }
}
