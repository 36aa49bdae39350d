/*
 * Abstract binding for the literature home layout. It keeps final references to the refresh
 * layout, three recycler lists, header and footer groups, images, round buttons and texts. The
 * constructor takes the layout's views in a fixed order and passes the binding component, root and
 * observable-slot count to ViewDataBinding. It stores a subset of those views as fields. The only
 * mutable field is listHandler, the target of the abstract setListHandler.
 */
package literature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.literature.subscribe.RecommendFragment;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LiteratureHomeBinding extends ViewDataBinding {
    public final TextView textSubtitle;
    public final ImageView imageTop;
    public final Group groupHeader;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerMiddle;
    public final ImageView imageBack;
    public final ImageView imageBg;
    public final RoundTextView buttonSecondary;
    public final TextView textCount;
    public final View divider;
    public final Group groupFooter;
    public final RecyclerView recyclerBottom;
    public final TextView textTitle;
    public final TextView textNote;
    public final RecyclerView recyclerTop;
    public final RoundTextView buttonPrimary;
    /**
     * Unlike the view fields, this is not final; it is assigned through setListHandler in a
     * subclass.
     */
    public RecommendFragment.ViewActionListener listHandler;
    public final RoundConstraintLayout rootLayout;

    /**
     * The parameter order is the contract with the subclass that passes mapped views, so
     * reordering parameters requires changing that caller's arguments too.
     */
    public LiteratureHomeBinding(Object bindingComponent, View root, int localFieldCount,
                                    CardView articleTopFlowBanner, RoundConstraintLayout rootLayout,
                                    RoundConstraintLayout middleListLayout, CardView cardView3,
                                    ClassicsFooter bottomFooter, Group groupHeader, Group groupFooter,
                                    ClassicsHeader topHeader, ImageView imageTop, ImageView imageBg,
                                    ImageView imageBack, ConstraintLayout topLayout, RecyclerView recyclerTop,
                                    RecyclerView recyclerMiddle, RecyclerView recyclerBottom,
                                    SmartRefreshLayout refreshLayout, RoundTextView buttonPrimary,
                                    TextView textTitle, TextView textSubtitle, RoundTextView buttonSecondary,
                                    TextView textCount, TextView textTag, TextView textNote, TextView headerText,
                                    TextView footerText, View topBackground, View divider, View bottomBackground) {
        // The base class gets only the binding component, the root and the count of observable
        // slots; each view is kept in its own field.
        super(bindingComponent, root, localFieldCount);

        this.groupHeader = groupHeader;
        this.imageTop = imageTop;
        this.groupFooter = groupFooter;
        this.textSubtitle = textSubtitle;
        this.imageBack = imageBack;
        this.imageBg = imageBg;
        this.rootLayout = rootLayout;
        this.buttonSecondary = buttonSecondary;
        this.refreshLayout = refreshLayout;
        this.textCount = textCount;
        this.divider = divider;
        this.recyclerBottom = recyclerBottom;
        this.textTitle = textTitle;
        this.textNote = textNote;
        this.recyclerTop = recyclerTop;
        this.recyclerMiddle = recyclerMiddle;
        this.buttonPrimary = buttonPrimary;
    }

    /**
     * A subclass supplies how the handler is stored and whether setting it schedules a rebind.
     */
    public abstract void setListHandler(RecommendFragment.ViewActionListener listener);
}
