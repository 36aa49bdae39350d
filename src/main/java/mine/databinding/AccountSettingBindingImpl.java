/*
 * Connects the account settings layout to a click handler and a view model through a dirty-bit
 * scheme. Setters and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches. loggedIn and nicknameLive are observed through updateRegistration slots 0 and 1,
 * and their change events arrive in onFieldChange. Clicks on four rows go through one shared
 * AccountClickHandler, while the WeChat text goes through mCallback10 to _internalCallbackOnClick;
 * both end at the current AccountSettingClickHandler.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.setting.AccountSettingActivity;

import account.settings.AccountSettingViewModel;

import app.databinding.TextFormatter;
import app.databinding.AnalyticsTracker;
import binding.TextViewBindings;
import callback.ClickCallback;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AccountSettingBindingImpl extends AccountSettingBinding implements
    ClickCallback.ClickCallbackListener {

  /**
   * Maps view ids without binding expressions to their slot in the array that mapBindings fills.
   * Slots 7 to 13 come from this table, slots 1 to 6 are the bound views, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title_bar, 7);
    sViewsWithIds.put(R.id.line1, 8);
    sViewsWithIds.put(R.id.tvPhone, 9);
    sViewsWithIds.put(R.id.tv_account_password, 10);
    sViewsWithIds.put(R.id.tv1, 11);
    sViewsWithIds.put(R.id.tv_account_bind_wechat, 12);
    sViewsWithIds.put(R.id.tv2, 13);
  }

  /**
   * Created lazily on the first pass that has a non-null handler, then reused. Each pass covering
   * the handler bit points its handler field at the current mAccountHandler.
   */
  public AccountClickHandler mAccountHandlerOnClickListener;

  /**
   * Assigned once in the constructor and attached to wechatText only on full rebinds (0x10). It
   * needs no reattaching when the handler changes, since _internalCallbackOnClick reads
   * mAccountHandler at click time.
   */
  public final View.OnClickListener mCallback10;

  // 0x1: loggedIn, 0x2: nicknameLive, 0x4: handler, 0x8: view model, 0x10: full rebind
  public long mDirtyFlags = -1L;

  public AccountSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and returns 14 slots, indexed by sViewsWithIds and by the bound
    // views' tags. The private constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter or observable change arriving mid-pass then sets
    // fresh bits for the next pass instead of being wiped by this one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final AccountSettingActivity.AccountSettingClickHandler accountHandler = mAccountHandler;
    final AccountSettingViewModel viewModel = mViewModel;
    AccountClickHandler accountHandlerOnClickListener = null;
    boolean loggedIn = false;
    String wechatBindText = null;
    String viewModelNicknameLiveGet = null;

    // 0x14 is the handler bit (0x4) plus full rebind (0x10), so the listener is refreshed only
    // then. With a null handler the local stays null, and the four rows below get no listener.
    if ((dirtyFlags & 0x14L) != 0) {
      if (accountHandler != null) {
        if (mAccountHandlerOnClickListener == null) {
          mAccountHandlerOnClickListener = new AccountClickHandler();
        }

        mAccountHandlerOnClickListener.handler = accountHandler;
        accountHandlerOnClickListener = mAccountHandlerOnClickListener;
      }
    }
    // 0x1b covers loggedIn, nicknameLive, view model and full rebind, so it gates both observable
    // reads below.
    if ((dirtyFlags & 0x1bL) != 0) {

      // 0x19 is loggedIn, view model and full rebind. Example: setViewModel alone leaves 0x8, and
      // 0x8 & 0x19 = 0x8, so a new view model re-reads loggedIn and re-registers on it.
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableBoolean viewModelLoggedIn = null;

        if (viewModel != null) {
          // read viewModel.loggedIn
          viewModelLoggedIn = viewModel.getLoggedIn();
        }
        // Registers this binding on the observable under local field id 0 and drops any earlier
        // registration, so later set calls reach onFieldChange case 0. A null observable only
        // unregisters, leaving loggedIn false.
        updateRegistration(0, viewModelLoggedIn);
        if (viewModelLoggedIn != null) {
          loggedIn = viewModelLoggedIn.get();
        }
        // Both strings are read from resources on every pass through this branch and handed,
        // together with loggedIn, to TextFormatter.chooseText; its result is applied further down.
        wechatBindText = TextFormatter
            .chooseText(
                loggedIn,
                wechatText.getResources().getString(R.string.mine_account_unbind),
                wechatText.getResources().getString(R.string.mine_account_click_bind));
      }
      // 0x1a is nicknameLive, view model and full rebind, so a loggedIn-only change (0x1) skips
      // this block.
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<String> nicknameLiveGet = null;

        if (viewModel != null) {
          // read viewModel.nicknameLive
          nicknameLiveGet = viewModel.getNicknameLive();
        }
        // Same pattern as slot 0, applied to the nickname. With no view model, or a null field,
        // the nickname stays null.
        updateRegistration(1, nicknameLiveGet);
        if (nicknameLiveGet != null) {
          // read viewModel.nicknameLive.get()
          viewModelNicknameLiveGet = ((java.lang.String) (nicknameLiveGet.get()));
        }
      }
    }
    // Attaches the listener, or null, to these four rows whenever the handler bit or full rebind
    // is set. wechatText is handled separately.
    if ((dirtyFlags & 0x14L) != 0) {
      this.destroyAccountText.setOnClickListener(accountHandlerOnClickListener);
      this.nicknameText.setOnClickListener(accountHandlerOnClickListener);
      this.modifyPhoneText.setOnClickListener(accountHandlerOnClickListener);
      this.modifyPasswordText.setOnClickListener(accountHandlerOnClickListener);
    }
    // Runs only on full rebind. The constructor's invalidateAll makes sure this happens on the
    // first pass.
    if ((dirtyFlags & 0x10L) != 0) {
      this.wechatText.setOnClickListener(mCallback10);
    }
    // Uses the same 0x19 mask as the read above, so wechatBindText and loggedIn here always come
    // from that read, never from their initial defaults.
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindings.setTextIfChanged(this.wechatText, wechatBindText);
      // accountInfoText gets its visibility from loggedIn here and its text from the nickname
      // below, under different masks.
      this.accountInfoText.setVisibility(AnalyticsTracker.toVisibility(loggedIn));
    }
    // Skipped when only loggedIn changed, so the account info text keeps its last nickname.
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindings.setTextIfChanged(this.accountInfoText, viewModelNicknameLiveGet);
    }
  }

  /**
   * The _localFieldCount of 2 matches the two observable slots used by updateRegistration.
   */
  private AccountSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot-to-parameter order matters. Slots 1 to 6 feed the nickname, modify phone, modify
    // password, WeChat, account info and destroy account texts; slots 7 to 13 feed the id-mapped
    // views.
    super(bindingComponent, root, 2, (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[7],
        (android.view.View) bindings[8], (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the tags that mapBindings used to locate the bound views.
    this.destroyAccountText.setTag(null);
    this.nicknameText.setTag(null);
    this.wechatText.setTag(null);
    this.modifyPhoneText.setTag(null);
    this.modifyPasswordText.setTag(null);
    this.accountInfoText.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.mCallback10 = new ClickCallback(this, 1);
    // Replaces the initial -1 with 0x10 and schedules the first pass. 0x10 matches every mask, so
    // that pass sets every bound view, including the WeChat callback.
    invalidateAll();
  }

  /**
   * Stores the handler and marks bit 0x4. notifyPropertyChanged(4) informs observers of this
   * binding, and requestRebind schedules the pass that rewires the four rows.
   */
  @Override
  public void setAccountHandler(
      AccountSettingActivity.AccountSettingClickHandler AccountHandler) {
    this.mAccountHandler = AccountHandler;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Works like setAccountHandler, with bit 0x8 and id 5. The resulting pass re-reads both
   * observables from the new view model and moves both registrations to it.
   */
  @Override
  public void setViewModel(AccountSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Returns true while any bit is waiting for a pass, including right after construction.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Assigns rather than ORs, so other bits are discarded. Nothing is lost, because 0x10 alone
   * matches every mask in executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * Routes change events by the slot passed to updateRegistration: 0 is loggedIn and 1 is
   * nicknameLive. Any other slot reports no change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelLoggedIn((androidx.databinding.ObservableBoolean) object,
            fieldId);
      case 1:
        return onChangeViewModelNicknameLive((androidx.databinding.ObservableField<java.lang.String>) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoggedIn(
      androidx.databinding.ObservableBoolean ViewModelLoggedIn, int fieldId) {
    // fieldId 0 is the whole-value change that ObservableBoolean.set reports. Returning true makes
    // the library request a rebind, which here carries bit 0x1.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelNicknameLive(
      androidx.databinding.ObservableField<java.lang.String> ViewModelNicknameLive, int fieldId) {
    // Marks 0x2 for the nickname; any other property id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids setAccountHandler and setViewModel report to notifyPropertyChanged.
    if (4 == variableId) {
      setAccountHandler((AccountSettingActivity.AccountSettingClickHandler) variable);
    } else if (5 == variableId) {
      setViewModel((AccountSettingViewModel) variable);
    } else {
      // Unknown ids return false, so the caller can tell the variable does not belong to this
      // layout.
      return false;
    }
    return true;
  }

  /**
   * mCallback10 (source id 1), the WeChat text: the handler's bind or unbind.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the handler at click time, so a handler set later takes effect without rebinding
    // wechatText. A null handler makes the click do nothing, and sourceId is not inspected.
    AccountSettingActivity.AccountSettingClickHandler accountHandler = mAccountHandler;
    if (accountHandler != null) {
      accountHandler.onWechatClick();
    }
  }

  /**
   * A single listener shared by four rows. The handler can tell the rows apart by the View it
   * receives.
   */
  public static class AccountClickHandler implements View.OnClickListener {

    public AccountSettingActivity.AccountSettingClickHandler handler;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      // The handler runs first; then the same view's click is recorded with
      // SensorsDataAutoTrackHelper.trackViewOnClick.
      handler.onClick(v);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }
}
