/*
 * Shared, serializable reload handler for LoadSir placeholders; every reload request, whatever
 * view triggered it, only shows the toast text 重试.
 */
package app.loadstate;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.io.Serializable;

import app.util3.ResourceUtils;

/**
 * 占位重试接口
 */
public final class ReloadListener implements Callback.OnReloadListener, Serializable {

    public static final ReloadListener INSTANCE = new ReloadListener();

    @Override
    public final void onReload(View v) {
        ResourceUtils.showToast("重试");
    }
}
