// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer, on native pdfium, which can't load
// under Robolectric): a single tap on the document; true when handled.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
