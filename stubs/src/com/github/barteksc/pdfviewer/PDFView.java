// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer, on native pdfium, which can't load
// under Robolectric): opens the file with android.graphics.pdf.PdfRenderer and shows its pages one under
// another, scaled by the fit policy, drawing those near the screen (where the platform renderer can't
// read the file, as on a JVM host, the pages are counted from the file and left blank); reports load,
// page changes, scrolling, taps and errors through the listeners set on the Configurator. PdfRenderer
// gives no outline or links: the table of contents is read from the file itself (PdfOutline), and
// links are not reported.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private final ScrollView scrollView;
    private final LinearLayout pageContainer;
    private final List<ImageView> pageViews = new ArrayList<>();
    private final GestureDetector gestures;
    private Configurator config;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    /** A document is open: by the platform renderer, or counted from the file when it can't. */
    private boolean loaded;
    private int currentPage;
    private int reportedPage = -1;
    private List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                onScrolled();
            }
        };
        pageContainer = new LinearLayout(context);
        pageContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pageContainer, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a confirmed single tap is handled here; there is no double-tap or pinch zoom, which
        // the library provides.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return config != null && config.onTapListener != null && config.onTapListener.onTap(e);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The document outline, read from the file when it loaded. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return bookmarks;
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    public void jumpTo(int page, boolean withAnimation) {
        if (pageCount == 0) {
            return;
        }
        int target = Math.max(0, Math.min(page, pageCount - 1));
        Runnable scroll = () -> {
            int y = pageViews.get(target).getTop();
            if (withAnimation) {
                scrollView.smoothScrollTo(0, y);
            } else {
                scrollView.scrollTo(0, y);
            }
            setCurrentPage(target);
            renderVisible();
        };
        if (pageContainer.getHeight() > 0) {
            scroll.run();
        } else {
            post(scroll);
        }
    }

    /** Draws the pages on and near the screen again. */
    public void loadPages() {
        for (ImageView v : pageViews) {
            v.setImageBitmap(null);
            v.setTag(null);
        }
        renderVisible();
    }

    public void recycle() {
        for (ImageView v : pageViews) {
            v.setImageBitmap(null);
        }
        pageViews.clear();
        pageContainer.removeAllViews();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        pageCount = 0;
        loaded = false;
        currentPage = 0;
        reportedPage = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (loaded) {
            post(() -> {
                sizePages();
                jumpTo(currentPage);
            });
        }
    }

    /**
     * The file is opened and counted here, on the calling thread, even before the view has a size,
     * so the load-complete listener is called before load() returns. The library instead waits for
     * the view's size and decodes in the background, reporting completion later.
     */
    private void load(Configurator config) {
        recycle();
        this.config = config;
        Throwable failure = null;
        try {
            descriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            failure = e;
        }
        if (pageCount == 0) {
            // The platform renderer can't read it (its pdfium is native, absent on a JVM host):
            // the pages are counted from the file's own page tree and shown blank.
            try {
                if (renderer != null) renderer.close();
            } catch (RuntimeException ignored) {
            }
            renderer = null;
            pageCount = PdfOutline.pageCount(config.file);
        }
        if (pageCount == 0) {
            recycle();
            Throwable e = failure != null ? failure : new IOException("no pages in " + config.file);
            if (config.onErrorListener != null) {
                config.onErrorListener.onError(e);
            } else {
                Log.e(TAG, "load pdf error", e);
            }
            return;
        }
        loaded = true;
        bookmarks = PdfOutline.read(config.file);
        for (int i = 0; i < pageCount; i++) {
            ImageView v = new ImageView(getContext());
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            v.setBackgroundColor(Color.WHITE);
            pageViews.add(v);
            pageContainer.addView(v);
        }
        sizePages();
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
        jumpTo(config.defaultPage);
        post(() -> {
            if (config == this.config && loaded && config.onRenderListener != null) {
                config.onRenderListener.onInitiallyRendered(pageCount);
            }
        });
    }

    private float scale(int pageWidth, int pageHeight) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        switch (config.pageFitPolicy) {
            case HEIGHT:
                return (float) height / pageHeight;
            case BOTH:
                return Math.min((float) width / pageWidth, (float) height / pageHeight);
            default:
                return (float) width / pageWidth;
        }
    }

    private void sizePages() {
        if (!loaded || getWidth() == 0) {
            return;
        }
        int spacing = config.spacing;
        for (int i = 0; i < pageCount; i++) {
            int w;
            int h;
            if (renderer == null) {
                // A4 proportions for pages the platform can't measure
                float s = scale(595, 842);
                w = Math.round(595 * s);
                h = Math.round(842 * s);
            } else try (PdfRenderer.Page page = renderer.openPage(i)) {
                float s = scale(page.getWidth(), page.getHeight());
                w = Math.round(page.getWidth() * s);
                h = Math.round(page.getHeight() * s);
            } catch (RuntimeException e) {
                reportPageError(i, e);
                w = getWidth();
                h = getHeight();
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            // The spacing is used here as raw pixels, while the library reads it as dp and
            // converts it.
            lp.topMargin = i == 0 ? 0 : spacing;
            ImageView v = pageViews.get(i);
            v.setImageBitmap(null);
            v.setTag(null);
            v.setLayoutParams(lp);
        }
    }

    /** Draws the pages within a screen of the visible part and lets go of the rest. */
    private void renderVisible() {
        if (renderer == null) {
            return;
        }
        int top = scrollView.getScrollY() - getHeight();
        int bottom = scrollView.getScrollY() + 2 * getHeight();
        for (int i = 0; i < pageCount; i++) {
            ImageView v = pageViews.get(i);
            boolean near = v.getBottom() > top && v.getTop() < bottom && v.getWidth() > 0;
            if (near && v.getTag() == null) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, new Rect(0, 0, v.getWidth(), v.getHeight()), null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    v.setImageBitmap(bitmap);
                    v.setTag(bitmap);
                } catch (RuntimeException | OutOfMemoryError e) {
                    reportPageError(i, e);
                    v.setTag(e);
                }
            } else if (!near && v.getTag() != null) {
                v.setImageBitmap(null);
                v.setTag(null);
            }
        }
    }

    private void reportPageError(int page, Throwable t) {
        if (config != null && config.onPageErrorListener != null) {
            config.onPageErrorListener.onPageError(page, t);
        } else {
            Log.e(TAG, "Cannot open page " + page, t);
        }
    }

    private void onScrolled() {
        if (!loaded) {
            return;
        }
        int y = scrollView.getScrollY();
        int middle = y + getHeight() / 2;
        for (int i = 0; i < pageCount; i++) {
            if (pageViews.get(i).getBottom() >= middle) {
                setCurrentPage(i);
                break;
            }
        }
        renderVisible();
        if (config.onPageScrollListener != null) {
            int range = pageContainer.getHeight() - scrollView.getHeight();
            config.onPageScrollListener.onPageScrolled(currentPage, range > 0 ? (float) y / range : 0f);
        }
    }

    private void setCurrentPage(int page) {
        currentPage = page;
        if (page == reportedPage) {
            return;
        }
        reportedPage = page;
        if (config.onPageChangeListener != null) {
            config.onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageScrollListener onPageScrollListener;
        private OnErrorListener onErrorListener;
        private OnPageErrorListener onPageErrorListener;
        private OnRenderListener onRenderListener;
        private OnTapListener onTapListener;
        private LinkHandler linkHandler;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            this.onPageScrollListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRenderListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            this.onTapListener = listener;
            return this;
        }

        /** Kept for the document's links, which PdfRenderer does not expose. */
        public Configurator linkHandler(LinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
