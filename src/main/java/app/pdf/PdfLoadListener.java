/*
 * Reacts to page errors and scrolls from the PDF viewer for a PdfDetailActivity, sharing that
 * activity's suppressPageChange flag with PdfTouchListener, whose tap sets it so the next scroll
 * hides the controls.
 */
package app.pdf;

import android.app.Activity;

import cn.org.dalrifen.tool.pdf.PdfDetailActivity;

import app.util2.ToolLog;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import app.util3.ResourceUtils;

public final class PdfLoadListener implements OnPageScrollListener, OnPageErrorListener {
    public final PdfDetailActivity ctx;

    public PdfLoadListener(PdfDetailActivity activity) {
        ctx = activity;
    }

    @Override
    public void onPageError(int pageIndex, Throwable error) {
        Activity activity = ctx;
        // Page numbers shown and logged are one-based: a failure at pageIndex 0 is reported as
        // page 1.
        Object[] args = new Object[]{pageIndex + 1};
        ResourceUtils.showToast(activity.getString(2131755377, args));
        ToolLog.logDebug("加载第" + (pageIndex + 1) + "页发生错误");
        ToolLog.logThrowable(error);
    }

    @Override
    public void onPageScrolled(int pageIndex, float f) {
        PdfDetailActivity activity = ctx;
        // 第一次滚动只记下标记，之后的滚动隐藏控件
        if (activity.suppressPageChange) {
            activity.setControlsVisible(false);
        } else {
            activity.suppressPageChange = true;
        }
    }
}
