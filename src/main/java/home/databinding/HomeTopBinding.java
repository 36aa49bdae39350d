/*
 * Binds the home top header. setPresenter, setViewModel, invalidateAll and the feedbackIndex
 * callback mainly set bits in dirtyFlags; the view work happens later in executeBindings. That
 * method sets the feedback icon, its content description and the avatar visibility from the view
 * model's feedbackIndex, and it wires one HomeClickHandler to six clickable views once a presenter
 * exists. HomeClickHandler routes each click by view id to search, login, the menu editor or
 * hiding the guide, then records the click for analytics.
 */
package home.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AnalyticsTracker;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_api.search.ISearchService;
import cn.org.dalrifen.module_api.search.param.SearchParam;
import cn.org.dalrifen.module_home.R;
import cn.org.dalrifen.module_home.home.edit.MenuEditParams;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import home2.FeedbackRouteCoroutine;
import home2.HomeFragment;
import home2.HomeViewModel;
import java.lang.ref.WeakReference;
import router.ServiceRouter;

public class HomeTopBinding extends HomeSearchBinding {
    /**
     * Only views without bound expressions are listed here, in slots 8 to 15. mapBindings fills
     * slots 1 to 7 from the layout's binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created on the first rebind that has a presenter and reused afterwards; later rebinds only
     * replace its presenter.
     */
    public HomeTopBinding.HomeClickHandler clickHandler;
    /**
     * Bit layout: 1 means feedbackIndex changed, 2 means presenter, 4 means viewModel and 8 means
     * full rebind. Higher bits are added inside executeBindings to pick branches. The field starts
     * at -1 (all bits set) until the constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.layout_preload, 8);
        VIEW_IDS.put(R.id.guideline, 9);
        VIEW_IDS.put(R.id.iv_title, 10);
        VIEW_IDS.put(R.id.iv_logo, 11);
        VIEW_IDS.put(R.id.rv_list, 12);
        VIEW_IDS.put(R.id.v_guide_bg2, 13);
        VIEW_IDS.put(R.id.iv_guide_bg, 14);
        VIEW_IDS.put(R.id.group_guide, 15);
    }

    public HomeTopBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: the root plus slots 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private HomeTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping that follows from the argument order: 1 is etSearch, 2 ivFeedback, 3
        // ivAvatar, 4 vGuideBg, 5 ivMenu, 6 ivLogin and 7 ivClose. These are the views that carry
        // bound expressions.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[0], (Group)bindings[15], (Guideline)bindings[9], (ImageView)bindings[2], (ImageView)bindings[14], (ImageView)bindings[7], (ImageView)bindings[11], (ShapeableImageView)bindings[3], (ImageView)bindings[10], (FrameLayout)bindings[8], (RecyclerView)bindings[12], (RoundEditText)bindings[1], (View)bindings[5], (View)bindings[6], (View)bindings[4], (View)bindings[13]);
        // Clears the binding tags that mapBindings used to find these views, so the views no
        // longer carry them.
        this.root.setTag((Object)null);
        this.ivFeedback.setTag((Object)null);
        this.ivClose.setTag((Object)null);
        this.ivAvatar.setTag((Object)null);
        this.etSearch.setTag((Object)null);
        this.ivMenu.setTag((Object)null);
        this.ivLogin.setTag((Object)null);
        this.vGuideBg.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPresenter(HomeFragment.EmptyInner Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 2 falls inside mask 10, so the next rebind reattaches the click listeners. The
            // id 4 passed to notifyPropertyChanged is the same id that setVariable routes to
            // setPresenter.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 falls inside mask 13, so the next rebind re-reads feedbackIndex from the new
            // view model and re-registers it. Id 6 matches the setVariable route.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the rebind then sets fresh bits and causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeFragment.EmptyInner Presenter = this.presenter;
        Drawable ivFeedbackAndroidDrawableDrawable = null;
        HomeTopBinding.HomeClickHandler androidViewViewOnClickListenerHomeBindingClickHandler = null;
        HomeViewModel viewModel = this.viewModel;
        // Mask 10 is bit 2 (presenter) or bit 8 (full rebind). If the presenter is null, the
        // handler variable stays null and the listener block below removes the listeners.
        if ((dirtyFlags & 10L) != 0L && Presenter != null) {
            if (this.clickHandler == null) {
                this.clickHandler = new HomeTopBinding.HomeClickHandler();
            }

            androidViewViewOnClickListenerHomeBindingClickHandler = this.clickHandler;
            androidViewViewOnClickListenerHomeBindingClickHandler.presenter = Presenter;
        }

        boolean ivAvatarViewVisible = false;
        int feedbackState = 0;
        boolean feedbackMsgowMessageFeedbackState = false;
        String allJStringUtilMergeHomeViewModelAllowMessageHomeViewModelAllowFeedback = null;
        // Mask 13 is bit 1 (observable changed), bit 4 (viewModel) or bit 8 (full rebind). If the
        // view model is null, feedbackState stays 0.
        if ((dirtyFlags & 13L) != 0L) {
            ObservableInt feedbackStateObservableFeedbackIndex = null;
            if (viewModel != null) {
                feedbackStateObservableFeedbackIndex = viewModel.getFeedbackIndex();
            }

            // Registers the observable as local field 0 so that its changes reach onFieldChange.
            // Passing null drops any earlier registration.
            this.updateRegistration(0, feedbackStateObservableFeedbackIndex);
            if (feedbackStateObservableFeedbackIndex != null) {
                feedbackState = feedbackStateObservableFeedbackIndex.get();
            }

            // Worked cases: state 0 hides the avatar and gives home_icon_feedback with
            // common_opinion. State 1 shows the avatar and gives the highlight drawable with
            // common_opinion. State 2 gives home_ic_new_message with common_message. Any other
            // value, such as 3, gives home_ic_new_message with common_opinion.
            ivAvatarViewVisible = feedbackState != 0;
            boolean feedbackMsg = feedbackState == 2;
            feedbackMsgowMessageFeedbackState = feedbackState == 0;
            if ((dirtyFlags & 13L) != 0L) {
                dirtyFlags = dirtyFlags | (feedbackMsg ? 512L : 256L);
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (feedbackMsgowMessageFeedbackState) {
                    // Bit 16 (state not 0) is the only branch bit read later. It gates the
                    // drawable lookup, so state 0 skips that lookup and uses home_icon_feedback
                    // below.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            allJStringUtilMergeHomeViewModelAllowMessageHomeViewModelAllowFeedback = feedbackMsg ? this.ivFeedback.getResources().getString(R.string.common_message) : this.ivFeedback.getResources().getString(R.string.common_opinion);
        }

        boolean highlightIvFeedback = false;
        if ((dirtyFlags & 16L) != 0L) {
            // Here the state is not 0, so only 1 picks the highlight drawable; 2 and every other
            // value fall to home_ic_new_message.
            highlightIvFeedback = feedbackState == 1;
            if ((dirtyFlags & 16L) != 0L) {
                dirtyFlags |= highlightIvFeedback ? 128L : 64L;
            }

            Context context = highlightIvFeedback ? this.ivFeedback.getContext() : this.ivFeedback.getContext();
            int drawable = highlightIvFeedback ? R.drawable.home_icon_feedback_highlight : R.drawable.home_ic_new_message;
            ivFeedbackAndroidDrawableDrawable = AppCompatResources.getDrawable(context, drawable);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // State 0 always uses the plain feedback icon. Otherwise the drawable chosen in the
            // bit-16 block is used.
            Drawable ivFeedbackDrawable = feedbackMsgowMessageFeedbackState ? AppCompatResources.getDrawable(this.ivFeedback.getContext(), R.drawable.home_icon_feedback) : ivFeedbackAndroidDrawableDrawable;
            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivFeedback.setContentDescription(allJStringUtilMergeHomeViewModelAllowMessageHomeViewModelAllowFeedback);
            }

            this.ivFeedback.setImageDrawable(ivFeedbackDrawable);
            // Passes whether the avatar should show to AnalyticsTracker.toVisibility and applies
            // the int it returns.
            this.ivAvatar.setVisibility(AnalyticsTracker.toVisibility(ivAvatarViewVisible));
        }

        if ((dirtyFlags & 10L) != 0L) {
            // All six views share one listener. A null handler from the presenter check clears the
            // listener on each of them.
            this.ivFeedback.setOnClickListener(androidViewViewOnClickListenerHomeBindingClickHandler);
            this.ivClose.setOnClickListener(androidViewViewOnClickListenerHomeBindingClickHandler);
            this.etSearch.setOnClickListener(androidViewViewOnClickListenerHomeBindingClickHandler);
            this.ivMenu.setOnClickListener(androidViewViewOnClickListenerHomeBindingClickHandler);
            this.ivLogin.setOnClickListener(androidViewViewOnClickListenerHomeBindingClickHandler);
            this.vGuideBg.setOnClickListener(androidViewViewOnClickListenerHomeBindingClickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4 and 6 are the only variables this layout declares. Returning false for any other
        // id tells the caller the variable was not handled.
        if (4 == variableId) {
            setPresenter((HomeFragment.EmptyInner) variable);
        } else if (6 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls inside both masks 10 and 13, so setting it alone makes the next
            // executeBindings redo every part.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration made, by the feedbackIndex updateRegistration
        // call.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelFeedbackIndex((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFeedbackIndex(ObservableInt ViewModelFeedbackIndex, int fieldId) {
        // Only field id 0 counts; setting bit 1 and returning true tells the base class a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * One listener serves every clickable header view and dispatches by comparing the clicked
     * view's id with the binding's ids. presenter must be set before a click, because onClick
     * dereferences it.
     */
    public static class HomeClickHandler implements View.OnClickListener {
        public HomeFragment.EmptyInner presenter;
        private FeedbackRouteCoroutine pendingAction;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            HomeFragment.EmptyInner handler = this.presenter;
            // Reads the fragment's current binding to get the view ids that clicks are compared
            // against.
            HomeSearchBinding binding = (HomeSearchBinding) handler.fragment.getBinding();
            HomeFragment fragment = handler.fragment;
            int viewId = view.getId();
            int targetId = binding.etSearch.getId();
            RoundEditText searchView;
            // A click on the search field opens the search screen through ISearchService, passing
            // the search view and a SearchParam built from null and a fixed label.
            if (viewId == targetId) {
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                searchView = ((HomeSearchBinding) fragment.getBinding()).etSearch;
                SearchParam param = new SearchParam((String) null, "首页");
                ServiceRouter.getInstance().getService(ISearchService.class).startActivity(activity, searchView, param);
            } else {
                int feedbackId = binding.ivFeedback.getId();
                targetId = binding.ivLogin.getId();
                byte loginClicked;
                // ivFeedback and ivLogin share one path. It hides the guide and then asks for
                // login, passing a FeedbackRouteCoroutine through a WeakReference; this handler
                // holds it strongly.
                if (viewId != feedbackId && viewId != targetId) {
                    loginClicked = 0;
                } else {
                    loginClicked = 1;
                }

                if (loginClicked != 0) {
                    int defaultIndex = HomeFragment.DEFAULT_INDEX;
                    fragment.updateGuideVisibility(false);
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    // Each click replaces pendingAction, which drops this handler's strong hold on
                    // the previous action.
                    pendingAction = new FeedbackRouteCoroutine(fragment);
                    WeakReference reference = new WeakReference<>(pendingAction);
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, reference);
                } else {
                    targetId = binding.ivMenu.getId();
                    // A menu click opens the menu editor with the fragment's guide column and then
                    // hides the guide.
                    if (viewId == targetId) {
                        MenuEditParams params = new MenuEditParams(false, fragment.getGuideColumn());
                        fragment.launchMenuEdit(params);
                        fragment.updateGuideVisibility(false);
                    } else {
                        int closeId = binding.ivClose.getId();
                        // A close click only hides the guide.
                        if (viewId == closeId) {
                            int defaultIndex = HomeFragment.DEFAULT_INDEX;
                            fragment.updateGuideVisibility(false);
                        } else {
                            binding.vGuideBg.getId();
                        }
                    }
                }
            }
            // Every click ends here, including ids that no branch above handles, so each one is
            // reported to the analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
