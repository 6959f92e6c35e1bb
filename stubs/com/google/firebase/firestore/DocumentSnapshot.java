// Stand-in for a Cloud Firestore document snapshot (not served here): missing fields read null.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Dotted field names stay single keys here, unlike Firestore's nested paths.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public Double getDouble(String field) {
        Number value = data == null ? null : (Number) data.get(field);
        return value == null ? null : value.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return data == null ? null : (Boolean) data.get(field);
    }
}
