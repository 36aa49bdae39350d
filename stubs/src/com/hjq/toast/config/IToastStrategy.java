// Stand-in for the Toaster library (com.hjq.toast, served on JitPack only, not here): how toasts are shown (see ToastStrategy).
package com.hjq.toast.config;

public interface IToastStrategy {
}
