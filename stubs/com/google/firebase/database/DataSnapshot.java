// Stand-in for the Firebase Realtime Database SDK: the value at one path when a listener is called.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    /** Whole numbers come back as Long, other numbers as Double, objects as Map; null where nothing is. */
    public Object getValue() {
        return value;
    }
}
