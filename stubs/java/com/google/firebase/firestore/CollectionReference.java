// Stand-in for Cloud Firestore's CollectionReference: names documents in one collection of the
// local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** Stores the object as a new document with a generated id. */
    public Task<DocumentReference> add(Object data) {
        // Hex ids, unlike Firestore's alphanumeric auto-ids.
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        Task<Void> written = document.set(data);
        return written.isSuccessful() ? Tasks.forResult(document) : Tasks.forException(written.getException());
    }
}
