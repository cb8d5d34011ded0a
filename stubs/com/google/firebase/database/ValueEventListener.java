// Stand-in for the Firebase Realtime Database SDK: the listener the app registers on a path.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
