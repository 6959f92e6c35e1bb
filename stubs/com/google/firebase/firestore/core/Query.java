// Stand-in for a Firestore core query (not served here).
package com.google.firebase.firestore.core;

public final class Query {
}
