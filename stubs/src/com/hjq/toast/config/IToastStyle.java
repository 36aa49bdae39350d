// Stand-in for the Toaster library (com.hjq.toast, served on JitPack only, not here): makes the view a toast shows.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);
}
