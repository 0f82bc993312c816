// Stand-in for Firebase Authentication's FirebaseUser: a signed-up account's id, which can be deleted.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** Deletes the account and signs it out. */
    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(this);
    }
}
