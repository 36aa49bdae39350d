/*
 * Serves two roles, picked by what the constructor receives: a PDF load-complete listener and a
 * Transport that fills a loading page's views. On load it restores the saved page, rebuilds the
 * catalogue from the document's table of contents, attaches that list to the recycler view and
 * sizes the page seek bar before hiding the loading state. As a Transport it sets an optional
 * description and cover image on the given view.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_base.R;
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.kingja.loadsir.core.Transport;
import com.shockwave.pdfium.PdfDocument;

import guide.detail.GuidePdfCatalogueAdapter;

import guide.databinding.GuideDetailBinding;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Field types depend on the caller: loadComplete(int) needs a PDFView and a GuideDetailActivity, while order
 * needs a String and an Integer. A mismatched pair throws ClassCastException on the cast.
 */
public final class PdfLoadCallback implements Transport, OnLoadCompleteListener {
    public final Object first;
    public final Object second;

    public PdfLoadCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void loadComplete(int pageCount) {
        PDFView pDFView = (PDFView) this.first;
        GuideDetailActivity guideDetailActivity = (GuideDetailActivity) this.second;
        Intrinsics.checkNotNullParameter(pDFView, "$this_with");
        Intrinsics.checkNotNullParameter(guideDetailActivity, "this$0");
        // Jumps to the page kept in the view model, without animation, before pages are loaded.
        pDFView.jumpTo(guideDetailActivity.getPdfViewModel().currentPage.get(), false);
        pDFView.loadPages();
        List<PdfDocument.Bookmark> tableOfContents = pDFView.getTableOfContents();
        Intrinsics.checkNotNullExpressionValue(tableOfContents, "this.tableOfContents");
        // Cleared first, so a repeated load does not append a second copy of the catalogue.
        guideDetailActivity.catalogueList.clear();
        guideDetailActivity.addCatalogue(tableOfContents, 0);
        ViewDataBinding viewDataBinding = guideDetailActivity.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        RecyclerView recyclerView = ((GuideDetailBinding) viewDataBinding).recyclerView;
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(guideDetailActivity, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The same adapter object receives the layout manager and then the rebuilt catalogue list.
        recyclerView.setAdapter(guideDetailActivity.getCatalogueViewModel());
        GuidePdfCatalogueAdapter catalogueViewModel = guideDetailActivity.getCatalogueViewModel();
        Objects.requireNonNull(catalogueViewModel);
        catalogueViewModel.setLayoutManager(linearLayoutManager);
        guideDetailActivity.getCatalogueViewModel().setItems(guideDetailActivity.catalogueList);
        ObservableInt pages = guideDetailActivity.getPdfViewModel().pageCount;
        // set writes the count, and notifies, only when it actually changes.
        pages.set(pageCount);
        ViewDataBinding viewDataBinding2 = guideDetailActivity.binding;
        Intrinsics.checkNotNull(viewDataBinding2);
        GuideDetailBinding guideDetailBinding = (GuideDetailBinding) viewDataBinding2;
        // Pages are counted from zero, so the bar runs from 0 to pageCount - 1; for example, a
        // 12-page document gives a maximum of 11.
        guideDetailBinding.seekBar.setMax(pageCount - 1);
        guideDetailActivity.trackExit(1);
        guideDetailActivity.hideLoading();
    }

    @Override
    public void order(Context context, View view) {
        String str = (String) this.first;
        Integer num = (Integer) this.second;
        int i = BaseFragment.CLASS_INIT;
        // A null description leaves the layout's text as it is.
        if (str != null) {
            ((TextView) view.findViewById(R.id.tvPageDes)).setText(str);
        }
        // A null Integer leaves the cover unchanged; an id of 0 or below falls back to the error
        // image.
        if (num != null) {
            i = num.intValue();
            ((ImageView) view.findViewById(R.id.ivPageCover)).setImageResource(i > 0 ? num.intValue() : R.drawable.base_img_page_error);
        }
    }
}
