/*
 * Fills a journal search-result card from one JournalItemData: it styles the title and sets the
 * periodical, publish time, category, impact factor, evidence level and a clinical badge. setItem
 * stores the item and marks bit 0x1 dirty, and invalidateAll marks 0x2; either one queues
 * executeBindings. That pass snapshots and clears the flags under the lock, reads the item,
 * formats its strings and decides two visibilities. Bits 0x4 to 0x20 live only inside one pass and
 * record whether the clinical text and evidence grade are empty.
 */
package app.search.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;

import binding.TextViewBindings;

import cn.org.dalrifen.module_api.home.bean.JournalItemData;
import cn.org.dalrifen.module_search.R;

public class JournalItemBinding extends JournalItemBaseBinding {

  @Override
  public void setItem(JournalItemData item) {
    this.item = item;
    synchronized(this) {
      // OR-ing keeps any pending 0x2 from invalidateAll, so a full pass queued earlier still runs
      // with both bits set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public JournalItemBinding(DataBindingComponent bindingComponent, View root) {
    // No id table is passed, so the eight slots are filled only from the layout's binding tags;
    // the setTag(null) calls below clear those tags once the views are found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private JournalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[6],
        (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[1], (TextView) bindings[7]);
    ((CardView) bindings[0]).setTag(null);
    this.tvClinical.setTag(null);
    this.tvFactor.setTag(null);
    this.tvGrade.setTag(null);
    this.tvPeriodicals.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    this.tvType.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Copies and zeroes the flags under the lock, so a change made while the views update queues a
    // new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JournalItemData item = this.item;
    boolean dataFlagNotOne = true;
    java.lang.Integer itemGetDataFlag = null;
    java.lang.String itemGetSubjectTitle = null;
    java.lang.String itemGetPublishDate = null;
    java.lang.String itemGetCategoryCn = null;
    java.lang.String androidStringJournalFactorString = null;
    java.lang.String androidStringJournalLevelString = null;
    boolean isNotEmptyItemGetClinical = false;
    boolean isNotEmptyItemGetEvidenceGrade = false;
    boolean clinicalVisible = false;
    boolean levelVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {
      int androidStringCommonFormatJournalPublishTime = R.string.common_format_journal_publish_time;
      int androidStringCommonFormatJournalLevel = R.string.common_format_journal_level;
      int androidStringCommonFormatJournalFactor = R.string.common_format_journal_factor;
      java.lang.String periodicalName = null;
      java.lang.String itemGetImpactFactor = null;
      java.lang.String itemGetClinical = null;
      java.lang.String itemGetCategory = null;
      java.lang.String itemGetEvidenceGrade = null;

      // With a null item every value stays null, yet the formatting and view updates below still
      // run on those nulls.
      if (item != null) {
        // read item.periodicalName
        periodicalName = item.getPeriodicalName();
        // read item.impactFactor
        itemGetImpactFactor = item.getImpactFactor();
        // read item.categoryCn
        itemGetCategoryCn = item.getCategoryCn();
        // read item.dataFlag
        itemGetDataFlag = item.getDataFlag();
        // read item.subjectArticle
        itemGetSubjectTitle = item.getSubjectArticle();
        // read item.clinical
        itemGetClinical = item.getClinical();
        // read item.publishDate
        itemGetPublishDate = item.getPublishDate();
        // read item.category
        itemGetCategory = item.getCategory();
        // read item.evidenceGrade
        itemGetEvidenceGrade = item.getEvidenceGrade();
      }

      androidStringJournalFactorString = getRoot().getContext()
          .getString(androidStringCommonFormatJournalFactor, itemGetImpactFactor);
      itemGetSubjectTitle = TextFormatter.formatSubjectTitle(periodicalName, itemGetSubjectTitle, itemGetDataFlag);
      isNotEmptyItemGetClinical = TextFormatter.isNotEmpty(itemGetClinical);
      itemGetPublishDate = TextFormatter.formatResourceText(androidStringCommonFormatJournalPublishTime, itemGetPublishDate);
      itemGetCategoryCn = TextFormatter.formatJournalType(itemGetCategoryCn, itemGetCategory, itemGetDataFlag);
      Context context = getRoot().getContext();
      androidStringJournalLevelString = context.getString(androidStringCommonFormatJournalLevel, itemGetEvidenceGrade);
      isNotEmptyItemGetEvidenceGrade = TextFormatter.isNotEmpty(itemGetEvidenceGrade);
      // Bit 0x8 means the clinical text is non-empty and 0x4 that it is empty; the next block does
      // the same for the evidence grade with 0x20 and 0x10.
      if ((dirtyFlags & 0x3L) != 0) {
        if (isNotEmptyItemGetClinical) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (isNotEmptyItemGetEvidenceGrade) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }
    // the data flag is only read when one of the visibilities depends on it
    if ((dirtyFlags & 0x28L) == 0 || ViewDataBinding.safeUnbox(itemGetDataFlag) == 1) {
      // Example: clinical text present, grade empty and data flag 2 give flags 0x1|0x8|0x10 =
      // 0x19. Then 0x19 & 0x28 = 0x8 and safeUnbox(2) is 2, so dataFlagNotOne stays true. A null
      // data flag unboxes to 0 and also counts as not one.
      dataFlagNotOne = false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Each visibility is true only when its text is non-empty and the data flag is not 1; in the
      // example above, clinicalVisible is true and levelVisible stays false.
      clinicalVisible = isNotEmptyItemGetClinical ? dataFlagNotOne : false;
      if (isNotEmptyItemGetEvidenceGrade) {
        levelVisible = dataFlagNotOne;
      }
    }

    // Every view write sits behind the same 0x3 mask, so either bit reapplies all texts,
    // backgrounds and visibilities together.
    if ((dirtyFlags & 0x3L) != 0) {
        this.tvClinical.setVisibility(AnalyticsTracker.toVisibility(clinicalVisible));
        BindingAdapters.setPointBackground(this.tvFactor, itemGetDataFlag);
        TextViewBindings.setTextIfChanged(this.tvFactor, androidStringJournalFactorString);
        BindingAdapters.setPointBackground(this.tvGrade, itemGetDataFlag);
        TextViewBindings.setTextIfChanged(this.tvGrade, androidStringJournalLevelString);
        this.tvGrade.setVisibility(AnalyticsTracker.toVisibility(levelVisible));
        BindingAdapters.setPointBackground(this.tvPeriodicals, itemGetDataFlag);
        TextViewBindings.setTextIfChanged(this.tvPeriodicals, itemGetSubjectTitle);
        BindingAdapters.setPointBackground(this.tvTime, itemGetDataFlag);
        TextViewBindings.setTextIfChanged(this.tvTime, itemGetPublishDate);
        BindingAdapters.setTitleColor(this.tvTitle, itemGetDataFlag);
        BindingAdapters.setTextSizeByType(this.tvTitle, itemGetDataFlag);
        BindingAdapters.setPointBackground(this.tvType, itemGetDataFlag);
        TextViewBindings.setTextIfChanged(this.tvType, itemGetCategoryCn);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2, which the 0x3 mask treats like a new item, so the next pass recomputes
      // everything from the current item.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // item is the layout's only variable, id 1 (the id setItem notifies).
    if (variableId == 1) {
      // A null argument sets a null item; an object of another type fails this cast with
      // ClassCastException.
      setItem((JournalItemData) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
