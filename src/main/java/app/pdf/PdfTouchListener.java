/*
 * Handles PDF viewer taps and errors for a PdfDetailActivity: a tap toggles the controls, an error
 * closes the activity and shows a message.
 */
package app.pdf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.tool.pdf.PdfDetailActivity;

import databinding.ActivityPdfDetailBinding;

import app.util2.ToolLog;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import app.util3.ResourceUtils;

public final class PdfTouchListener implements OnTapListener, OnErrorListener {
    public final PdfDetailActivity ctx;

    public PdfTouchListener(PdfDetailActivity activity) {
        ctx = activity;
    }

    @Override
    public boolean onTap(MotionEvent motionEvent) {
        PdfDetailActivity activity = ctx;
        // Setting this flag makes the next onPageScrolled in PdfLoadListener hide the controls
        // instead of only setting the flag.
        activity.suppressPageChange = true;
        ViewDataBinding dataBinding = activity.getMBinding();
        View view = ((ActivityPdfDetailBinding) dataBinding).bottomBar;
        // Visibility 0 is View.VISIBLE, so a visible bottom bar hides the controls and any other
        // state shows them.
        boolean show = !(view.getVisibility() == 0);
        activity.setControlsVisible(show);
        return true;
    }

    @Override
    public void onError(Throwable error) {
        Activity activity = ctx;
        activity.finish();
        ResourceUtils.showToastRes(2131755383);
        if (ToolLog.enabled && error != null) {
            error.printStackTrace();
        }
    }
}
