package app.toast

import com.hjq.toast.style.BlackToastStyle

/**
 * The look of the app's toasts: white text on a rounded dark box.
 */
class ToastOptions : BlackToastStyle()
