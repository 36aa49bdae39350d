// Stand-in for the Toaster library (com.hjq.toast, served on JitPack only, not here): shows a toast on the main thread
// for each message 1 whose obj is the text, in the view its style makes (a plain toast without one).
package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

public class ToastStrategy extends Handler implements IToastStrategy {
    private IToastStyle<?> toastStyle;

    public ToastStrategy() {
        super(Looper.getMainLooper());
    }

    public IToastStyle<?> getToastStyle() {
        return toastStyle;
    }

    public void setToastStyle(IToastStyle<?> toastStyle) {
        this.toastStyle = toastStyle;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || !(msg.obj instanceof CharSequence) || Toaster.sApplication == null) {
            return;
        }
        CharSequence text = (CharSequence) msg.obj;
        Toast toast;
        View view = toastStyle == null ? null : toastStyle.createView(Toaster.sApplication);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            toast = new Toast(Toaster.sApplication);
            toast.setView(view);
            toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(Toaster.sApplication, text,
                    text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
