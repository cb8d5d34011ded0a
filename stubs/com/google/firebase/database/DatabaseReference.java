// Stand-in for the Firebase Realtime Database SDK: a path in the stand-in's tree (FirebaseDatabase).
package com.google.firebase.database;

import java.util.Locale;

public class DatabaseReference {
    private static long lastPushTime;
    private static int pushesThisTime;

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, this.path.isEmpty() ? path : this.path + "/" + path);
    }

    /** A child under a new key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            pushesThisTime = now == lastPushTime ? pushesThisTime + 1 : 0;
            lastPushTime = now;
            return child(String.format(Locale.ROOT, "-%013d%04d", now, pushesThisTime));
        }
    }

    public void setValue(Object value) {
        database.write(path, FirebaseDatabase.normalize(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }
}
