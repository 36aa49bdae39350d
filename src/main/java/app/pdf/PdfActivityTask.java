/*
 * Captures a PdfDetailActivity, an index and an event string so that a later run() can call
 * showNoNetwork on that activity with them and a null third argument.
 */
package app.pdf;

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity;
import cn.org.dalrifen.tool.pdf.PdfDetailActivity;

public final class PdfActivityTask implements Runnable {
    public final PdfDetailActivity activity;
    public final int index;
    public final String event;

    @Override
    public final void run() {
        BaseContentActivity activity = this.activity;
        int i = index;
        String str = event;
        activity.showNoNetwork(i, str, null);
    }

    public PdfActivityTask(PdfDetailActivity activity, int index, String event) {
        this.activity = activity;
        this.index = index;
        this.event = event;
    }
}
