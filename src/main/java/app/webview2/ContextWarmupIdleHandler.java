/*
 * When the thread's message queue goes idle, adds one new WebView to the owning pool. Each WebView
 * is built on a MutableContextWrapper around the given context, so its base context can be swapped
 * later. Waiting for idle keeps creation from delaying pending messages.
 */
package app.webview2;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.MessageQueue;

import kotlin.jvm.internal.Intrinsics;

public final class ContextWarmupIdleHandler implements MessageQueue.IdleHandler {
    public final WebViewPool owner;
    public final Context context;

    @Override
    public final boolean queueIdle() {
        WebViewPool this$0 = this.owner;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        this$0.webViews.add(this$0.createWebView(new MutableContextWrapper(context)));
        // One-shot: the handler is removed after this run.
        return false;
    }

    public ContextWarmupIdleHandler(WebViewPool webViewPool, Context context) {
        this.owner = webViewPool;
        this.context = context;
    }
}
