/*
 * Data binding for the drug instruction screen, which keeps its views in step with four
 * ObservableBoolean fields of the view model and routes their clicks to the activity. The static
 * id table and the constructor fill a 32-slot view array and hand each slot to the base class as a
 * typed view field. setPresenter(), setViewModel(), invalidateAll() and onFieldChange() only OR
 * bits into mDirtyFlags and request a rebind. executeBindings() then takes the mask, reads and
 * re-registers the observables, derives drawables, colors, text and clickability, and writes only
 * the views whose bits are set. One shared DrugInstructionClickListener forwards every click, by
 * view id, to actions on the activity that the presenter returns.
 */
package app.drug.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextFormatter;
import app.drug.callbacks.DrugInstructionSearchAction;
import app.util.views.ViewUtils;
import app.webview.WebViewHost;
import binding.TextViewBindings;
import kotlin.jvm.internal.Intrinsics;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.MyDrawerLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity;
import cn.org.dalrifen.module_drug.drug.view.activity.StartLoadJobAction;
import cn.org.dalrifen.module_drug.drug.view.activity.InstructionSelectHandler;
import cn.org.dalrifen.module_drug.drug.view.activity.InstructionSelectAltHandler;
import drug.model.DrugInstructionViewModel;
import router.ServiceRouter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class DrugInstructionBindingImpl extends DrugInstructionBinding {
    /**
     * Gives the id-only views their slots 11 to 31. Together with slots 0 to 10 they fill the 32
     * entries that the public constructor asks mapBindings() for.
     */
    public static final SparseIntArray sIdToViewIndex = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll() call replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created on the first executeBindings() pass that runs with a non-null presenter, and reused
     * after that. Until then the listener passed to every view is null.
     */
    @Nullable
    public DrugInstructionClickListener mClickHandler;

    static {
        sIdToViewIndex.put(R.id.layout_drawer, 11);
        sIdToViewIndex.put(R.id.layout_content, 12);
        sIdToViewIndex.put(R.id.layout_title_bar, 13);
        sIdToViewIndex.put(R.id.layout_contain, 14);
        sIdToViewIndex.put(R.id.tv_drug_name, 15);
        sIdToViewIndex.put(R.id.rv_catalog_list, 16);
        sIdToViewIndex.put(R.id.v_line, 17);
        sIdToViewIndex.put(R.id.v_bottom, 18);
        sIdToViewIndex.put(R.id.v_collection, 19);
        sIdToViewIndex.put(R.id.group_menu, 20);
        sIdToViewIndex.put(R.id.v_find, 21);
        sIdToViewIndex.put(R.id.tv_lookup_bg, 22);
        sIdToViewIndex.put(R.id.et_lookup, 23);
        sIdToViewIndex.put(R.id.tv_search_number, 24);
        sIdToViewIndex.put(R.id.group_lookup, 25);
        sIdToViewIndex.put(R.id.tv_catalogue_tip, 26);
        sIdToViewIndex.put(R.id.iv_catalogue_tip_close, 27);
        sIdToViewIndex.put(R.id.group_catalogue_tip, 28);
        sIdToViewIndex.put(R.id.tv_lookup_tip, 29);
        sIdToViewIndex.put(R.id.iv_lookup_tip_close, 30);
        sIdToViewIndex.put(R.id.group_lookup_tip, 31);
    }

    public DrugInstructionBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 32 is the array length and covers slots 0 to 31. A view missing from the layout
        // leaves its slot null, and that null goes straight into the matching base-class field.
        this(component, view, mapBindings(component, view, 32, null, sIdToViewIndex));
    }

    private DrugInstructionBindingImpl(@Nullable DataBindingComponent component,
                                       @NonNull View view, @NonNull Object[] os) {
        // The 4 matches the four observable ids handled in onFieldChange(). Views are passed by slot, so each
        // index must agree with sIdToViewIndex or with the fixed slots 0 to 10.
        super(component, view, 4
                , (EditText) os[23]
                , (Group) os[28]
                , (Group) os[25]
                , (Group) os[31]
                , (Group) os[20]
                , (ImageView) os[9]
                , (ImageView) os[27]
                , (ImageView) os[8]
                , (ImageView) os[7]
                , (ImageView) os[10]
                , (ImageView) os[30]
                , (ImageView) os[6]
                , (ImageView) os[5]
                , (FrameLayout) os[14]
                , (LinearLayout) os[12]
                , (MyDrawerLayout) os[11]
                , (BaseTitleView) os[13]
                , (RecyclerView) os[16]
                , (TextView) os[1]
                , (TextView) os[26]
                , (TextView) os[2]
                , (TextView) os[15]
                , (TextView) os[3]
                , (RoundTextView) os[22]
                , (TextView) os[29]
                , (TextView) os[24]
                , (TextView) os[4]
                , (View) os[18]
                , (View) os[19]
                , (View) os[21]
                , (View) os[17]
        );
        // Clears the tags on the eleven views in slots 0 to 10. All but the root ConstraintLayout
        // are written to later by executeBindings().
        this.backIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.descText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, so the
        // binding can be looked up again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves only the full-rebind bit 0x40 set, so the first executeBindings() pass fills every bound view.
        invalidateAll();
    }

    // 覆盖方法：设置Presenter（业务逻辑处理器）
    @Override
    public void setPresenter(@Nullable DrugInstructionActivity.DataBindingHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is inside 0x50, 0x72 and 0x74, so executeBindings() rewires every listener and reapplies
            // share and favorite clickability.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 4 changed. requestRebind() then schedules
        // the pass that reads the 0x10 bit.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DrugInstructionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is inside 0x61, 0x62, 0x64, 0x68, 0x72, 0x74 and 0x76, so a new view model
            // re-reads and re-registers all four observables. It is not inside 0x50, so the eight
            // menu and title listeners are left as they are. Only the share and favorite listeners
            // are set again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 从本地变量获取实际绑定的presenter和viewModel
        DrugInstructionActivity.DataBindingHandler obj = mPresenter;
        DrugInstructionViewModel _obj = mViewModel;

        // 初始化点击事件处理器
        DrugInstructionClickListener _obj_obj = null;
        // 0x76 joins the masks that set listeners below (0x50, 0x72, 0x74). For example, a change
        // only to loading (0x1) gives 0x1 & 0x76 = 0, so the handler is not touched. With a null
        // presenter _obj_obj stays null, and any listener step that runs in this pass clears the
        // listener.
        if((dirtyFlags & 0x76L) != 0L) { // 有需要处理的脏数据标志
            if (obj != null) {
                // 如果已有处理器则复用，否则新建
                if (mClickHandler == null) {
                    _obj_obj = new DrugInstructionClickListener();
                    mClickHandler = _obj_obj;
                } else {
                    _obj_obj = mClickHandler;
                }
                // Only the delegate changes. The listener object already attached to the views
                // starts forwarding to the new presenter without being set again.
                _obj_obj.delegate = obj; // 设置绑定的presenter
            }
        }

        // 初始化各类变量
        Drawable androidGetViewModelLCheckedGetTabLCatalogueOpenIvCatalo = null;
        Drawable androidGetViewModelMCheckedGetTcollectionIvCollection = null;
        int androidGetViewModelLCheckedGetTitleLTextColor2 = 0;
        int trueIs66Colorcc = 0;
        int observableFieldGet6IsUnCheck2 = 0;
        boolean observableFieldGet6IsUnCheck4 = false;
        boolean observableFieldGet6IsUnCheck5 = false;

        // 处理目录选择相关逻辑（对应viewModel.catalogSelect状态）
        if ((dirtyFlags & 0x61L) != 0L) {
            ObservableBoolean _obj_Hyphenllist = null;
            if (_obj != null) {
                _obj_Hyphenllist = _obj.loading; // 获取catalogSelect状态
            }
            // Index 0 must stay the id that onFieldChange() maps to bit 0x1.
            updateRegistration(0, _obj_Hyphenllist);

            // 获取目录选择状态值
            boolean vl = false;
            if (_obj_Hyphenllist != null) {
                // A null view model or a null field leaves vl false, so the closed catalogue icon
                // and color22 are used.
                vl = _obj_Hyphenllist.get();
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                // 根据目录选择状态添加不同的脏数据标志
                if (vl) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // 设置目录图标和标题颜色（展开时高亮）
            androidGetViewModelLCheckedGetTabLCatalogueOpenIvCatalo = AppCompatResources.getDrawable(titleText.getContext(), vl ? R.drawable.common_catalogue_open : R.drawable.common_catalogue);
            // For example, loading.get() true gives common_catalogue_open with color_003A6F, and
            // false gives common_catalogue with color22. Both are resolved from titleText's
            // context on every pass that enters this block.
            androidGetViewModelLCheckedGetTitleLTextColor2 = getColorFromResource(titleText, vl ? R.color.color_003A6F : R.color.color22);
        }

        // 处理分享开关相关逻辑（对应viewModel.shareSwitch状态）
        if ((dirtyFlags & 0x72L) != 0L) {
            ObservableBoolean _obj_HyphenGet6IsUnCheck7Hyphen = null;
            if (_obj != null) {
                _obj_HyphenGet6IsUnCheck7Hyphen = _obj.busyFlag; // 获取shareSwitch状态
            }
            // Slot 1 is how a busyFlag change comes back as bit 0x2 through onFieldChange().
            updateRegistration(1, _obj_HyphenGet6IsUnCheck7Hyphen);

            // 获取分享开关状态值
            observableFieldGet6IsUnCheck5 = false;
            if (_obj_HyphenGet6IsUnCheck7Hyphen != null) {
                // One value drives both the share icon's tint and whether it can be clicked.
                observableFieldGet6IsUnCheck5 = _obj_HyphenGet6IsUnCheck7Hyphen.get();
            }
            // Both colors are resolved from shareIcon's resources, and chooseColor() picks one of
            // them by busyFlag.
            if ((dirtyFlags & 0x62L) != 0L) {
                // 根据分享开关状态设置分享图标颜色（有效状态高亮）
                trueIs66Colorcc = TextFormatter.chooseColor(observableFieldGet6IsUnCheck5,
                        getColorFromResource(shareIcon, R.color.color66), getColorFromResource(shareIcon, R.color.colorCC));
            }
        }

        // 处理收藏开关相关逻辑（对应viewModel.collectSwitch状态）
        if ((dirtyFlags & 0x74L) != 0L) {
            ObservableBoolean _obj_HyphenGet6IsUnCheck6Hyphen = null;
            if (_obj != null) {
                _obj_HyphenGet6IsUnCheck6Hyphen = _obj.shareFlag; // 获取collectSwitch状态
            }
            // Slot 2 maps a shareFlag change to bit 0x4.
            updateRegistration(2, _obj_HyphenGet6IsUnCheck6Hyphen);

            // 获取收藏开关状态值
            observableFieldGet6IsUnCheck4 = false;
            if (_obj_HyphenGet6IsUnCheck6Hyphen != null) {
                observableFieldGet6IsUnCheck4 = _obj_HyphenGet6IsUnCheck6Hyphen.get();
            }

            // Both colors are resolved from favoriteIcon, and chooseColor() picks one by the
            // shareFlag value.
            if ((dirtyFlags & 0x64L) != 0L) {
                // 根据收藏开关状态设置收藏图标颜色（有效状态高亮）
                observableFieldGet6IsUnCheck2 = TextFormatter.chooseColor(observableFieldGet6IsUnCheck4,
                        getColorFromResource(favoriteIcon, R.color.color66), getColorFromResource(favoriteIcon, R.color.colorCC));
            }
        }

        // 处理收藏状态相关逻辑（对应viewModel.collect状态）
        String nameTextJavaLangStringCollection = null;
        int nameTextColor = 0;

        // 0x68 is collected changed (0x8), view model replaced or full rebind. The presenter bit
        // does not reach this block.
        if ((dirtyFlags & 0x68L) != 0L) {
            ObservableBoolean _obj_Hyphen_1 = null;
            if (_obj != null) {
                _obj_Hyphen_1 = _obj.collected; // 获取collect状态
            }
            // Slot 3 maps a collected change to bit 0x8.
            updateRegistration(3, _obj_Hyphen_1);

            // 获取收藏状态值
            boolean observableFieldGet6IsUnCheck3 = false;
            if (_obj_Hyphen_1 != null) {
                observableFieldGet6IsUnCheck3 = _obj_Hyphen_1.get();
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                // 根据收藏状态添加脏数据标志
                if (observableFieldGet6IsUnCheck3) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // 根据收藏状态设置图标和文本
            androidGetViewModelMCheckedGetTcollectionIvCollection =
                    AppCompatResources.getDrawable(nameText.getContext(), observableFieldGet6IsUnCheck3 ?
                            R.drawable.common_collection : R.drawable.common_uncollection);
            // collected true gives common_collected with color_FF7937, and false gives
            // common_collection with color22. The strings come from nameText's resources.
            nameTextJavaLangStringCollection = observableFieldGet6IsUnCheck3 ?
                    nameText.getResources().getString(R.string.common_collected) :
                    nameText.getResources().getString(R.string.common_collection);
            nameTextColor = getColorFromResource(nameText,
                    observableFieldGet6IsUnCheck3 ? R.color.color_FF7937 : R.color.color22);
        }

        // 设置点击事件监听器（如果有脏数据标志标记为需要处理）
        if ((dirtyFlags & 0x50L) != 0L) {
            this.backIcon.setOnClickListener(_obj_obj);
            searchIcon.setOnClickListener(_obj_obj);
            clearIcon.setOnClickListener(_obj_obj);
            menuIcon.setOnClickListener(_obj_obj);
            titleText.setOnClickListener(_obj_obj);
            nameText.setOnClickListener(_obj_obj);
            dateText.setOnClickListener(_obj_obj);
            descText.setOnClickListener(_obj_obj);
        }

        // 设置分享图标着色（仅 API 21 及以上）
        if ((dirtyFlags & 0x62L) != 0L && android.os.Build.VERSION.SDK_INT >= 21) {
            shareIcon.setImageTintList(ColorStateList.valueOf(trueIs66Colorcc));
        }

        // 设置分享图标点击事件和可点击状态
        if ((dirtyFlags & 0x72L) != 0L) {
            // setOnClickListener() makes a view clickable, so setClickable() has to come after it
            // for busyFlag false to leave the icon disabled.
            this.shareIcon.setOnClickListener(_obj_obj);
            shareIcon.setClickable(observableFieldGet6IsUnCheck5);
        }

        // 设置收藏图标着色（仅 API 21 及以上）
        if ((dirtyFlags & 0x64L) != 0L && android.os.Build.VERSION.SDK_INT >= 21) {
            favoriteIcon.setImageTintList(ColorStateList.valueOf(observableFieldGet6IsUnCheck2));
        }

        // 设置收藏图标点击事件和可点击状态
        if ((dirtyFlags & 0x74L) != 0L) {
            // Same order as the share icon: the listener first, then clickability from shareFlag.
            favoriteIcon.setOnClickListener(_obj_obj);
            favoriteIcon.setClickable(observableFieldGet6IsUnCheck4);
        }

        // 设置目录标题的图标和文字颜色
        if ((dirtyFlags & 0x61L) != 0L) {
            // The drawable and color are filled only in the 0x61 block above, so the write has to
            // use the same mask. Otherwise it would apply null and 0.
            TextViewBindings.setStartDrawable(titleText, androidGetViewModelLCheckedGetTabLCatalogueOpenIvCatalo);
            this.titleText.setTextColor(androidGetViewModelLCheckedGetTitleLTextColor2);
        }

        // 设置收藏标题的图标、文字和颜色
        if ((dirtyFlags & 0x68L) != 0L) {
            // Guarded by 0x68 for the same reason: the three values are set only in the collected
            // block.
            TextViewBindings.setStartDrawable(nameText, androidGetViewModelMCheckedGetTcollectionIvCollection);
            TextViewBindings.setTextIfChanged(nameText, nameTextJavaLangStringCollection);
            nameText.setTextColor(nameTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including bits set by setters during a pass, counts as pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x40 instead of OR-ing it in. Every mask tested in executeBindings()
            // contains 0x40, so the next pass recomputes and writes everything.
            mDirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    /**
     * Returning true makes the base class request a rebind, and false ignores the change.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings(): 0 is loading (bit 0x1), 1 is
        // busyFlag (0x2), 2 is shareFlag (0x4), 3 is collected (0x8). Unknown ids report no change.
        switch (mLocalFieldId) {
            case 0:
                return Observable((ObservableBoolean) object, fieldId);
            case 1:
                return Observable1((ObservableBoolean) object, fieldId);
            case 2:
                return ObservableBoolean((ObservableBoolean) object, fieldId);
            case 3:
                return Observable2((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change an ObservableBoolean sends on set(), marks bit 0x1.
     * Any other id returns false and changes nothing.
     */
    private boolean Observable(ObservableBoolean mG6IsUnCheck, int fieldId) {
        if (fieldId == 0/* BR._all */) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as above for busyFlag, marking 0x2.
     */
    private boolean Observable1(ObservableBoolean mG6IsUnCheck6, int fieldId) {
        if (fieldId == 0/* BR._all */) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for shareFlag, marking 0x4.
     */
    private boolean ObservableBoolean(ObservableBoolean mG6IsUnCheck7, int fieldId) {
        if (fieldId == 0/* BR._all */) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for collected, marking 0x8.
     */
    private boolean Observable2(ObservableBoolean mCollect, int fieldId) {
        if (fieldId == 0/* BR._all */) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * A single listener for every bound view that dispatches on view id. executeBindings() swaps its delegate
     * whenever the presenter changes.
     */
    public static class DrugInstructionClickListener implements View.OnClickListener {

        /**
         * Written by executeBindings() each time the handler is refreshed, and read once at the
         * start of onClick().
         */
        public DrugInstructionActivity.DataBindingHandler delegate;
        /**
         * requestLogin() receives this action only through a WeakReference. Keeping it in a field
         * is what stops it from being garbage-collected before the login callback. Each nameText
         * click replaces the previous action.
         */
        private StartLoadJobAction pendingAction;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            DrugInstructionActivity.DataBindingHandler presenter = delegate;
            // Throws NullPointerException if no presenter has been set, before any UI change
            // happens.
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(view, "view");
            DrugInstructionActivity drugInstructionActivity = presenter.getActivity();
            ViewDataBinding viewDataBinding = drugInstructionActivity.binding;
            // The activity's binding must already exist, and a null binding throws here.
            Intrinsics.checkNotNull(viewDataBinding);
            final DrugInstructionBinding _mDataBinding = (DrugInstructionBinding)viewDataBinding;

            // 8388611 即 Gravity.START，用于开关左侧抽屉
            final int id = view.getId();
            // Ids are compared in order and the first match wins. An id that matches no branch
            // goes straight to the tracking call at the end.
            if (id == _mDataBinding.titleText.getId()) {
                int i = DrugInstructionActivity.DEFAULT_STATE2;
                drugInstructionActivity.getPopupHelper().dismiss();
                DrugInstructionActivity.reportShareChannel(drugInstructionActivity, "目录");

                // The guide tip 1 step runs only while contentGroup is visible.
                if (ViewUtils.isVisible(_mDataBinding.contentGroup)) {
                    DrugInstructionActivity.showGuideTip(drugInstructionActivity, 1);
                }

                ViewDataBinding viewDataBinding2 = drugInstructionActivity.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                // The catalogue is loaded into the web view only on the branch that calls
                // openDrawer(START). The other branch calls closeDrawer(START) without loading.
                if (!((DrugInstructionBinding) viewDataBinding2).drawerLayout.isDrawerOpen(8388611)) {
                    WebViewHost webViewHost = drugInstructionActivity.instructionView;
                    if (webViewHost != null) {
                        // Gives the web view a DrugInstructionSearchAction before the drawer
                        // opens.
                        webViewHost.setOnTitleChanged(new DrugInstructionSearchAction(drugInstructionActivity));
                    }
                    viewDataBinding = drugInstructionActivity.binding;
                    Intrinsics.checkNotNull(viewDataBinding);
                    ((DrugInstructionBinding) viewDataBinding).drawerLayout.openDrawer(8388611);
                } else {
                    viewDataBinding = drugInstructionActivity.binding;
                    Intrinsics.checkNotNull(viewDataBinding);
                    ((DrugInstructionBinding) viewDataBinding).drawerLayout.closeDrawer(8388611);
                }
            } else if (id == _mDataBinding.nameText.getId()) {
                int i2 = DrugInstructionActivity.DEFAULT_STATE2;
                drugInstructionActivity.getPopupHelper().dismiss();
                // Reads the current collected value, so the share-channel report is sent only when
                // the item is not yet collected.
                boolean booleanValue = drugInstructionActivity.getViewModel().collected.get();
                if (!booleanValue) {
                    DrugInstructionActivity.reportShareChannel(drugInstructionActivity, "收藏");
                }
                // The drawer is closed before login is requested.
                _mDataBinding.drawerLayout.closeDrawer(8388611);
                pendingAction = new StartLoadJobAction(drugInstructionActivity);
                WeakReference weakReference3 = new WeakReference<>(pendingAction);
                // 登录校验：登录后执行回调
                ServiceRouter.getInstance().getService(LoginService.class).requestLogin(drugInstructionActivity, weakReference3);
            } else if (id == _mDataBinding.dateText.getId()) {
                int i8 = DrugInstructionActivity.DEFAULT_STATE2;
                drugInstructionActivity.getPopupHelper().dismiss();
                DrugInstructionActivity.reportShareChannel(drugInstructionActivity, "查找");

                // Guide tip 2 is shown only while lookupTipGroup is visible.
                if (ViewUtils.isVisible(_mDataBinding.lookupTipGroup)) {
                    DrugInstructionActivity.showGuideTip(drugInstructionActivity, 2);
                }

                viewDataBinding = drugInstructionActivity.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                // Enters lookup mode. The content is hidden, the lookup state is refreshed with
                // the activity's current lookupCount, the drawer closes, the error group hides,
                // the lookup bar shows, and the keyboard opens on the search input.
                ViewUtils.setGone(((DrugInstructionBinding) viewDataBinding).contentGroup);
                DrugInstructionActivity.updateLookupState(drugInstructionActivity, drugInstructionActivity.lookupCount);
                _mDataBinding.drawerLayout.closeDrawer(8388611);
                ViewUtils.setGone(_mDataBinding.errorGroup);
                ViewUtils.setVisible(_mDataBinding.lookupBar);

                final EditText _et = _mDataBinding.searchInput;
                Intrinsics.checkNotNullExpressionValue(_et, "etLookup");
                ViewUtils.showKeyboard(_et);
            } else if (id == _mDataBinding.descText.getId()) {
                // Reports the channel, dismisses the popup, closes the drawer, then shows the
                // share dialog.
                DrugInstructionActivity.reportShareChannel(drugInstructionActivity, "分享");
                drugInstructionActivity.getPopupHelper().dismiss();
                _mDataBinding.drawerLayout.closeDrawer(8388611);
                DrugInstructionActivity.showShareDialog2(drugInstructionActivity);
            } else if (id == _mDataBinding.favoriteIcon.getId()) {
                WebViewHost webViewHost = drugInstructionActivity.instructionView;
                if (webViewHost != null) {
                    // Does nothing while instructionView is null. The favorite icon passes false
                    // and InstructionSelectHandler, and the share icon below passes true and
                    // InstructionSelectAltHandler.
                    webViewHost.evaluateScript(false, new InstructionSelectHandler(drugInstructionActivity));
                }
            } else if (id == _mDataBinding.shareIcon.getId()) {
                WebViewHost webViewHost = drugInstructionActivity.instructionView;
                if (webViewHost != null) {
                    webViewHost.evaluateScript(true, new InstructionSelectAltHandler(drugInstructionActivity));
                }
            } else if (id == _mDataBinding.clearIcon.getId()) {
                // Empties the input and hides the count, but keeps the keyboard open for a new
                // entry.
                _mDataBinding.searchInput.setText("");
                ViewUtils.setGone(_mDataBinding.countText);
                final EditText _et = _mDataBinding.searchInput;
                Intrinsics.checkNotNullExpressionValue(_et, "etLookup");
                ViewUtils.showKeyboard(_et);
            } else if (id == _mDataBinding.searchIcon.getId()) {
                WebViewHost webViewHost = drugInstructionActivity.instructionView;
                if (webViewHost != null) {
                    // Uses the activity's searchKeyword, not the input text, which is cleared only
                    // on the next line.
                    webViewHost.setUserAgent(drugInstructionActivity.searchKeyword);
                }

                _mDataBinding.searchInput.setText("");

                // Leaves lookup mode. The count resets to 0, the count text and lookup bar hide,
                // the error group shows, and the keyboard closes before guide tip 1 is refreshed.
                drugInstructionActivity.lookupCount = 0;
                ViewUtils.setGone(_mDataBinding.countText);
                ViewUtils.setVisible(_mDataBinding.errorGroup);
                ViewUtils.setGone(_mDataBinding.lookupBar);

                ImageView _iv = _mDataBinding.searchIcon;
                Intrinsics.checkNotNullExpressionValue(_iv, "ivCloseLookup");
                ViewUtils.hideKeyboard(_iv);

                drugInstructionActivity.refreshGuideTip(1);
            } else if (id == _mDataBinding.backIcon.getId()) {
                // The back and menu icons only show guide tips 1 and 2.
                DrugInstructionActivity.showGuideTip(drugInstructionActivity, 1);
            } else if (id == _mDataBinding.menuIcon.getId()) {
                DrugInstructionActivity.showGuideTip(drugInstructionActivity, 2);
            }

            // Runs after every branch, and also for unmatched ids. An exception in an earlier step
            // skips it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
