// Stand-in for MobSDK (com.mob, MobTech's base of ShareSDK), not served here: records whether the user
// granted MobTech's privacy policy; nothing is sent anywhere.
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
