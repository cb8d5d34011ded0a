// Stand-in for the Firebase Realtime Database SDK: the error a listener may be handed. The
// stand-in's database is local and never refuses a read, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
