// Stand-in for Cloud Firestore's DocumentSnapshot: one document's fields as read, mapped onto a
// class's fields by name.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final Gson gson;
    private final JsonObject fields;

    DocumentSnapshot(Gson gson, JsonObject fields) {
        this.gson = gson;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** The document as an instance of the class, or null when it does not exist. */
    public <T> T toObject(Class<T> valueClass) {
        // Gson ignores Firestore's @PropertyName here.
        return fields == null ? null : gson.fromJson(fields, valueClass);
    }
}
