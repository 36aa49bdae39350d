/*
 * Callback interface that hands one result value of type T to onResult.
 */
package cn.org.dalrifen.module_h5.webview.dialog;

public interface ResultCallback<T> {
    public void onResult(T o);
}
