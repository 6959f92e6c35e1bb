// Stand-in for a Cloud Storage reference (not served here): putFile and putBytes copy into the
// local file for the path, getFile copies it out and fails when it is missing, getDownloadUrl
// gives its file Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Tasks here are already complete. putFile opens uri.getPath() as a local file, so a content Uri
 * fails with FileNotFoundException, unlike Cloud Storage, which reads content Uris through the
 * content resolver.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    private File file() {
        return new File(FirebaseStorage.rootDir, path);
    }

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        File target = file();
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot(new StorageMetadata(this)));
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        File target = file();
        target.getParentFile().mkdirs();
        try {
            copy(new File(uri.getPath()), target);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot(new StorageMetadata(this)));
    }

    public Task<Void> getFile(File destinationFile) {
        try {
            copy(file(), destinationFile);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Uri> getDownloadUrl() {
        File stored = file();
        if (!stored.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(stored));
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + from);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
