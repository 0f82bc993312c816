// Stand-in for Cloud Firestore's FirebaseFirestore: a local document store, one per FirebaseApp.
// Documents are JSON field maps keyed by "collection/docId". The first contents come from the
// data file (the firestore.data system property, or /firestore.json on the classpath); after each
// write the whole store is saved to firestore.json in the app's files dir, which later starts read.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    private final File saveFile;
    private final JsonObject store;
    final Gson gson = new Gson();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
        saveFile = new File(app.getApplicationContext().getFilesDir(), "firestore.json");
        try (Reader reader = new InputStreamReader(openData(), StandardCharsets.UTF_8)) {
            store = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the Firestore data", e);
        }
    }

    /** Returns the store of the default FirebaseApp; a new app starts a new store. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    private InputStream openData() throws IOException {
        if (saveFile.exists()) {
            return new FileInputStream(saveFile);
        }
        String dataPath = System.getProperty("firestore.data");
        if (dataPath != null) {
            return new FileInputStream(dataPath);
        }
        InputStream in = FirebaseFirestore.class.getResourceAsStream("/firestore.json");
        if (in == null) {
            throw new FileNotFoundException("/firestore.json is not on the classpath");
        }
        return in;
    }

    /** The document's fields, or null when there is no document at that path. */
    synchronized JsonObject read(String path) {
        return store.getAsJsonObject(path);
    }

    /**
     * Completes at once and fails only when the save file cannot be written, unlike Firestore,
     * whose task completes when the server accepts the write.
     */
    synchronized Task<Void> write(String path, Object data) {
        store.add(path, gson.toJsonTree(data));
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(saveFile), StandardCharsets.UTF_8)) {
            gson.toJson(store, writer);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }
}
