/*
 * Binds the guide introduction layout to an IntroductionViewModel and an activity handler, and
 * handles clicks on its collect, translate and read-guide views. Setters and the observed page
 * index, loading flag and collected flag set bits in mDirtyFlags. executeBindings snapshots and
 * clears those bits, rereads only the inputs whose bits are set, re-registers the observables, and
 * updates icons, texts, colours, visibility and listeners. Clicks go through one reused
 * GuideDetailClickListener, which reaches the activity through the handler to request login,
 * switch the page language, or open, download or confirm downloading the guide's PDF.
 */
package guide.databinding;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.TextViewBindings;
import app.download2.DownloadListener;
import cn.org.dalrifen.module_api.guide.params.GuideIntroductionParams;
import cn.org.dalrifen.module_api.h5.IH5Service;
import cn.org.dalrifen.module_api.h5.params.H5Param;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_guide.R;
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean;
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity;
import cn.org.dalrifen.module_guide.introduction.GuideLimitBean;
import cn.org.dalrifen.module_guide.introduction.GuideUuidLoader;
import cn.org.dalrifen.module_guide.introduction.OpenGuideDetailHandler;
import androidx.appcompat.content.res.AppCompatResources;
import config.ConfigFlags;
import dialog.AlertDialogBuilder;
import guide.download.GuideDownloadAction;
import guide.download.GuideDownloader;
import guide.download.OpenAppSettingsAction;
import kotlin.Unit;
import guide.di.GuideLimitUtil;
import app.webview.ProgressWebHost;
import app.util3.ResourceUtils;
import router.ServiceRouter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.CommonUtils;
import app.guide.IntroductionViewModel;
import app.databinding.AnalyticsTracker;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;

public class GuideIntroductionBindingImpl extends GuideIntroductionBinding {

    /**
     * Maps view ids to slots of the twelve-slot array that mapBindings fills. Slots 0 to 3 are
     * absent here; the constructor reads them as the root, tvCollect, tvTranslate and vReadGuide
     * and clears their tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_title_bar, 4);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_content, 5);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_contain, 6);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.v_bottom, 7);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.pb_load_guide, 8);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.tv_read_guide, 9);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.v_bg, 10);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.iv_translation_tag, 11);
    }
    /**
     * Created on the first binding pass that has a handler and reused after that; each later pass
     * only swaps in the current handler.
     */
    public GuideDetailClickListener clickHandler;

    public GuideIntroductionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }
    private GuideIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the page index, 1 the loading flag and 2 the collected
        // flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (cn.org.dalrifen.lib_ui.view.GradientChangeTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvCollect.setTag(null);
        this.tvTranslate.setTag(null);
        this.vReadGuide.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with every input treated as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 marks a full rebind. Every mask tested in executeBindings includes it,
                // so all outputs are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivityHandler(cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity.GuideIntroductionHandler ActivityHandler) {
        this.mActivityHandler = ActivityHandler;
        synchronized(this) {
            // Bit 0x8 marks a handler change. Only the 0x28 sections, which rebuild and set the
            // three click listeners, react to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(IntroductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a model change. It is part of the 0x31, 0x32 and 0x34 masks, so all
            // three observed fields are reread and re-registered from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; any id other
        // than 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCollectedState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(androidx.databinding.ObservableInt ViewModelPageIndex, int fieldId) {
        // Only fieldId 0 is treated as a change of the whole value; other ids return false and set
        // no bit. Bit 0x1 later triggers the 0x31 sections.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.databinding.ObservableBoolean ViewModelLoadingState, int fieldId) {
        // Bit 0x2 feeds the 0x32 sections, which reread the loading flag and set the visibility of
        // tvTranslate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectedState(androidx.databinding.ObservableBoolean ViewModelCollectedState, int fieldId) {
        // Bit 0x4 feeds the 0x34 sections, which refresh the icon, text and colour of tvCollect.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a bit set by a setter or a field
            // change during this pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCollectedStateText = null;
        Drawable viewModelCollectedStateDrawable = null;
        int ViewModelCollectedStateTrueCnColorFF7937CnColor22 = 0;
        cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity.GuideIntroductionHandler activityHandler = mActivityHandler;
        GuideDetailClickListener activityHandlerOnClickListener = null;
        // These defaults apply when the model or one of its observables is null. A missing page
        // index counts as 0, so the English-icon branch is chosen, and missing flags count as
        // false.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex = 0;
        boolean viewModelPageIndexIsOne = false;
        IntroductionViewModel viewModel = mViewModel;
        ObservableInt viewModelPageIndex = null;
        ObservableBoolean viewModelLoadingState = null;
        ObservableBoolean viewModelCollectedState = null;
        Drawable viewModelPageIndexTranslationDrawable = null;
        java.lang.String viewModelPageIndexSwitchText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = false;

        // Runs for a handler change or a full rebind. With a null handler the listener stays null,
        // and the 0x28 block below clears the three click listeners.
        if ((dirtyFlags & 0x28L) != 0) {
                if (activityHandler != null) {
                    activityHandlerOnClickListener = (clickHandler == null) ? (clickHandler = new GuideDetailClickListener()) : clickHandler;
                    activityHandlerOnClickListener.activityHandler = activityHandler;
                }
        }
        // The outer mask 0x37 is the union of the three inner masks, so the model work is skipped
        // when only the handler changed.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pageIndex
                            viewModelPageIndex = viewModel.pageIndex;
                        }
                        // Registration is redone on each pass so the binding watches the current
                        // model's field at slot 0. With a null model, null is passed.
                        updateRegistration(0, viewModelPageIndex);
                        if (viewModelPageIndex != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex = viewModelPageIndex.get();
                        }
                        // Example: pageIndex 1 gives true, so tvTranslate gets the
                        // common_ic_translation_cn icon and the common_switch_original text. A
                        // value of 0, or any other value, gives the _en icon and the
                        // common_switch_chinese text.
                        viewModelPageIndexIsOne = androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex == 1;
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelPageIndexIsOne) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.pageIndex.get() == 1 ? @drawable/common_ic_translation_cn : @drawable/common_ic_translation_en
                        viewModelPageIndexTranslationDrawable = AppCompatResources.getDrawable(tvTranslate.getContext(), (viewModelPageIndexIsOne ? cn.org.dalrifen.module_guide.R.drawable.common_ic_translation_cn : cn.org.dalrifen.module_guide.R.drawable.common_ic_translation_en));
                        // read viewModel.pageIndex.get() == 1 ? @string/common_switch_original : @string/common_switch_chinese
                        viewModelPageIndexSwitchText = ((viewModelPageIndexIsOne) ? (tvTranslate.getResources().getString(cn.org.dalrifen.module_guide.R.string.common_switch_original)) : (tvTranslate.getResources().getString(cn.org.dalrifen.module_guide.R.string.common_switch_chinese)));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.loadingState;
                    }
                    updateRegistration(1, viewModelLoadingState);
                    if (viewModelLoadingState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = viewModelLoadingState.get();
                    }
            }
            // Collected state comes from getCollectedState() rather than a field. True selects the
            // common_collection icon, the common_collected text and color_FF7937; false selects
            // the uncollected icon, the common_collection text and color22.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCollectedState()
                        viewModelCollectedState = viewModel.getCollectedState();
                    }
                    updateRegistration(2, viewModelCollectedState);
                    if (viewModelCollectedState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedState = viewModelCollectedState.get();
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedState) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.getCollectedState().get() ? @drawable/common_collection : @drawable/common_uncollection
                        viewModelCollectedStateDrawable = AppCompatResources.getDrawable(this.tvCollect.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedState) ? cn.org.dalrifen.module_guide.R.drawable.common_collection : cn.org.dalrifen.module_guide.R.drawable.common_uncollection));
                        // read viewModel.getCollectedState().get() ? @string/common_collected : @string/common_collection
                        viewModelCollectedStateText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedState) ? (this.tvCollect.getResources().getString(cn.org.dalrifen.module_guide.R.string.common_collected)) : (this.tvCollect.getResources().getString(cn.org.dalrifen.module_guide.R.string.common_collection)));
                        // read viewModel.getCollectedState().get() ? @color/color_FF7937 : @color/color22
                        ViewModelCollectedStateTrueCnColorFF7937CnColor22 = getColorFromResource(this.tvCollect, ((androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedState) ? cn.org.dalrifen.module_guide.R.color.color_FF7937 : cn.org.dalrifen.module_guide.R.color.color22));
            }
        }
        // Outputs are written only for groups whose bits were set, so a change to the loading flag
        // alone leaves tvCollect and the translate text untouched.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setTopDrawable(this.tvCollect, viewModelCollectedStateDrawable);
            TextViewBindings.setTextIfChanged(this.tvCollect, viewModelCollectedStateText);
            this.tvCollect.setTextColor(ViewModelCollectedStateTrueCnColorFF7937CnColor22);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // All three clickable views share one listener, which tells them apart by view id.
            this.tvCollect.setOnClickListener(activityHandlerOnClickListener);
            this.tvTranslate.setOnClickListener(activityHandlerOnClickListener);
            this.vReadGuide.setOnClickListener(activityHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindings.setTopDrawable(this.tvTranslate, viewModelPageIndexTranslationDrawable);
            TextViewBindings.setTextIfChanged(this.tvTranslate, viewModelPageIndexSwitchText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility follows only the loading flag, converted by
            // AnalyticsTracker.toVisibility; the text and icon set above do not affect it.
            this.tvTranslate.setVisibility(AnalyticsTracker.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Handles clicks on the collect, translate and read-guide views of the introduction page.
     */
    public static class GuideDetailClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned by each binding pass that has a handler; onClick dereferences it without a null
         * check.
         */
        public GuideIntroductionActivity.GuideIntroductionHandler activityHandler;
        /**
         * Replaced on every collect click, so only the loader from the latest click stays
         * reachable through this field.
         */
        private GuideUuidLoader pendingLoader;

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            GuideIntroductionActivity.GuideIntroductionHandler handler = activityHandler;
            // Views are found through the activity's binding, which must be non-null or
            // checkNotNull throws. The cast below assumes it is a GuideIntroductionBinding.
            ViewDataBinding activityBinding = handler.getActivity().binding;
            Intrinsics.checkNotNull(activityBinding);
            GuideIntroductionActivity activity = handler.getActivity();
            GuideIntroductionBinding binding = (GuideIntroductionBinding) activityBinding;
            int clickedId = view.getId();
            // Collect: the click is tracked only while not yet collected. Login is then requested
            // with the callback passed inside a weak reference and held strongly by this listener.
            if (clickedId == binding.tvCollect.getId()) {
                if (!activity.getViewModel().getCollectedState().get()) {
                    activity.trackShare("\u6536\u85cf");
                }
                pendingLoader = new GuideUuidLoader(activity);
                WeakReference reference = new WeakReference<>(pendingLoader);
                ServiceRouter.getInstance().getService(LoginService.class).requestLogin(activity, reference);
            } else if (clickedId == binding.tvTranslate.getId()) {
                activity.setButtonEnabled(false);
                activity.trackShare(
                        activity.getViewModel().pageIndex.get() == 1 ? "\u5207\u6362\u539f\u6587" : "\u5207\u6362\u4e2d\u6587");
                ProgressWebHost pageController = activity.webView;
                if (pageController != null) {
                    // The value passed is the index being switched to: pageIndex 1 sends 0, and 0
                    // or any other value sends 1. With no web view, only the tracking and the
                    // button disabling happen.
                    pageController.setProgress(activity.getViewModel().pageIndex.get() != 1 ? 1 : 0);
                }
            } else if (clickedId == binding.vReadGuide.getId()) {
                activity.trackShare("\u9605\u8bfb\u6307\u5357");
                // Resets the sliding position of the read-guide text on every click of this view,
                // before any of the checks below.
                binding.tvReadGuide.setSlidingPosition(0);
                GuideDetailBean guideDetail = activity.guideDetail;
                // With no guide detail loaded, the click is only tracked.
                if (guideDetail != null) {
                    GuideIntroductionParams params = (GuideIntroductionParams) activity.params;
                    Unit result = null;
                    String uuid = params != null ? params.getUuid() : null;
                    GuideLimitBean guideLimit = activity.guideLimit;
                    // The browse-limit check gets the page's uuid and the limit's browse limit,
                    // and either may be null. When it returns false, nothing happens beyond the
                    // tracking at the end.
                    if (GuideLimitUtil.INSTANCE.checkGuideLimit(activity, uuid,
                            guideLimit != null ? guideLimit.getBrowseLimit() : null, true)) {
                        // jumpOut 1 with a non-empty link opens the link in the H5 page instead of
                        // the PDF. An empty link falls through to the PDF path.
                        if (guideDetail.getJumpOut() == 1) {
                            String linkUrl = guideDetail.getLinkUrl();
                            if (linkUrl != null && linkUrl.length() != 0) {
                                H5Param param = new H5Param(guideDetail.getLinkUrl(), null, 1, null);
                                ServiceRouter.getInstance().getService(IH5Service.class).start(activity, param);
                                // Tracked here because the early return skips the tracking call at
                                // the end.
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                        }
                        // The detail is read from the activity again. If that read is null, result
                        // stays null and a missing-parameters toast is shown.
                        GuideDetailBean detail = activity.guideDetail;
                        if (detail != null) {
                            GuideDownloader downloader = GuideDownloader.INSTANCE;
                            DownloadListener listener = activity.downloadListener;
                            OpenGuideDetailHandler openCallback = new OpenGuideDetailHandler(activity);
                            String pdfUrl = detail.getPdfUrl();
                            // The PDF path needs a URL starting with lower-case http, since
                            // startsWith is called with ignoreCase false. Anything else, including
                            // a null or empty URL, shows the missing-parameters toast.
                            if (pdfUrl != null && pdfUrl.length() != 0
                                    && StringsKt.startsWith(pdfUrl, "http", false)) {
                                Long onlineTime = detail.getOnlineTime();
                                StringBuilder builder = new StringBuilder();
                                // Builds the path filesDir/guide/md5. Example: pdfUrl P and
                                // onlineTime 5 hash the string P5, while a null onlineTime appends
                                // 0 and gives P0.
                                builder.append(activity.getFilesDir());
                                String separator = File.separator;
                                builder.append(separator).append("guide").append(separator);
                                // local file name is derived from the pdf url and its online time
                                String filePath = builder.append(CommonUtils.md5((pdfUrl == null ? "" : pdfUrl)
                                        + (onlineTime != null ? onlineTime.longValue() : 0L))).toString();
                                // An existing file at that path is opened directly through
                                // OpenGuideDetailHandler. Otherwise the download branches below
                                // run, unless this guide is already downloading.
                                if (!new File(filePath).exists()) {
                                    // nothing to do while this guide is already being downloaded
                                    if (!Intrinsics.areEqual(detail, GuideDownloader.downloadingGuide)) {
                                        // Free space is estimated as blockSize times
                                        // availableBlocks, divided by 1000. Example: 4096-byte
                                        // blocks and 500000 free blocks give 2048000, so a
                                        // fileSize of 2048000 or more shows the storage dialog.
                                        // When both counts are 0 the threshold is 0, so any
                                        // non-negative size shows it.
                                        long fileSize = detail.getFileSize();
                                        File dataDirectory = Environment.getDataDirectory();
                                        StatFs fs = new StatFs(dataDirectory.getPath());
                                        long blockSize = fs.getBlockSizeLong();
                                        long availableBlocks = fs.getAvailableBlocksLong();
                                        if (fileSize >= (blockSize > 0L || availableBlocks > 0L
                                                ? blockSize * availableBlocks / 1000 : 0L)) {
                                            // The dialog is built with OpenAppSettingsAction and
                                            // offers setting and ok buttons; no download starts
                                            // from this branch.
                                            AlertDialogBuilder dialog = new AlertDialogBuilder(activity, true, null,
                                                    new OpenAppSettingsAction(activity));
                                            dialog.setPositiveButton(R.string.ui_setting, R.color.color_003A6F);
                                            dialog.setNegativeButton(R.string.ui_ok, R.color.color22);
                                            dialog.setMessage(R.string.guide_download_memory_not_enough, null);
                                            dialog.show();
                                        } else if (ConfigFlags.getNetworkType() != 2
                                                && detail.getFileSize() * 1024 > 10485760L) {
                                            // large files need confirmation before downloading
                                            AlertDialogBuilder dialog = new AlertDialogBuilder(activity, true, null,
                                                    new GuideDownloadAction(activity, detail, listener));
                                            // The threshold is fileSize times 1024 exceeding
                                            // 10485760: a fileSize of 10241 needs confirmation and
                                            // 10240 does not. With network type 2, no confirmation
                                            // is asked. The dialog carries a GuideDownloadAction
                                            // for this detail and listener.
                                            dialog.setPositiveButton(R.string.guide_download, R.color.color_003A6F);
                                            dialog.setNegativeButton(R.string.ui_cancel, R.color.color22);
                                            dialog.setMessage(R.string.guide_download_pdf_hint, null);
                                            dialog.show();
                                        } else {
                                            // Smaller files, or any size on network type 2, start
                                            // downloading at once, with the activity's
                                            // downloadListener passed to the downloader.
                                            downloader.downloadPdf(activity, detail, listener);
                                        }
                                    }
                                } else {
                                    openCallback.invoke(filePath);
                                }
                            } else {
                                ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters);
                            }
                            // Set for every outcome once the detail is non-null, including the
                            // toast and dialog branches, so the toast below fires only for a null
                            // detail.
                            result = Unit.INSTANCE;
                        }
                        if (result == null) {
                            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters);
                        }
                    }
                }
            }
            // Runs once per click on every path except the H5 jump, which tracks before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
