/*
 * Wires a SettingHolder to six rows of the settings layout through one reusable
 * SettingClickHandler. setSettingHandler stores the holder, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the
 * lock. When either bit is set, it updates the shared listener and reattaches it, or null, to
 * every row. Clicks go to the holder and are then recorded with SensorsDataAutoTrackHelper.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.setting.SettingActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingBindingImpl extends SettingBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 7 to 11 are the id-mapped title bar and line views, slots 1 to 6 are the six clickable
    // rows, and slot 0 is the root, which gives mapBindings 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title_bar, 7);
    sViewsWithIds.put(R.id.v_line, 8);
    sViewsWithIds.put(R.id.v_line3, 9);
    sViewsWithIds.put(R.id.v_line1, 10);
    sViewsWithIds.put(R.id.v_line2, 11);
  }

  /**
   * Created on the first pass that has a non-null holder and reused afterwards; only its handler
   * field changes.
   */
  public SettingClickHandler mSettingHandlerOnClickListener;

  /**
   * Bit 0x1 comes from setSettingHandler and bit 0x2 from invalidateAll. The constructor replaces
   * the initial -1 with 0x2.
   */
  public long mDirtyFlags = -1L;

  public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. Bits set during the pass then schedule another pass
    // instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final SettingActivity.SettingHolder settingHandler = mSettingHandler;
    SettingClickHandler settingHandlerOnClickListener = null;

    // Example: setSettingHandler(h) leaves 0x1, and 0x1 & 0x3 is nonzero, so the listener's
    // handler becomes h. With a null holder the local stays null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (settingHandler != null) {
        if (mSettingHandlerOnClickListener == null) {
          mSettingHandlerOnClickListener = new SettingClickHandler();
        }

        mSettingHandlerOnClickListener.handler = settingHandler;
        settingHandlerOnClickListener = mSettingHandlerOnClickListener;
      }
    }
    // Uses the same mask as above, so every pass that refreshes the listener also reattaches it. A
    // null holder clears all six listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      this.aboutUsText.setOnClickListener(settingHandlerOnClickListener);
      this.loginText.setOnClickListener(settingHandlerOnClickListener);
      this.clearCacheText.setOnClickListener(settingHandlerOnClickListener);
      this.noticeText.setOnClickListener(settingHandlerOnClickListener);
      this.logoutText.setOnClickListener(settingHandlerOnClickListener);
      this.privacyText.setOnClickListener(settingHandlerOnClickListener);
    }
  }

  private SettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order for the rows is login 1, notice 2, clear cache 3, privacy 4, about us 5 and
    // logout 6. _localFieldCount is 0 because nothing is observed.
    super(bindingComponent, root, 0, (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[7],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2],
        (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[6],
        (android.widget.TextView) bindings[4], (android.view.View) bindings[8],
        (android.view.View) bindings[10], (android.view.View) bindings[11],
        (android.view.View) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the tags that mapBindings used to locate the six rows.
    this.aboutUsText.setTag(null);
    this.loginText.setTag(null);
    this.clearCacheText.setTag(null);
    this.noticeText.setTag(null);
    this.logoutText.setTag(null);
    this.privacyText.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first pass with bit 0x2. That pass attaches listeners even if no holder is set
    // yet, in which case they are null.
    invalidateAll();
  }

  /**
   * Marks bit 0x1 and requests a rebind. The row listeners change only when that pass runs, not
   * during this call.
   */
  @Override
  public void setSettingHandler(SettingActivity.SettingHolder SettingHandler) {
    this.mSettingHandler = SettingHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Returns true from construction until the first pass, and after any setter call until the next
   * pass.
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
   * Assigns 0x2 and drops any 0x1 bit. This changes nothing, because every check in
   * executeBindings uses 0x3, which covers both bits.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Nothing is registered for observation, so no field change ever marks a bit.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The id setSettingHandler reports to notifyPropertyChanged.
    if (4 == variableId) {
      setSettingHandler((SettingActivity.SettingHolder) variable);
      return true;
    }
    return false;
  }

  /**
   * Shared by all six rows. The holder can tell the rows apart by the View passed to onClick.
   */
  public static class SettingClickHandler implements View.OnClickListener {

    public SettingActivity.SettingHolder handler;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      // The holder runs before the click is recorded with SensorsDataAutoTrackHelper.
      handler.onClick(v);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }
}
