/*
 * Callback contract that receives a ResultHolder when an operation produces its result.
 */
package app.apk;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void onResult(ResultHolder result);
}
