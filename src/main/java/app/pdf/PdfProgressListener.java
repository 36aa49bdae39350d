/*
 * Keeps the PdfDetailActivity's page count label and seek bar in step with the PDF viewer: load
 * completion sets the label and the seek bar's range, and each page change moves the thumb.
 */
package app.pdf;

import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.tool.pdf.PdfDetailActivity;

import databinding.ActivityPdfDetailBinding;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public final class PdfProgressListener implements OnLoadCompleteListener, OnPageChangeListener {
    public final PdfDetailActivity ctx;

    public PdfProgressListener(PdfDetailActivity activity) {
        ctx = activity;
    }

    @Override
    public void loadComplete(int pageCount) {
        PdfDetailActivity activity = ctx;
        ViewDataBinding dataBinding = activity.getMBinding();
        ((ActivityPdfDetailBinding) dataBinding).tvPdfPages.setText(activity.getString(2131755384, Integer.valueOf(pageCount)));
        dataBinding = activity.getMBinding();
        SeekBar seekBar = ((ActivityPdfDetailBinding) dataBinding).seekBar;
        // Progress runs from 0 to pageCount - 1 to match zero-based page indexes; a 10-page file
        // gives max 9, and onPageChanged sets progress to the index directly.
        seekBar.setMax(pageCount - 1);
        seekBar.setProgress(0);
    }

    @Override
    public void onPageChanged(int pageIndex, int total) {
        PdfDetailActivity activity = ctx;
        ViewDataBinding dataBinding = activity.getMBinding();
        SeekBar seekBar = ((ActivityPdfDetailBinding) dataBinding).seekBar;
        seekBar.setProgress(pageIndex);
    }
}
