// Stand-in for the Firebase component provider (not served here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
