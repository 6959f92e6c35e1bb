// Stand-in for Cloud Storage for Firebase (not served here): each object is a file under rootDir
// (by default firebase-storage in the system temp folder), at its storage path.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static File rootDir = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
