/*
 * Base binding for the drug instruction screen. It holds the screen's icons, text views,
 * constraint groups, search input, drawer, list and title view, plus two bindable variables: a
 * view model and a presenter handler. Subclasses set the variables through the abstract setters,
 * and the getters return whatever was last stored in the protected fields, or null before any
 * value is set. Each final view field is assigned once in the constructor, after the superclass is
 * built.
 */
package app.drug.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.MyDrawerLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity;

import drug.model.DrugInstructionViewModel;

public abstract class DrugInstructionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout layoutContain;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final Group lookupBar;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final Group lookupTipGroup;
    @NonNull
    public final MyDrawerLayout drawerLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final BaseTitleView titleView;

    @Bindable
    protected DrugInstructionViewModel mViewModel;
    /**
     * Bindable for the same reason as mViewModel; getPresenter reads this field directly.
     */
    @Bindable
    protected DrugInstructionActivity.DataBindingHandler mPresenter;

    /**
     * Arguments arrive in layout order, not field order, and some are stored under other names.
     * contentContainer is stored as layoutContain, emptyGroup as lookupBar, and loadingGroup as
     * lookupTipGroup.
     */
    public DrugInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText searchInput, Group contentGroup, Group emptyGroup,
                                  Group loadingGroup, Group errorGroup, ImageView backIcon,
                                  ImageView clearLl, ImageView searchIcon, ImageView clearIcon,
                                  ImageView menuIcon, ImageView searchBar,
                                  ImageView favoriteIcon, ImageView shareIcon,
                                  FrameLayout contentContainer, LinearLayout titleBar,
                                  MyDrawerLayout drawerLayout, BaseTitleView titleView,
                                  RecyclerView listView, TextView titleText, TextView labelText,
                                  TextView nameText, TextView priceText, TextView dateText,
                                  RoundTextView llAddFaved, TextView tipText,
                                  TextView countText, TextView descText, View ivHorizontal,
                                  View ivHorizontal2, View loadingCard,
                                  View instructionActionTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.contentGroup = contentGroup;
        this.lookupBar = emptyGroup;
        this.lookupTipGroup = loadingGroup;
        this.errorGroup = errorGroup;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.menuIcon = menuIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.layoutContain = contentContainer;
        this.drawerLayout = drawerLayout;
        this.titleView = titleView;
        this.listView = listView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.countText = countText;
        this.descText = descText;
    }

    /**
     * Abstract here. getViewModel only returns mViewModel, so an implementation must assign that
     * field for the getter to reflect the value that was set.
     */
    public abstract void setViewModel(@Nullable DrugInstructionViewModel viewModel);

    @Nullable
    public DrugInstructionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Like setViewModel, an implementation must store the handler in mPresenter for getPresenter
     * to return it.
     */
    public abstract void setPresenter(@Nullable DrugInstructionActivity.DataBindingHandler presenter);

    @Nullable
    public DrugInstructionActivity.DataBindingHandler getPresenter() {
        return mPresenter;
    }
}
