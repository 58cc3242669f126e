/*
 * Stand-in for Firebase's InstanceIdResult: the result of FirebaseInstanceId.getInstanceId(),
 * carrying the token made on the device.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
