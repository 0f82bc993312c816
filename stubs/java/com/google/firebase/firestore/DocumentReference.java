// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the local
// store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.path = collection + "/" + id;
    }

    /**
     * Completes at once, unlike Firestore's asynchronous read.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.gson, firestore.read(path)));
    }

    /** Replaces the document with the object's fields. */
    public Task<Void> set(Object data) {
        return firestore.write(path, data);
    }
}
