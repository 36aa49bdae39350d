// Stand-in for the Toaster library (com.hjq.toast, served on JitPack only, not here): the interceptor that logs where a
// toast came from (the app's ToastUtils does that logging itself).
package com.hjq.toast;

import com.hjq.toast.config.IToastInterceptor;

public class ToastLogInterceptor implements IToastInterceptor {
}
