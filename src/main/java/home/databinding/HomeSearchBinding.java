/*
 * Abstract binding for the home search header. It keeps the search field, feedback, close, login,
 * menu and avatar controls, the preload frame, the list and the guide views as public fields. It
 * also holds a HomeFragment.EmptyInner presenter and a HomeViewModel. HomeTopBinding supplies the
 * concrete setters: they store these two values and request a rebind, and the rebind wires click
 * handling and the feedback state.
 */
package home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

import com.google.android.material.imageview.ShapeableImageView;

import home2.HomeFragment;
import home2.HomeViewModel;

public abstract class HomeSearchBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final Group groupGuide;
    public final ImageView ivFeedback;
    public final ImageView ivClose;
    public final ImageView ivLogo;
    public final ShapeableImageView ivAvatar;
    public final ImageView ivTitle;
    public final FrameLayout layoutPreload;
    public final RecyclerView rvList;
    public final RoundEditText etSearch;
    public final View ivMenu;
    public final View ivLogin;
    public final View vGuideBg;
    /**
     * HomeTopBinding copies this presenter into its shared click listener, and every click is
     * routed through it.
     */
    protected HomeFragment.EmptyInner presenter;
    protected HomeViewModel viewModel;

    /**
     * The guideline, ivGuideBg and vGuideBg2 arguments are accepted but not stored. root here is
     * the ConstraintLayout from the layout, which is separate from the rootView handed to the base
     * class.
     */
    public HomeSearchBinding(Object component, View rootView, int vg, ConstraintLayout
            root, Group groupGuide, Guideline guideline, ImageView ivFeedback, ImageView ivGuideBg,
                                ImageView ivClose, ImageView ivLogo, ShapeableImageView ivAvatar, ImageView ivTitle,
                                FrameLayout layoutPreload, RecyclerView rvList, RoundEditText etSearch, View ivMenu,
                                View ivLogin, View vGuideBg, View vGuideBg2) {
        super(component, rootView, vg);
        this.root = root;
        this.groupGuide = groupGuide;
        this.ivFeedback = ivFeedback;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivAvatar = ivAvatar;
        this.ivTitle = ivTitle;
        this.layoutPreload = layoutPreload;
        this.rvList = rvList;
        this.etSearch = etSearch;
        this.ivMenu = ivMenu;
        this.ivLogin = ivLogin;
        this.vGuideBg = vGuideBg;
    }

    /**
     * The concrete setter stores the value, marks its dirty bit and requests a rebind;
     * getPresenter and getViewModel only read the stored fields.
     */
    public abstract void setPresenter(HomeFragment.EmptyInner presenter);

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeFragment.EmptyInner getPresenter() {
        return presenter;
    }

    public HomeViewModel getViewModel() {
        return viewModel;
    }}
