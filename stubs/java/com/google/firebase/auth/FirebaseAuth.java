// Stand-in for Firebase Authentication's FirebaseAuth: email and password accounts kept in memory,
// one service per FirebaseApp.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** Returns the service of the default FirebaseApp; a new app gets a new, empty service. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Firebase rejects a malformed email or a password under six characters, and fails a taken
     * address with FirebaseAuthUserCollisionException. This stub checks neither and uses a plain
     * FirebaseException.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Email addresses are matched without regard to case.
        String key = email.toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            return Tasks.forException(
                    new FirebaseException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        users.put(key, user);
        passwords.put(key, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key)) {
            return Tasks.forException(
                    new FirebaseException("There is no user record corresponding to this email."));
        }
        // For a wrong password Firebase fails with FirebaseAuthInvalidCredentialsException, while
        // this stub uses a plain FirebaseException.
        if (!passwords.get(key).equals(password)) {
            return Tasks.forException(new FirebaseException("The password is invalid."));
        }
        currentUser = users.get(key);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** There is no mail service here, so the request always succeeds. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        users.values().remove(user);
        if (currentUser == user) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }
}
