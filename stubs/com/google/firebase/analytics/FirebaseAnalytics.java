// Stand-in for Firebase Analytics: its client runs the tasks it is given and keeps the current screen.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
    public final Client a;

    public FirebaseAnalytics(Client a) {
        this.a = a;
    }

    public static class Client {
        public String currentScreen;

        public void enqueue(Runnable task) {
            task.run();
        }
    }
}
