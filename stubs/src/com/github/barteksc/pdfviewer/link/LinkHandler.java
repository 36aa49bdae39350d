// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer, on native pdfium, which can't load
// under Robolectric): a tap on a link in the document.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
