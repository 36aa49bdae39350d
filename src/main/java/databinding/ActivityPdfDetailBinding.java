/*
 * Holds the views of the PDF detail layout as final fields and one nullable page-handler variable.
 * A concrete subclass fills the fields from the inflated tree and implements setHandler, while
 * getHandler reads back whatever handler was last stored.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.tool.pdf.PdfDetailActivity;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding of the app's pdf_detail page (cn.org.dalrifen.tool.pdf.PdfDetailActivity): the PDF view
 * in the content area, a top bar with the current page, and a bottom bar with the current page,
 * the page count and the page seek bar.
 */
public abstract class ActivityPdfDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSuccess;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final TextView tvPageIndexTop;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView tvPageIndex;
    @NonNull
    public final TextView tvPdfPages;
    @NonNull
    public final SeekBar seekBar;

    /**
     * Stays null until setHandler stores a handler; subclasses write it.
     */
    @Nullable
    protected PdfDetailActivity.PdfPageHandler mHandler;

    /**
     * Takes the views in alphabetical order of their names rather than in field order, so a
     * subclass must pass each view in exactly this parameter position; the first three arguments
     * go unchanged to ViewDataBinding.
     */
    protected ActivityPdfDetailBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull LinearLayout bottomBar
        , @NonNull ConstraintLayout clSuccess
        , @NonNull PDFView pdfView
        , @NonNull SeekBar seekBar
        , @NonNull LinearLayout topBar
        , @NonNull TextView tvPageIndex
        , @NonNull TextView tvPageIndexTop
        , @NonNull TextView tvPdfPages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.clSuccess = clSuccess;
        this.pdfView = pdfView;
        this.seekBar = seekBar;
        this.topBar = topBar;
        this.tvPageIndex = tvPageIndex;
        this.tvPageIndexTop = tvPageIndexTop;
        this.tvPdfPages = tvPdfPages;
    }

    /**
     * Abstract, so the subclass can record the change in its own state as well as storing the
     * handler.
     */
    public abstract void setHandler(@Nullable PdfDetailActivity.PdfPageHandler handler);

    @Nullable
    public PdfDetailActivity.PdfPageHandler getHandler() {
        return mHandler;
    }
}
