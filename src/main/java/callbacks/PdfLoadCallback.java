package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_base.R;
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.kingja.loadsir.core.Transport;
import com.shockwave.pdfium.PdfDocument;

import guide.detail.GuidePdfCatalogueAdapter;

import guide.databinding.GuideDetailBinding;

import ib.d_2;

import java.util.List;
import java.util.Objects;

import tc.i_2;

/**
 * Field types depend on the caller: a(int) needs a PDFView and a GuideDetailActivity, while order
 * needs a String and an Integer. A mismatched pair throws ClassCastException on the cast.
 */
public final class PdfLoadCallback implements Transport, d_2 {
    public final Object first;
    public final Object second;

    public PdfLoadCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(int pageCount) {
        PDFView pDFView = (PDFView) this.first;
        GuideDetailActivity guideDetailActivity = (GuideDetailActivity) this.second;
        int defaultIndex = GuideDetailActivity.DEFAULT_INDEX;
        i_2.k(pDFView, "$this_with");
        i_2.k(guideDetailActivity, "this$0");
        pDFView.m(guideDetailActivity.getPdfViewModel().currentPage.b, false);
        pDFView.r();
        List<PdfDocument.Bookmark> tableOfContents = pDFView.getTableOfContents();
        i_2.j(tableOfContents, "this.tableOfContents");
        // Cleared first so a repeated load does not append to old catalogue entries.
        guideDetailActivity.catalogueList.clear();
        guideDetailActivity.addCatalogue(tableOfContents, 0);
        ViewDataBinding viewDataBinding = guideDetailActivity.binding;
        i_2.h(viewDataBinding);
        RecyclerView recyclerView = ((GuideDetailBinding) viewDataBinding).recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(guideDetailActivity.getCatalogueViewModel());
        GuidePdfCatalogueAdapter catalogueViewModel = guideDetailActivity.getCatalogueViewModel();
        // The adapter must be non-null, and its layoutManager is the same instance that was set on
        // the RecyclerView.
        Objects.requireNonNull(catalogueViewModel);
        catalogueViewModel.layoutManager = linearLayoutManager;
        guideDetailActivity.getCatalogueViewModel().setItems(guideDetailActivity.catalogueList);
        n_2 pages = guideDetailActivity.getPdfViewModel().pageCount;
        // The count is written, and c() called, only when it actually changes.
        if (pageCount != pages.b) {
            pages.b = pageCount;
            pages.c();
        }
        ViewDataBinding viewDataBinding2 = guideDetailActivity.binding;
        i_2.h(viewDataBinding2);
        GuideDetailBinding guideDetailBinding = (GuideDetailBinding) viewDataBinding2;
        // The SeekBar is zero-based, so 10 pages give max 9 and zero pages would give -1.
        guideDetailBinding.seekBar.setMax(pageCount - 1);
        guideDetailActivity.trackExit(1);
        guideDetailActivity.hideLoading();
    }

    @Override
    public void order(Context context, View view) {
        String str = (String) this.first;
        Integer num = (Integer) this.second;
        int i = BaseFragment.CLASS_INIT;
        // A null text or image leaves that view unchanged.
        if (str != null) {
            ((TextView) view.findViewById(R.id.tvPageDes)).setText(str);
        }
        if (num != null) {
            // Non-positive resource ids fall back to the error image, e.g. 0 shows
            // base_img_page_error.
            i = num.intValue();
            ((ImageView) view.findViewById(R.id.ivPageCover)).setImageResource(i > 0 ? num.intValue() : R.drawable.base_img_page_error);
        }
    }
}
