/*
 * Stand-in for Firebase's FirebaseInstanceId: no Play services and no Firebase servers here. The
 * token is made on the device the first time it is asked for and kept for the life of the
 * process; getInstanceId() hands it out through a completed Task of play-services-tasks, whose
 * listeners run on the main thread as with the real one.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId(String token) {
        this.token = token;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            instance = new FirebaseInstanceId(id + ":" + UUID.randomUUID().toString().replace("-", ""));
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
