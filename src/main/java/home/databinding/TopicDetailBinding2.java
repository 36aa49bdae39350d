/*
 * Binds the topic detail screen's collect and share controls. Setters and the collectionState
 * callback record dirty bits, and executeBindings reads and clears them to decide what to redo. A
 * rebind styles tvFirst with an icon, label and color taken from the view model's collectionState.
 * It also attaches one TopicDetailClickHandler to tvFirst and tvThird once a listener is set. The
 * click handler opens a share dialog for the activity's share info from tvThird. From tvFirst it
 * may log a page event, then asks LoginService to log in with an InitialLoadAction.
 */
package home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topic.detail.TopicDetailViewModel;
import topicdetail.ShareResultHandler;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_api.share.bean.ShareContentBean;
import cn.org.dalrifen.module_api.share.callback.IShareService;
import cn.org.dalrifen.module_home.R;
import cn.org.dalrifen.module_home.topic.ui.activity.InitialLoadAction;
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.lang.ref.WeakReference;
import net.lucode.hackware.magicindicator.MagicIndicator;
import router.ServiceRouter;
import share2.ShareToPlatformAction;
import app.util3.ResourceUtils;

public class TopicDetailBinding2 extends TopicDetailBinding {
    /**
     * Only views without bound expressions are listed, in slots 3 to 23; slots 1 and 2 come from
     * the layout's binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public TopicDetailBinding2.TopicDetailClickHandler clickHandler;
    /**
     * Bit layout: 1 means collectionState changed, 2 means listener, 4 means viewModel and 8 means
     * full rebind. The field starts at -1 until the constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.clContent, 3);
        VIEW_IDS.put(R.id.ablBar, 4);
        VIEW_IDS.put(R.id.cblBar, 5);
        VIEW_IDS.put(R.id.clInfo, 6);
        VIEW_IDS.put(R.id.ivTopBg, 7);
        VIEW_IDS.put(R.id.ivSelectTopic, 8);
        VIEW_IDS.put(R.id.ivMaskBg, 9);
        VIEW_IDS.put(R.id.vTitleBg, 10);
        VIEW_IDS.put(R.id.tvTitle, 11);
        VIEW_IDS.put(R.id.vLine, 12);
        VIEW_IDS.put(R.id.tvDesc, 13);
        VIEW_IDS.put(R.id.mgIndicator, 14);
        VIEW_IDS.put(R.id.rvList, 15);
        VIEW_IDS.put(R.id.clTitle, 16);
        VIEW_IDS.put(R.id.ivTopBg1, 17);
        VIEW_IDS.put(R.id.vTopBg, 18);
        VIEW_IDS.put(R.id.layoutTitleBar, 19);
        VIEW_IDS.put(R.id.vLineDiv, 20);
        VIEW_IDS.put(R.id.vBottomBg, 21);
        VIEW_IDS.put(R.id.vLine1, 22);
        VIEW_IDS.put(R.id.groupBottom, 23);
    }

    public TopicDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 24 is the array size: the root plus slots 1 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private TopicDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppBarLayout)bindings[4], (CollapsingToolbarLayout)bindings[5], (CoordinatorLayout)
                        bindings[3], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[16],
                (Group)bindings[23], (ImageView)bindings[9], (ImageView)bindings[8], (ImageView)
                        bindings[7], (ImageView)bindings[17], (BaseTitleView)bindings[19],
                (MagicIndicator)bindings[14], (RecyclerView)bindings[15], (TextView)
                        bindings[1], (TextView)bindings[13], (TextView)bindings[2], (TextView)
                        bindings[11], (View)bindings[21], (View)bindings[12], (View)bindings[22],
                (View)bindings[20], (View)bindings[10], (View)bindings[18]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Clears the binding tags on the two views with bound expressions once mapBindings has
        // found them.
        this.tvFirst.setTag((Object)null);
        this.tvThird.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setListener(TopicDetailActivity.ActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 2 falls inside mask 10, so the next rebind reattaches the click listeners. Id 4
            // matches setVariable.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void setViewModel(TopicDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 falls inside mask 13, so the next rebind re-reads collectionState. Id 5
            // matches setVariable.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during the rebind trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TopicDetailActivity.ActionHandler Listener = this.mListener;
        String cFirstText = null;
        int cFirstTextTextColor = 0;
        Drawable cFirstDrawableStart = null;
        TopicDetailBinding2.TopicDetailClickHandler androidViewViewOnClickListenerTopicDetailBindingClickHandler = null;
        TopicDetailViewModel viewModel = this.mViewModel;
        // Mask 10 is bit 2 (listener) or bit 8 (full rebind). With a null listener the handler
        // stays null, and the listeners are removed below.
        if ((dirtyFlags & 10L) != 0L && Listener != null) {
            if (this.clickHandler == null) {
                this.clickHandler = new TopicDetailBinding2.TopicDetailClickHandler();
            }

            androidViewViewOnClickListenerTopicDetailBindingClickHandler = this.clickHandler;
            androidViewViewOnClickListenerTopicDetailBindingClickHandler.presenter = Listener;
        }

        boolean collectState = false;
        // Mask 13 is bit 1 (observable changed), bit 4 (viewModel) or bit 8 (full rebind). With no
        // view model, collectState stays false.
        if ((dirtyFlags & 13L) != 0L) {
            ObservableBoolean collectionStateObservableCollectionState = null;
            if (viewModel != null) {
                collectionStateObservableCollectionState = viewModel.getCollectionState();
            }

            // Registers collectionState as local field 0, so that toggling it calls onFieldChange
            // and sets bit 1.
            this.updateRegistration(0, collectionStateObservableCollectionState);
            if (collectionStateObservableCollectionState != null) {
                collectState = collectionStateObservableCollectionState.get();
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (collectState) {
                    dirtyFlags |= 672L;
                } else {
                    dirtyFlags |= 336L;
                }
            }

            // Worked cases: true gives common_collection, common_collected and color_FF7937.
            // False, including a null view model, gives common_uncollection, common_collection and
            // color22.
            Drawable collectState1 = AppCompatResources.getDrawable(this.tvFirst.getContext(), collectState
                    ? R.drawable.common_collection : R.drawable.common_uncollection);
            cFirstDrawableStart = collectState1;
            cFirstText = this.tvFirst.getResources().getString(collectState ? R.string.common_collected :
                    R.string.common_collection);
            cFirstTextTextColor = ViewDataBinding.getColorFromResource(this.tvFirst, collectState ? R.color.color_FF7937 :
                    R.color.color22);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The start drawable, text and color are applied together, so tvFirst never shows a
            // mix of the two states.
            TextViewBindingAdapter.setDrawableStart(this.tvFirst, cFirstDrawableStart);
            TextViewBindingAdapter.setText(this.tvFirst, cFirstText);
            this.tvFirst.setTextColor(cFirstTextTextColor);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // Both views share one listener, and a null handler clears both.
            this.tvFirst.setOnClickListener(androidViewViewOnClickListenerTopicDetailBindingClickHandler);
            this.tvThird.setOnClickListener(androidViewViewOnClickListenerTopicDetailBindingClickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 routes to the listener and id 5 to the view model; any other id returns false.
        if (4 == variableId) {
            setListener((TopicDetailActivity.ActionHandler) variable);
        } else if (5 == variableId) {
            setViewModel((TopicDetailViewModel) variable);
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
            // Bit 8 alone falls inside both masks, so the next rebind redoes everything.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCollectionState((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCollectionState(ObservableBoolean ViewModelCollectionState, int fieldId) {
        // Only field id 0 marks bit 1; returning true tells the base class a rebind is needed.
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
     * One listener serves tvFirst and tvThird and dispatches by view id. presenter must be set
     * before a click, because onClick dereferences it.
     */
    public static class TopicDetailClickHandler implements View.OnClickListener {
        public TopicDetailActivity.ActionHandler presenter;
        private InitialLoadAction pendingAction;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            TopicDetailActivity.ActionHandler handler = this.presenter;

            TopicDetailBinding binding = (TopicDetailBinding) handler.activity.binding;
            TopicDetailActivity activity = handler.activity;
            int viewId = view.getId();
            int targetId = binding.tvThird.getId();
            // A share click logs a page event. If getShareInfo returns null, it shows a toast and
            // opens no dialog. Otherwise the dialog gets a fixed list of three ints and a
            // ShareToPlatformAction that wraps the info and a ShareResultHandler.
            if (viewId == targetId) {
                int defaultIndex = TopicDetailActivity.DEFAULT_INDEX;
                activity.trackPageEvent("分享");
                FragmentManager fragment = activity.getSupportFragmentManager();

                ShareContentBean info = activity.getShareInfo();
                ShareResultHandler shareHandler = new ShareResultHandler(activity);
                if (info == null) {
                    ResourceUtils.showToast("加载中，暂无数据");
                } else {
                    ShareToPlatformAction action = new ShareToPlatformAction(null, info, shareHandler);
                    IShareService service = ServiceRouter.getInstance().getService(IShareService.class);
                    service.showShareDialog(fragment, ResourceUtils.arrayListOfElements(new Integer[]{4, 3, 11}), action);
                }
            } else {
                targetId = binding.tvFirst.getId();
                if (viewId == targetId) {
                    int defaultIndex = TopicDetailActivity.DEFAULT_INDEX;
                    // The page event is logged only while the topic is not yet collected. The
                    // login request below runs on every tvFirst click.
                    if (!activity.getViewModel().getCollectionState().get()) {
                        activity.trackPageEvent("收藏");
                    }

                    // The login service receives the InitialLoadAction only through a
                    // WeakReference, so this handler keeps the action reachable.
                    this.pendingAction = new InitialLoadAction(activity);
                    WeakReference wr = new WeakReference<>(this.pendingAction);
                    ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, wr);
                }
            }
            // Every click, handled or not, is reported to the analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
