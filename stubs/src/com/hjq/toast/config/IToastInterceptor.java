// Stand-in for the Toaster library (com.hjq.toast, served on JitPack only, not here): looks at each toast before it shows.
package com.hjq.toast.config;

public interface IToastInterceptor {
}
