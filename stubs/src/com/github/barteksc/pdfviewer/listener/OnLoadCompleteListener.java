// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer, on native pdfium, which can't load
// under Robolectric): the document is open; nbPages pages.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
