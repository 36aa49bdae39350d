// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer, on native pdfium, which can't load
// under Robolectric): the current page changed.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
