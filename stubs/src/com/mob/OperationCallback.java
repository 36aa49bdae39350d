// Stand-in for MobSDK (com.mob, MobTech's base of ShareSDK), not served here: the answer to an operation.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
