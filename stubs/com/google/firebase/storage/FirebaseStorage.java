// Stand-in for Firebase Storage's FirebaseStorage: the in-memory object store of the default
// FirebaseApp. It keeps bytes per path; an object not written in this app is read from the seed
// resources firebase-seed/storage/<path> (the files the backend already holds).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    static final String SEED = "firebase-seed/storage/";

    private final FirebaseApp app;
    /** Objects by path (no leading slash); a null value marks one that the seed does not hold. */
    private final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.component(FirebaseStorage.class, () -> new FirebaseStorage(app));
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    String bucket() {
        return app.getApplicationContext().getPackageName() + ".appspot.com";
    }

    synchronized byte[] read(String path) throws StorageException {
        if (!objects.containsKey(path)) {
            objects.put(path, readSeed(path));
        }
        byte[] bytes = objects.get(path);
        if (bytes == null) throw StorageException.notFound(path);
        return bytes.clone();
    }

    synchronized void write(String path, byte[] bytes) {
        objects.put(path, bytes.clone());
    }

    private static byte[] readSeed(String path) {
        if (path.isEmpty()) return null;
        try (InputStream in = FirebaseStorage.class.getClassLoader().getResourceAsStream(SEED + path)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
