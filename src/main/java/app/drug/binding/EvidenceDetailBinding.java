/*
 * Declares the view fields and the two variables of the evidence detail binding. The view model's
 * observable flags drive the catalogue, page-arrow and collect views, and the click handler is
 * wrapped by the implementation into one listener for the clickable views. The constructor
 * receives every view pulled out of the layout, in the order of the implementation's slots, but
 * keeps fields only for the views callers work with.
 */
package app.drug.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.MyDrawerLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity;
import drug.evidence.EvidenceDetailViewModel;

public abstract class EvidenceDetailBinding extends ViewDataBinding {
	public final EditText etLookup;
	/**
	 * Each ConstraintLayout Group switches the visibility of its referenced views together; no
	 * binding expression here changes them.
	 */
	public final Group groupCatalogueTip;
	public final Group groupLookup;
	public final Group groupLookupTip;
	public final Group groupMenu;
	public final ImageView ivCatalogueTab;
	public final ImageView ivCloseLookup;
	public final ImageView ivClearLookup;
	public final ImageView ivLookupTab;
	public final ImageView ivPrevPage;
	public final ImageView ivNextPage;
	public final FrameLayout layoutContain;
	public final MyDrawerLayout layoutDrawer;
	public final BaseTitleView layoutTitleBar;
	public final RecyclerView rvCatalogList;
	public final TextView tvCatalogue;
	public final TextView tvCollect;
	public final TextView tvEvidenceEname;
	public final TextView tvEvidenceName;
	public final TextView tvSearch;
	public final TextView tvSearchNumber;
	public final TextView tvShare;
	/**
	 * Set through setViewModel; its ObservableBoolean flags are registered during executeBindings,
	 * so later changes to them trigger rebinds.
	 */
	public EvidenceDetailViewModel mViewModel;
	/**
	 * Set through setClickHandler; each click on a bound view is forwarded to its onClick.
	 */
	public EvidenceDetailActivity.ClickHandler mClickHandler;

	/**
	 * Views such as ivCatalogueTipClose, layoutContent, the two tip texts, tvLookupBg and the v*
	 * views are accepted here without a matching field, so callers cannot reach them through this
	 * binding.
	 */
	public EvidenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
		, EditText etLookup
		, Group groupCatalogueTip
		, Group groupLookup
		, Group groupLookupTip
		, Group groupMenu
		, ImageView ivCatalogueTab
		, ImageView ivCatalogueTipClose
		, ImageView ivCloseLookup
		, ImageView ivClearLookup
		, ImageView ivLookupTab
		, ImageView ivLookupTipClose
		, ImageView ivPrevPage
		, ImageView ivNextPage
		, FrameLayout layoutContain
		, LinearLayout layoutContent
		, MyDrawerLayout layoutDrawer
		, BaseTitleView layoutTitleBar
		, RecyclerView rvCatalogList
		, TextView tvCatalogue
		, TextView tvCatalogueTip
		, TextView tvCollect
		, TextView tvEvidenceEname
		, TextView tvEvidenceName
		, TextView tvSearch
		, RoundTextView tvLookupBg
		, TextView tvLookupTip
		, TextView tvSearchNumber
		, TextView tvShare
		, View vBottom
		, View vCollection
		, View vFind
		, View vLine
	) {
		// _localFieldCount sizes the slots for watched observables; the implementation passes 4,
		// one per ObservableBoolean it tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.etLookup = etLookup;
		this.groupCatalogueTip = groupCatalogueTip;
		this.groupLookup = groupLookup;
		this.groupLookupTip = groupLookupTip;
		this.groupMenu = groupMenu;
		this.ivCatalogueTab = ivCatalogueTab;
		this.ivCloseLookup = ivCloseLookup;
		this.ivClearLookup = ivClearLookup;
		this.ivLookupTab = ivLookupTab;
		this.ivPrevPage = ivPrevPage;
		this.ivNextPage = ivNextPage;
		this.layoutContain = layoutContain;
		this.layoutDrawer = layoutDrawer;
		this.layoutTitleBar = layoutTitleBar;
		this.rvCatalogList = rvCatalogList;
		this.tvCatalogue = tvCatalogue;
		this.tvCollect = tvCollect;
		this.tvEvidenceEname = tvEvidenceEname;
		this.tvEvidenceName = tvEvidenceName;
		this.tvSearch = tvSearch;
		this.tvSearchNumber = tvSearchNumber;
		this.tvShare = tvShare;
	}

	/**
	 * Implementations store the value, set a dirty bit and request a rebind; the views change only
	 * on the next executeBindings.
	 */
	public abstract void setClickHandler(EvidenceDetailActivity.ClickHandler clickHandler);

	public abstract void setViewModel(EvidenceDetailViewModel viewModel);

}
