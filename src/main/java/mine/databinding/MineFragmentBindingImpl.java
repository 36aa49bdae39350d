package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.databinding.AnalyticsTracker;
import app.databinding.TextFormatter;
import app.message.MessageListViewModel;
import app.mine.ui.MineFragment;
import app.mine.ui.OpenBrowserAction;
import app.mine.ui.OpenCollectAction;
import app.mine.ui.OpenFeedbackAction;
import app.mine.ui.OpenMessageAction;
import app.mine.ui.OpenPersonInfoAction;
import app.util2.JsonUtils;
import binding.TextViewBindings;

import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.zone.ZoneParams;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.stx.xhb.androidx.XBanner;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.router.RouteNavigator;
import router.ServiceRouter;

/**
 * Binds the mine tab. The view model's title and unread count are observed, and the presenter
 * drives one FragmentClickHandler shared by nine views.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Indices 1 to 12 have no entry here. Those views are found by tag, and their tags are
        // cleared in the constructor.
        viewIdMap.put(R.id.v_avatar_bg, 13);
        viewIdMap.put(R.id.v_space, 14);
        viewIdMap.put(R.id.xbanner, 15);
        viewIdMap.put(R.id.iv_banner, 16);
        viewIdMap.put(R.id.poster_grout, 17);
        viewIdMap.put(R.id.v_banner_line, 18);
        viewIdMap.put(R.id.v_line, 19);
    }

    public FragmentClickHandler clickHandler;

    public MineFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Twenty slots: the root at 0 plus indices 1 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }
    private MineFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observed fields: slot 0 is the title and slot 1 the unread count, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[16]
                , (ImageView) bindings[3]
                , (ShapeableImageView) bindings[10]
                , (Barrier) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (View) bindings[13]
                , (View) bindings[18]
                , (View) bindings[19]
                , (View) bindings[14]
                , (XBanner) bindings[15]
        );
        this.avatarView.setTag(null);
        this.bannerImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageIconView.setTag(null);
        this.nicknameView.setTag(null);
        this.phoneView.setTag(null);
        this.settingView.setTag(null);
        this.userIdView.setTag(null);
        this.zoneView.setTag(null);
        this.loginHintView.setTag(null);
        this.loginRightView.setTag(null);
        this.loginView.setTag(null);
        this.activityView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is in every mask in executeBindings, so the
                // first pass sets every view.
                this.dirtyFlags = 0x10;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MineFragment.BannerClickHandler presenter = this.presenter;
        MessageListViewModel viewModel = this.viewModel;
        ObservableInt unreadCount = null;
        String stringValueOfViewModelUnreadCountInt = null;
        FragmentClickHandler clickHandler = null;

        // flag bits: 1 title, 2 unread count, 4 presenter, 8 view model, 16 everything
        if ((dirtyFlags & 0b10100) != 0 && presenter != null) {
            // The handler is created once and reused, and only its presenter is swapped. The
            // listeners therefore stay the same instance across rebinds.
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                  clickHandler = new FragmentClickHandler();
                  this.clickHandler = clickHandler;
            }
            clickHandler.presenter = presenter;
        }

        boolean viewModelUnreadCountInt0Viewed = false;
        // The resource id is only needed when the count text is rebuilt, under the same 0b11010
        // mask.
        final int statusRes0 = (dirtyFlags & 0b11010) != 0 ? R.string.mine_no_read_message_number : 0;
        String viewModelTitleValue = null;
        boolean titleNotEmpty = false;

        // 0b11011 is every bit except the presenter, so a presenter-only change reads no
        // observables.
        if ((dirtyFlags & 0b11011) != 0) {
            if ((dirtyFlags & 0b11001) != 0) {
                ObservableField<String> title = viewModel != null ? viewModel.getTitle() : null;
                // Registering at local field 0 routes later title changes to
                // onChangeViewModelTitle.
                this.updateRegistration(0, title);
                viewModelTitleValue = title != null ? title.get() : null;
                // A null title, as with no view model, counts as empty and hides the nickname.
                titleNotEmpty = TextFormatter.isNotEmpty(viewModelTitleValue);
            }
            if ((dirtyFlags & 0b11010) != 0) {
                if (viewModel != null) {
                    unreadCount = viewModel.getUnreadCount();
                }
                // Registering at local field 1 routes later count changes to
                // onChangeViewModelUnreadCount.
                this.updateRegistration(1, unreadCount);
                // With no view model the count is 0, which hides both the banner image and the
                // count text.
                final int count = unreadCount != null ? unreadCount.get() : 0;
                if (count > 0) {
                    viewModelUnreadCountInt0Viewed = true;
                }
                stringValueOfViewModelUnreadCountInt = TextFormatter.formatResource(statusRes0, count);
            }
        }
        // A null presenter leaves clickHandler null, so all nine views lose their listener.
        if ((dirtyFlags & 0b10100) != 0) {
            this.avatarView.setOnClickListener(clickHandler);
            this.activityView.setOnClickListener(clickHandler);
            this.loginHintView.setOnClickListener(clickHandler);
            this.loginRightView.setOnClickListener(clickHandler);
            this.loginView.setOnClickListener(clickHandler);
            this.messageIconView.setOnClickListener(clickHandler);
            this.settingView.setOnClickListener(clickHandler);
            this.userIdView.setOnClickListener(clickHandler);
            this.zoneView.setOnClickListener(clickHandler);
        }

        if ((dirtyFlags & 0b11010) != 0) {
            // bannerImageView and phoneView share one visibility: they are shown only when the
            // count is above 0.
            this.bannerImageView.setVisibility(AnalyticsTracker.toVisibility(viewModelUnreadCountInt0Viewed));
            TextViewBindings.setTextIfChanged(this.phoneView, stringValueOfViewModelUnreadCountInt);
            this.phoneView.setVisibility(AnalyticsTracker.toVisibility(viewModelUnreadCountInt0Viewed));
        }
        if ((dirtyFlags & 0b11001) != 0) {
            TextViewBindings.setTextIfChanged(this.nicknameView, viewModelTitleValue);
            this.nicknameView.setVisibility(AnalyticsTracker.toVisibility(titleNotEmpty));
        }
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelUnreadCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole observable, marks bit 1. Other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(ObservableInt ViewModelUnreadCount, int fieldId) {
        // The same rule applies to the count, which marks bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(final MessageListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in both the title mask 0b11001 and the count mask 0b11010, so a new view
            // model refreshes both texts.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }
    @Override
    public void setPresenter(final MineFragment.BannerClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 4 only re-applies the click listeners.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The ids setPresenter and setViewModel report to notifyPropertyChanged.
        if (4 == variableId) {
            setPresenter((MineFragment.BannerClickHandler) variable);
        } else if (5 == variableId) {
            setViewModel((MessageListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Routes a click by comparing the clicked view's id with the views of the fragment's current
     * binding.
     */
    public static class FragmentClickHandler implements View.OnClickListener {
        public MineFragment.BannerClickHandler presenter;
        private OpenFeedbackAction pendingFeedback;
        private OpenMessageAction pendingMessage;

        @Override
        @SensorsDataInstrumented
        public void onClick(final View view) {
            final MineFragment.BannerClickHandler presenter = this.presenter;
            // Throws NullPointerException when clicked without a presenter.
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(view, "view");
            final ViewDataBinding holder = presenter.getFragment().getBinding();
            Intrinsics.checkNotNull(holder);
            final MineFragment fragment = presenter.getFragment();
            // The fragment's binding must be a MineFragmentBinding, otherwise this cast throws
            // ClassCastException.
            final MineFragmentBinding binding = (MineFragmentBinding) holder;
            // The avatar, message icon and login hint all lead to the same personal-info action.
            if ((view.getId() == binding.avatarView.getId()
                    || view.getId() == binding.messageIconView.getId())
                || view.getId() == binding.loginHintView.getId()) {
                // Checking getActivity first keeps requireActivity from throwing once the fragment
                // is detached.
                if (fragment.getActivity() != null) {
                    final FragmentActivity activity = fragment.requireActivity();
                    // Each action is handed to requestLogin with the activity, wrapped in a
                    // WeakReference. A detached fragment skips the call.
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, new WeakReference<>(OpenPersonInfoAction.INSTANCE));
                }
            }
            else if (view.getId() == binding.loginRightView.getId()) {
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, new WeakReference<>(OpenBrowserAction.INSTANCE));
                }
            }
            else if (view.getId() == binding.zoneView.getId()) {
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, new WeakReference<>(OpenCollectAction.INSTANCE));
                }
            }
            else if (view.getId() == binding.activityView.getId()) {
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    pendingFeedback = new OpenFeedbackAction(fragment);
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, new WeakReference<>(pendingFeedback));
                }
            }
            else if (view.getId() == binding.loginView.getId()) {
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    pendingMessage = new OpenMessageAction(fragment);
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, new WeakReference<>(pendingMessage));
                }
            }
            else if (view.getId() == binding.settingView.getId()) {
                // Settings opens without going through requestLogin.
                RouteNavigator.navigate("/mine/mine_setting", null);
            }
            else if (view.getId() == binding.userIdView.getId()) {
                int initMarker = MineFragment.initMarker;
                Objects.requireNonNull(fragment);
                // The zone screen also opens without requestLogin. Its parameters are a ZoneParams
                // serialized to JSON.
                RouteNavigator.navigate("/mine/mine_activity_zone", JsonUtils.toJson(new ZoneParams(null)));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
