/*
 * Fills a journal card from a JournalItemData: title, periodical line, publish date, impact
 * factor, evidence level, clinical text and category. setJournalItem sets bit 1 and invalidateAll
 * sets bit 2. When either bit is set, executeBindings reads every field of the item, formats
 * strings through string resources and TextFormatter, and writes them to the views. Bits 4 and 8
 * record whether the clinical text is empty, and 0x10 and 0x20 whether the evidence grade is
 * empty. Those bits decide whether the data flag is checked for visibility. The data flag also
 * picks backgrounds and title styling through BindingAdapters.
 */
package home.databinding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;
import listeners.HtmlSpanUtil;

import cn.org.dalrifen.module_api.home.bean.JournalItemData;
import cn.org.dalrifen.module_home.R;

/**
 * 期刊item
 */
public class JournalItemBindingImpl extends JournalItemBinding{

    public long dirtyFlags = -1;

    public JournalItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots, the root card and seven text views. No id map is given, so all of them are
        // found through binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private JournalItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order passed to the base class: clinical 2, factor 6, level 5, periodical 3,
        // publish date 4, title 1, category 7.
        super(bindingComponent, view, 0,
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[7]);
        ((CardView) bindings[0]).setTag(null);
        this.clinicalView.setTag(null);
        this.factorView.setTag(null);
        this.levelView.setTag(null);
        this.periodicalView.setTag(null);
        this.publishDateView.setTag(null);
        this.titleView.setTag(null);
        this.categoryView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass runs with bit 2 set and so fills every view.
        invalidateAll();
    }

    @Override
    public void setJournalItem(JournalItemData journalItem) {
        this.journalItem = journalItem;
        synchronized (this) {
            // Bit 1 marks a new item; executeBindings treats it like bit 2 through the mask 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        boolean clinicalVisible = false;
        int factorViewDataFlag;
        int levelViewDataFlag;
        String journalItemImpactFactorIJournalItemGetImpactFactor = null;
        String journalItemPeriodicalNameIJournalItemGetPeriodicalName = null;
        Integer categoryViewDataFlag = null;
        String journalItemCategoryIJournalItemGetCategory = null;
        String journalItemPublishDateIJournalItemGetPublishDate = null;
        String factorViewTextJavaLangStringAppContextGetStringDatabindingCommonFormatJournalFactorJournalItemImpactFactor = null;
        String journalItemEvidenceGradeIJournalItemGetEvidenceGrade = null;
        String levelViewTextJavaLangStringAppContextGetStringDatabindingCommonFormatJournalLevelJournalItemEvidenceGrade = null;
        String periodicalViewTextPeriodicalViewRootAppTextTextFormatterFormatSubjectTitleJournalItemPeriodicalNameJournalItemSubjectArticleJournalItemDataFlag = null;
        String journalItemHtmlShortTitle = null;
        boolean clinicalVisibleRx = false;
        int clinicalViewDataFlag;
        String journalItemCategoryCnIJournalItemGetCategoryCn = null;
        String journalItemSubjectArticleIJournalItemGetSubjectArticle = null;
        String journalItemClinicalIJournalItemGetClinical = null;
        String categoryViewTextAppTextTextFormatterFormatJournalTypeJournalItemCategoryCnJournalItemCategoryJournalItemDataFlag = null;
        String publishDateViewTextAppTextTextFormatterFormatResourceTextDatabindingCommonFormatJournalPublishTimejournalItemPublishDate = null;
        String journalItemShowTitleIJournalItemGetShowTitle = null;

        synchronized (this) {
            // Taking and clearing the flags in one locked step lets a setJournalItem that races
            // with this pass raise bit 1 again and start another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local, so the whole pass works on one item even if setJournalItem runs
        // meanwhile.
        JournalItemData journalItem = this.journalItem;

        boolean levelViewTextAppContextGetStringDatabindingCommonFormatJournalLevelisNotEmpty = false;

        // With a null item every getter value and the data flag stay null. The resource ids below
        // are still assigned, so the formatted texts are built from null arguments.
        if ((dirty & 0x3L) != 0) {
            factorViewDataFlag = R.string.common_format_journal_factor;
            levelViewDataFlag = R.string.common_format_journal_level;
            // This id is handed to TextFormatter.formatResourceText further down together with the
            // publish date.
            clinicalViewDataFlag = R.string.common_format_journal_publish_time;

            if(journalItem != null){
                journalItemHtmlShortTitle = journalItem.getHtmlShortTitle();
                journalItemPeriodicalNameIJournalItemGetPeriodicalName = journalItem.getPeriodicalName();
                journalItemImpactFactorIJournalItemGetImpactFactor = journalItem.getImpactFactor();
                journalItemCategoryCnIJournalItemGetCategoryCn = journalItem.getCategoryCn();
                categoryViewDataFlag = journalItem.getDataFlag();
                journalItemSubjectArticleIJournalItemGetSubjectArticle = journalItem.getSubjectArticle();
                journalItemClinicalIJournalItemGetClinical = journalItem.getClinical();
                journalItemPublishDateIJournalItemGetPublishDate = journalItem.getPublishDate();
                journalItemShowTitleIJournalItemGetShowTitle = journalItem.getShowTitle();
                journalItemCategoryIJournalItemGetCategory = journalItem.getCategory();
                journalItemEvidenceGradeIJournalItemGetEvidenceGrade = journalItem.getEvidenceGrade();
            }

            // The impact factor is substituted into the factor format string through
            // Context.getString.
            factorViewTextJavaLangStringAppContextGetStringDatabindingCommonFormatJournalFactorJournalItemImpactFactor = getRoot().getContext().getString(factorViewDataFlag, journalItemImpactFactorIJournalItemGetImpactFactor);

            // The periodical line combines the periodical name, the subject article and the data
            // flag.
            periodicalViewTextPeriodicalViewRootAppTextTextFormatterFormatSubjectTitleJournalItemPeriodicalNameJournalItemSubjectArticleJournalItemDataFlag = TextFormatter.formatSubjectTitle(journalItemPeriodicalNameIJournalItemGetPeriodicalName, journalItemSubjectArticleIJournalItemGetSubjectArticle, categoryViewDataFlag);

            // Whether the clinical view shows starts from its text being non-empty. The data flag
            // gates it again below.
            clinicalVisible = TextFormatter.isNotEmpty(journalItemClinicalIJournalItemGetClinical);
            if ((dirty & 0x3L) != 0) {
                if (clinicalVisible) {
                    // Bit 8 means clinical text is present. Only with it, or with bit 0x20, is the
                    // data flag examined below.
                    dirty |= 8;
                } else {
                    dirty |= 4;
                }
            }

            publishDateViewTextAppTextTextFormatterFormatResourceTextDatabindingCommonFormatJournalPublishTimejournalItemPublishDate = TextFormatter.formatResourceText(clinicalViewDataFlag, journalItemPublishDateIJournalItemGetPublishDate);

            categoryViewTextAppTextTextFormatterFormatJournalTypeJournalItemCategoryCnJournalItemCategoryJournalItemDataFlag = TextFormatter.formatJournalType(journalItemCategoryCnIJournalItemGetCategoryCn, journalItemCategoryIJournalItemGetCategory, categoryViewDataFlag);

            if(TextFormatter.isNotEmpty(journalItemEvidenceGradeIJournalItemGetEvidenceGrade)){
                levelViewTextAppContextGetStringDatabindingCommonFormatJournalLevelisNotEmpty = true;
            }
            // The level text is formatted even for an empty grade; an empty grade only hides the
            // view.
            levelViewTextJavaLangStringAppContextGetStringDatabindingCommonFormatJournalLevelJournalItemEvidenceGrade = getRoot().getContext().getString(levelViewDataFlag, journalItemEvidenceGradeIJournalItemGetEvidenceGrade);

                if ((dirty & 0x3L) != 0) {
                    if(levelViewTextAppContextGetStringDatabindingCommonFormatJournalLevelisNotEmpty){
                        // Bit 0x20 records a non-empty evidence grade and 0x10 an empty one.
                        dirty |= 0x20;
                    }else{
                        dirty |= 0x10;
                    }
                }
        }

        boolean factorViewVisibility = false;
        boolean levelViewVisibility = false;
        // Mask 0x28 is bits 8 and 0x20, so this test passes only when the clinical text or the
        // evidence grade is non-empty. Otherwise factorViewVisibility stays false, and both
        // results that use it are false anyway.
        if ((dirty & 0x28L) != 0) {
            // safeUnbox maps a null data flag to 0, so only a flag of exactly 1 makes this false.
            factorViewVisibility = ViewDataBinding.safeUnbox(categoryViewDataFlag) != 1;
        }

        if ((dirty & 0x3L) != 0) {
            // Example: clinical text present with data flag 2 shows the clinical view. The same
            // text with flag 1, or empty text with any flag, hides it. The level view follows the
            // same rule with the evidence grade.
            clinicalVisibleRx = clinicalVisible ? (factorViewVisibility) : false;
            levelViewVisibility = levelViewTextAppContextGetStringDatabindingCommonFormatJournalLevelisNotEmpty ? (factorViewVisibility) : false;
        }

        if ((dirty & 0x3L) != 0) {
            // Html.fromHtml receives an empty string instead of a null clinical text.
            this.clinicalView.setText(Html.fromHtml(journalItemClinicalIJournalItemGetClinical == null ? "" : journalItemClinicalIJournalItemGetClinical));
            // AnalyticsTracker.toVisibility turns the boolean into the value passed to
            // setVisibility.
            this.clinicalView.setVisibility(AnalyticsTracker.toVisibility(clinicalVisibleRx));


            // Each of these views gets its background from the data flag, then its text.
            BindingAdapters.setPointBackground(this.factorView,categoryViewDataFlag);
            TextViewBindingAdapter.setText(this.factorView, factorViewTextJavaLangStringAppContextGetStringDatabindingCommonFormatJournalFactorJournalItemImpactFactor);

            BindingAdapters.setPointBackground(this.levelView,categoryViewDataFlag);
            TextViewBindingAdapter.setText(this.levelView, levelViewTextJavaLangStringAppContextGetStringDatabindingCommonFormatJournalLevelJournalItemEvidenceGrade);
            this.levelView.setVisibility(AnalyticsTracker.toVisibility(levelViewVisibility));

            BindingAdapters.setPointBackground(this.periodicalView,categoryViewDataFlag);
            TextViewBindingAdapter.setText(this.periodicalView, periodicalViewTextPeriodicalViewRootAppTextTextFormatterFormatSubjectTitleJournalItemPeriodicalNameJournalItemSubjectArticleJournalItemDataFlag);

            BindingAdapters.setPointBackground(this.publishDateView,categoryViewDataFlag);
            TextViewBindingAdapter.setText(this.publishDateView, publishDateViewTextAppTextTextFormatterFormatResourceTextDatabindingCommonFormatJournalPublishTimejournalItemPublishDate);

            // The title's color and text size are both chosen by the data flag.
            BindingAdapters.setTitleColor(this.titleView,categoryViewDataFlag);

            BindingAdapters.setTextSizeByType(this.titleView,categoryViewDataFlag);

            // A null short title stays marked empty, just like a zero-length one.
            boolean textViewNotifiedIsEmpty = true;
            if (journalItemHtmlShortTitle != null) {
                textViewNotifiedIsEmpty = journalItemHtmlShortTitle.length() == 0;
            }
            // A non-empty HTML short title wins and is parsed into styled text. Otherwise the
            // plain show title is used, with null written as an empty string.
            if (!(textViewNotifiedIsEmpty)) {
                TextView textView = this.titleView;
                CharSequence sourceString = HtmlSpanUtil.fromHtml(journalItemHtmlShortTitle);
                textView.setText(sourceString);
            } else {
                TextView textView2 = this.titleView;
                textView2.setText(journalItemShowTitleIJournalItemGetShowTitle == null ? "" : journalItemShowTitleIJournalItemGetShowTitle);
            }

            BindingAdapters.setPointBackground(this.categoryView,categoryViewDataFlag);
            TextViewBindingAdapter.setText(this.categoryView, categoryViewTextAppTextTextFormatterFormatJournalTypeJournalItemCategoryCnJournalItemCategoryJournalItemDataFlag);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setJournalItem((JournalItemData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass, including both visibility decisions.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // Returning false means no field of the item is observed. Edits made inside an item appear
        // only after setJournalItem or invalidateAll.
        return false;
    }

}
