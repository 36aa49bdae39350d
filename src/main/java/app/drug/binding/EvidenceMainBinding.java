/*
 * Base binding for the evidence main screen. It exposes the header app bar, the title view, three
 * round text views, the interaction list and the side bar as non-null final fields. The generated
 * subclass looks these views up and passes them in together with the other views of the layout.
 */
package app.drug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.SideBarView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class EvidenceMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout ablHeader;
    @NonNull
    public final BaseTitleView btvTitle;
    @NonNull
    public final RoundTextView rtv1;
    @NonNull
    public final RoundTextView rtv2;
    @NonNull
    public final RoundTextView rtvInquire;
    @NonNull
    public final RecyclerView rvInteraction;
    @NonNull
    public final SideBarView sidebar;

    /**
     * Arguments follow the base signature, not the slot numbers of the subclass's id table. Each
     * view kept in a field is assigned once, right after the superclass constructor returns.
     */
    public EvidenceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout ablHeader, BaseTitleView btvTitle, ImageView ivEvidenceTitle,
                               ImageView ivTopBg2, CoordinatorLayout layoutContent,
                               RoundTextView rtv1, RoundTextView rtv2, RoundTextView rtvInquire,
                               RecyclerView rvInteraction, SideBarView sidebar,
                               TextView tvEvidenceExplain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ablHeader = ablHeader;
        this.btvTitle = btvTitle;
        this.rtv1 = rtv1;
        this.rtv2 = rtv2;
        this.rtvInquire = rtvInquire;
        this.rvInteraction = rvInteraction;
        this.sidebar = sidebar;
    }
}
