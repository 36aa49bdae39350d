// Stand-in for the Toaster library (com.hjq.toast, served on JitPack only, not here): its global settings, which the
// app's ToastUtils reads and sets directly. init() must run first (the Application does it).
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    public static Application sApplication;
    public static IToastStrategy sToastStrategy;
    public static IToastStyle<?> sToastStyle;
    public static IToastInterceptor sToastInterceptor;
    public static Boolean sDebugMode;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
        sToastStrategy = new ToastStrategy();
    }
}
