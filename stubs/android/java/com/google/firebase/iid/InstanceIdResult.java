// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): InstanceIdResult.
package com.google.firebase.iid;

/** Result of FirebaseInstanceId.getInstanceId(): the token messages are addressed to. */
public interface InstanceIdResult {
    String getToken();
}
