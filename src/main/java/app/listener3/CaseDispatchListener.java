/*
 * Routes callbacks from several screens through one class: the constructor stores a kind number
 * and a target object, and each callback method switches on kind, casts target to the screen class
 * that branch expects, and acts on it. The callbacks cover list item clicks, pull-to-refresh,
 * load-more, PDF page changes, activity results and a Room transaction end. Any kind that no case
 * names falls into the default branch of the method that was called, so which screen class target
 * must be depends on both the kind and the callback. The class keeps no state besides these two
 * final fields.
 */
package app.listener3;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.journal.filter.JournalFilterDialog;
import app.log.SearchTrackInfo;
import app.log.SearchTracker;
import app.router.RouteNavigator;
import app.search.result.AllSearchFragment;
import app.search.result.BaseSearchListFragment;
import app.util2.JsonUtils;
import app.util2.ToolLog;
import callbacks.BaseFragment;
import callbacks.BaseFragment2;
import cn.org.dalrifen.lib_common.util.AllTypeBean;
import cn.org.dalrifen.module_api.drug.IDrugService;
import cn.org.dalrifen.module_api.drug.param.DrugParam;
import cn.org.dalrifen.module_api.drug.param.EvidenceParam;
import cn.org.dalrifen.module_api.formula.IFormulaService;
import cn.org.dalrifen.module_api.guide.IGuideService;
import cn.org.dalrifen.module_api.guide.params.GuideIntroductionParams;
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param;
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceUpdateListActivity;
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity;
import cn.org.dalrifen.module_formula.main.FormulaMainActivity;
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity;
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity;
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData;
import cn.org.dalrifen.module_home.news.DailyNewsActivity;
import cn.org.dalrifen.module_home.topic.bean.TopicListBean;
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity;
import cn.org.dalrifen.module_search.bean.BaseSearchResultBean;
import cn.org.dalrifen.module_search.bean.ResultTitleBean;
import cn.org.dalrifen.module_search.bean.drug.DrugResultBean;
import cn.org.dalrifen.module_search.bean.evidence.EvidenceResultBean;
import cn.org.dalrifen.module_search.bean.formula.FormulaResultBean;
import cn.org.dalrifen.module_search.bean.guide.GuideResultBean;

import guide.databinding.GuideDetailBinding;
import h5.web.H5Fragment2;
import home2.HomeFragment;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import mine.browse.BrowseListFragment;
import mine.browse.PushHistoryFragment;
import mine.browse.RecordSelectListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import search.viewmodel.BaseSearchViewModel;
import app.search.callback.SearchCallback;
import contract.SearchChildHost;
import router.ServiceRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each callback casts target to a different class per branch, so an instance only works for the
 * callbacks whose branch matches the object it was built with; any other pairing fails the cast
 * with ClassCastException.
 */
public final class CaseDispatchListener implements Function, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnPageChangeListener, ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the branch in every switch. A value no case lists takes the default branch, so kind
     * 0 in onItemClick treats target as an AllSearchFragment and in onLoadMore as a
     * PushHistoryFragment.
     */
    public final int kind;
    /**
     * The screen object the chosen branch acts on; it is cast again on each call, never checked in
     * advance.
     */
    public final Object target;

    /**
     * The argument order is (target, kind), the reverse of the field order above.
     */
    public CaseDispatchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Ignores both kind and obj. Target must be a RoomDatabase, its transaction is ended, and the
        // result is always null.
        RoomDatabase appDatabaseBase = (RoomDatabase) this.target;
        appDatabaseBase.endTransaction();
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Stays -1 when the adapter or its data is null, so the later i < itemCount test fails for
        // every non-negative position and the click does nothing.
        int itemCount = -1;
        // Stays null unless the fragment's listener supplies a view source, and is written to the
        // tracking bean either way.
        String viewSource = null;
        // Stays null when the fragment has no adapter or no data, and the fragment's onItemClick
        // still runs with that null.
        Object clickedItem = null;
        switch (this.kind) {
            case 1:
                BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                BaseQuickAdapter fragmentAdapter = baseFragment2.getAdapter();
                if (fragmentAdapter != null) {
                    List data = fragmentAdapter.getData();
                    if (data != null) {
                        // get(i) throws IndexOutOfBoundsException if the adapter's list is shorter
                        // than the clicked position.
                        clickedItem = data.get(i);
                    }
                }
                baseFragment2.onItemClick(i, clickedItem);
                return;
            case 9:
                JournalFilterDialog journalFilterDialog = (JournalFilterDialog) this.target;
                Intrinsics.checkNotNullParameter(journalFilterDialog, "this$0");
                // The first and last rows are never toggled: with five items, clicks at positions
                // 0 and 4 fall through to the return.
                if (i != adapter.getData().size() - 1 && i != 0) {
                    Object clicked = adapter.getData().get(i);
                    JournalTypeData journalTypeData = clicked instanceof JournalTypeData ? (JournalTypeData) clicked : null;
                    // A click on the only selected item is ignored, so at least one entry always
                    // stays selected. For example, with only position 3 selected, clicking 3
                    // changes nothing.
                    if (journalTypeData != null && (!journalTypeData.isSelected() || journalFilterDialog.getSelectedPositions().size() != 1)) {
                        // Positions above 1 toggle on their own. Position 1 is the only other case
                        // left after the checks above, and it takes the branch below, which clears
                        // every other selection.
                        if (i > 1) {
                            journalTypeData.setSelected(!journalTypeData.isSelected());
                            if (journalTypeData.isSelected()) {
                                journalFilterDialog.getSelectedPositions().add(Integer.valueOf(i));
                            } else {
                                journalFilterDialog.getSelectedPositions().remove(Integer.valueOf(i));
                            }
                            // Redraws only the clicked row rather than the whole list.
                            adapter.notifyItemRangeChanged(i, 1);
                            // Picking a specific type deselects the entry at position 1
                            Object firstItem = adapter.getItemOrNull(1);
                            JournalTypeData firstTypeData = firstItem instanceof JournalTypeData ? (JournalTypeData) firstItem : null;
                            if (firstTypeData != null && firstTypeData.isSelected()) {
                                firstTypeData.setSelected(false);
                                journalFilterDialog.getSelectedPositions().remove(Integer.valueOf(1));
                                adapter.notifyItemChanged(1);
                            }
                            return;
                        }
                        // Position 1 is turned on and each previously selected position is turned
                        // off and redrawn one by one.
                        journalTypeData.setSelected(true);
                        adapter.notifyItemChanged(1);
                        // The selected-position list is only read inside this loop and cleared
                        // after it ends, so it is never changed while being iterated.
                        for (Number number : journalFilterDialog.getSelectedPositions()) {
                            int intValue = number.intValue();
                            // Looks items up in the dialog's own item list by the stored
                            // positions, not in the adapter passed to this call.
                            Object positionItem = journalFilterDialog.getItems().get(intValue);
                            JournalTypeData selectedTypeData = positionItem instanceof JournalTypeData ? (JournalTypeData) positionItem : null;
                            if (selectedTypeData != null) {
                                selectedTypeData.setSelected(false);
                                adapter.notifyItemChanged(intValue);
                            }
                        }
                        journalFilterDialog.getSelectedPositions().clear();
                        // After this the selection holds exactly one entry, position 1.
                        journalFilterDialog.getSelectedPositions().add(Integer.valueOf(1));
                    }
                }
                return;
            case 11:
                TopicDetailActivity topicDetailActivity = (TopicDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(topicDetailActivity, "this$0");
                // The activity's detail list is indexed by the adapter position, so the two lists
                // must stay in the same order.
                Object topic = topicDetailActivity.getDetailList().get(i);
                Intrinsics.checkNotNullExpressionValue(topic, "detailList[position]");
                TopicListBean topicListBean = (TopicListBean) topic;
                // Rows of item type -1 neither send a tracking event nor navigate.
                if (topicListBean.getItemType() != -1) {
                    // The event label is the fixed prefix, then the catalog name, a '-', and the
                    // title.
                    StringBuilder sb = new StringBuilder();
                    sb.append("点击详情-");
                    sb.append(topicListBean.getCatalogName());
                    sb.append('-');
                    sb.append(topicListBean.getTitle());
                    topicDetailActivity.trackPageEvent(sb.toString());
                    RouteNavigator.shared.navigateByUrl(topicListBean.getRouteUrl());
                }
                return;
            case 12:
                BrowseListFragment browseListFragment = (BrowseListFragment) this.target;
                Intrinsics.checkNotNullParameter(browseListFragment, "this$0");
                AllTypeBean allTypeBean = browseListFragment.getItems().get(i);
                // In select mode a tap toggles the record's selection and reports it; outside it a
                // tap opens the record.
                if (browseListFragment.getInSelectMode()) {
                    allTypeBean.setSelect(!allTypeBean.isSelect());
                    BaseQuickAdapter selectAdapter = browseListFragment.getAdapter();
                    if (selectAdapter != null) {
                        // Redraws only the toggled row.
                        selectAdapter.notifyItemRangeChanged(i, 1);
                    }
                    RecordSelectListener recordSelectListener = browseListFragment.getListener();
                    if (recordSelectListener != null) {
                        // The listener receives the record id together with its new selected
                        // state.
                        recordSelectListener.onItemSelected(allTypeBean.getRecordId(), allTypeBean.isSelect());
                    }
                } else {
                    BaseQuickAdapter recordAdapter = browseListFragment.getAdapter();
                    // Move the opened record to the top of the list
                    if (recordAdapter != null && (i != 0 || browseListFragment.getPageSize() == 0)) {
                        AllTypeBean record = (AllTypeBean) recordAdapter.getData().get(i);
                        // When page size is 0, the moved record's time label is replaced with a
                        // fixed text.
                        if (browseListFragment.getPageSize() == 0) {
                            record.setRecordTime("今天");
                        }
                        // The record is removed before being inserted at 0, so the removal index
                        // is still correct. Positions between 0 and i all shift, which is why the
                        // whole list is redrawn.
                        recordAdapter.getData().remove(i);
                        recordAdapter.getData().add(0, record);
                        recordAdapter.notifyDataSetChanged();
                    }
                    // Navigation uses the bean read before the move; it is the same record that
                    // was moved.
                    RouteNavigator.shared.navigateByUrl(allTypeBean.getRouteUrl());
                }
                return;
            case 14:
                collect.BrowseListFragment collectListFragment = (collect.BrowseListFragment) this.target;
                Intrinsics.checkNotNullParameter(collectListFragment, "this$0");
                // isFirstLoad is set before delegating, so the list loads again when it is next
                // shown.
                collectListFragment.setFirstLoad(true);
                collectListFragment.onItemClick(i, collectListFragment.getDataList().get(i));
                return;
            default:
                // Handles every kind not named above, casting target to AllSearchFragment.
                AllSearchFragment allSearchFragment = (AllSearchFragment) this.target;
                int initialPage = AllSearchFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(allSearchFragment, "this$0");
                // A position of -1 is skipped.
                if (i != -1) {
                    BaseQuickAdapter searchAdapter = allSearchFragment.getAdapter();
                    if (searchAdapter != null) {
                        List results = searchAdapter.getData();
                        if (results != null) {
                            itemCount = results.size();
                        }
                    }
                    if (i < itemCount) {
                        BaseQuickAdapter resultAdapter = allSearchFragment.getAdapter();
                        if (resultAdapter != null) {
                            List resultList = resultAdapter.getData();
                            if (resultList != null) {
                                // Every item in the adapter's list must be a BaseSearchResultBean,
                                // or this cast throws.
                                BaseSearchResultBean baseSearchResultBean = (BaseSearchResultBean) resultList.get(i);
                                if (baseSearchResultBean != null) {
                                    // Drug, formula, guide and evidence results follow the same
                                    // steps: build a parameter object, open the detail page
                                    // through a routed service, then adjust the same object and
                                    // store it as a browse-history entry with a numeric type code
                                    // and a domain string.
                                    if (baseSearchResultBean instanceof DrugResultBean) {
                                        DrugResultBean drugResultBean = (DrugResultBean) baseSearchResultBean;
                                        DrugParam drugParam = new DrugParam(drugResultBean.getUuid(), drugResultBean.getLinkUrl(), drugResultBean.getShowName(), null, baseSearchResultBean.getBpViewSource());
                                        // The JSON is built before the link and view source are
                                        // changed below, so the detail page gets the original
                                        // values and the history entry gets the changed ones.
                                        String json = JsonUtils.toJson(drugParam);
                                        ServiceRouter.getInstance().getService(IDrugService.class).startActivity("/drug/drug_detail", json);
                                        drugParam.setLinkUrl(allSearchFragment.getSearchViewModel().normalizeSource(drugParam.getLinkUrl()));
                                        drugParam.setBpViewSource("搜索浏览记录");
                                        BaseSearchViewModel searchViewModel = allSearchFragment.getSearchViewModel();
                                        String showName = drugResultBean.getShowName();
                                        String uuid = drugResultBean.getUuid();
                                        // A null uuid is stored as an empty string. The entry uses
                                        // type code 2 with the domain "drug".
                                        searchViewModel.insertBrowseData(showName, 2, uuid == null ? "" : uuid, "drug", JsonUtils.toJson(drugParam));
                                    } else if (baseSearchResultBean instanceof FormulaResultBean) {
                                        FormulaResultBean formulaResultBean = (FormulaResultBean) baseSearchResultBean;
                                        FormulaH5Param formulaH5Param = new FormulaH5Param(formulaResultBean.getLinkUrl(), formulaResultBean.getTitle(), 1, baseSearchResultBean.getBpViewSource(), formulaResultBean.getUuid());
                                        FragmentActivity activity = allSearchFragment.getActivity();
                                        // Unlike the other result types, formulas are opened
                                        // through a service method that takes the fragment's
                                        // activity.
                                        ServiceRouter.getInstance().getService(IFormulaService.class).formulaDetail(activity, formulaH5Param);
                                        formulaH5Param.setLinkUrl(allSearchFragment.getSearchViewModel().normalizeSource(formulaH5Param.getLinkUrl()));
                                        formulaH5Param.setBpViewSource("搜索浏览记录");
                                        BaseSearchViewModel searchViewModel2 = allSearchFragment.getSearchViewModel();
                                        String title = formulaResultBean.getTitle();
                                        String uuid2 = formulaResultBean.getUuid();
                                        // The formula entry uses type code 3 and the domain
                                        // "formula", with a null uuid stored as an empty string.
                                        searchViewModel2.insertBrowseData(title, 3, uuid2 == null ? "" : uuid2, "formula", JsonUtils.toJson(formulaH5Param));
                                    } else if (baseSearchResultBean instanceof GuideResultBean) {
                                        GuideResultBean guideResultBean = (GuideResultBean) baseSearchResultBean;
                                        String guideUuid = guideResultBean.getUuid();
                                        // A null uuid becomes an empty string here, before the
                                        // parameters are serialized.
                                        GuideIntroductionParams guideIntroductionParams = new GuideIntroductionParams(guideUuid == null ? "" : guideUuid, guideResultBean.getLinkUrl(), null);
                                        String json2 = JsonUtils.toJson(guideIntroductionParams);
                                        ServiceRouter.getInstance().getService(IGuideService.class).startActivity("/guide/guide_intro", json2);
                                        // For guides only the link is normalized; the view source
                                        // is not replaced.
                                        guideIntroductionParams.setLinkUrl(allSearchFragment.getSearchViewModel().normalizeSource(guideIntroductionParams.getLinkUrl()));
                                        BaseSearchViewModel searchViewModel3 = allSearchFragment.getSearchViewModel();
                                        String title2 = guideResultBean.getTitle();
                                        String uuid3 = guideResultBean.getUuid();
                                        // The guide entry uses type code 1 and the domain "guide".
                                        searchViewModel3.insertBrowseData(title2, 1, uuid3 == null ? "" : uuid3, "guide", JsonUtils.toJson(guideIntroductionParams));
                                    } else if (baseSearchResultBean instanceof EvidenceResultBean) {
                                        EvidenceResultBean evidenceResultBean = (EvidenceResultBean) baseSearchResultBean;
                                        // The evidence id is passed as a string, built with
                                        // String.valueOf.
                                        EvidenceParam evidenceParam = new EvidenceParam(String.valueOf(evidenceResultBean.getEbmId()), evidenceResultBean.getName(), null, baseSearchResultBean.getBpViewSource());
                                        String json3 = JsonUtils.toJson(evidenceParam);
                                        // The evidence detail path is opened through the guide
                                        // service.
                                        ServiceRouter.getInstance().getService(IGuideService.class).startActivity("/drug/drug_evidence_detail", json3);
                                        evidenceParam.setBpViewSource("搜索浏览记录");
                                        // The evidence entry keeps its link as is, replaces only
                                        // the view source, and is stored with type code 4 and the
                                        // domain "ebm".
                                        allSearchFragment.getSearchViewModel().insertBrowseData(evidenceResultBean.getName(), 4, String.valueOf(evidenceResultBean.getEbmId()), "ebm", JsonUtils.toJson(evidenceParam));
                                    } else if (baseSearchResultBean instanceof ResultTitleBean) {
                                        // The host is the fragment holding the result tabs.
                                        SearchChildHost host = allSearchFragment.getParentFragment() instanceof SearchChildHost ? (SearchChildHost) allSearchFragment.getParentFragment() : null;
                                        if (host != null) {
                                            // Looks up the tab index for the title row's domain
                                            // and scrolls the host's pager to it.
                                            int tabIndexByDomain = host.findDomainIndex(((ResultTitleBean) baseSearchResultBean).getDomain());
                                            SearchChildHost host2 = host;
                                            if (host2 != null) {
                                                host2.scrollToPage(tabIndexByDomain);
                                            }
                                        }
                                    }
                                    // Tracking runs after any result type, including title rows,
                                    // but only when the bean carries a tracking object.
                                    SearchTrackInfo trackClickBean = baseSearchResultBean.getTrackClickBean();
                                    if (trackClickBean != null) {
                                        // Walk back to the section header (item type 0) above the clicked item
                                        int headerPosition = i;
                                        // The loop stops only at an item of type 0, so a section
                                        // header must sit at or above the clicked position. The
                                        // clicked row itself counts if it is a header.
                                        while (true) {
                                            BaseQuickAdapter headerAdapter = allSearchFragment.getAdapter();
                                            List headerList;
                                            BaseSearchResultBean headerBean;
                                            boolean isHeader;
                                            if (headerAdapter != null && (headerList = headerAdapter.getData()) != null
                                                    && (headerBean = (BaseSearchResultBean) headerList.get(headerPosition)) != null
                                                    && headerBean.getItemType() == 0) {
                                                isHeader = true;
                                            } else {
                                                isHeader = false;
                                            }
                                            if (isHeader) {
                                                break;
                                            }
                                            headerPosition--;
                                        }
                                        // The search type is chosen from the tab type: "drug" and
                                        // "ebm" each get their own label, and any other value,
                                        // including null, gets the all-search label.
                                        String tabType = allSearchFragment.getTabType();
                                        trackClickBean.setSearchType(Intrinsics.areEqual(tabType, "drug") ? "药品搜索tab" : Intrinsics.areEqual(tabType, "ebm") ? "循证用药搜索tab" : "全部搜索tab");
                                        trackClickBean.setSearchWord(allSearchFragment.getSearchWord());
                                        SearchCallback searchCallback = allSearchFragment.getListener();
                                        if (searchCallback != null) {
                                            viewSource = searchCallback.getViewSource();
                                        }
                                        trackClickBean.setViewSource(viewSource);
                                        // The position is reported relative to the section header.
                                        // For example, with the header at 4 and a click at 6, it
                                        // sends 2.
                                        SearchTracker.INSTANCE.trackClickSearchResult(trackClickBean, i - headerPosition);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kinds 2, 3 and 10 ask their activity's view model to refresh. Any other kind treats
        // target as a BaseSearchListFragment.
        switch (this.kind) {
            case 2:
                EvidenceUpdateListActivity evidenceUpdateListActivity = (EvidenceUpdateListActivity) this.target;
                Intrinsics.checkNotNullParameter(evidenceUpdateListActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                evidenceUpdateListActivity.getViewModel().refresh();
                return;
            case 3:
                GlobalNewDrugMainActivity globalNewDrugMainActivity = (GlobalNewDrugMainActivity) this.target;
                int defaultPage = GlobalNewDrugMainActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(globalNewDrugMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                globalNewDrugMainActivity.getViewModel().refresh();
                return;
            case 10:
                DailyNewsActivity dailyNewsActivity = (DailyNewsActivity) this.target;
                int defaultPageIndex = DailyNewsActivity.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(dailyNewsActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                dailyNewsActivity.getNewsViewModel().refresh();
                return;
            default:
                BaseSearchListFragment baseSearchListFragment = (BaseSearchListFragment) this.target;
                int initialState = BaseSearchListFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(baseSearchListFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // A refresh starts again from the first page.
                baseSearchListFragment.setPageNum(1);
                // The page number is reset before loading, so the loaded page is the first one.
                baseSearchListFragment.loadPage(0);
                return;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kind 4 hands load-more to the formula activity. Every other kind treats target as a
        // PushHistoryFragment.
        switch (this.kind) {
            case 4:
                FormulaMainActivity formulaMainActivity = (FormulaMainActivity) this.target;
                int defaultIndex = FormulaMainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(formulaMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                formulaMainActivity.onLoadingAction(0);
                return;
            default:
                PushHistoryFragment pushHistoryFragment = (PushHistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(pushHistoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // Load more keeps lastId, so the request continues after the last shown record.
                pushHistoryFragment.loadPage(0);
                return;
        }
    }

    @Override
    public void onPageChanged(int progress, int secondaryValue) {
        // Ignores kind: target must always be a GuideDetailActivity. Only the first argument is
        // used, and it is copied onto the seek bar.
        GuideDetailActivity guideDetailActivity = (GuideDetailActivity) this.target;
        Intrinsics.checkNotNullParameter(guideDetailActivity, "this$0");
        ViewDataBinding viewDataBinding = guideDetailActivity.getMBinding();
        // checkNotNull throws NullPointerException if the binding is not yet set.
        Intrinsics.checkNotNull(viewDataBinding);
        ((GuideDetailBinding) viewDataBinding).seekBar.setProgress(progress);
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        // The one counter is shared by the clip-data loop in case 7 and the column comparison in
        // the default branch; each call runs only one of them.
        int index = 0;
        // Starts as true, so a size mismatch or an early uuid mismatch leaves the column order
        // marked as changed.
        boolean changed = true;
        switch (this.kind) {
            case 6:
                GuideIntroductionActivity guideIntroductionActivity = (GuideIntroductionActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(guideIntroductionActivity, "this$0");
                // -1 is Activity.RESULT_OK. Any other result leaves the collected state as it was.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // The extra defaults to false when it is absent.
                        guideIntroductionActivity.getViewModel().getCollectedState().set(data.getBooleanExtra("var1", false));
                    }
                }
                return;
            case 7:
                H5Fragment2 h5Fragment2 = (H5Fragment2) this.target;
                ActivityResult chooserResult = (ActivityResult) obj;
                int noFlag = H5Fragment2.NO_FLAG;
                Intrinsics.checkNotNullParameter(h5Fragment2, "this$0");
                // A cancelled or failed result still answers the chooser, with an empty array.
                if (chooserResult.getResultCode() != -1) {
                    h5Fragment2.sendFileChooserResult(new Uri[0]);
                    return;
                }
                Intent resultIntent = chooserResult.getData();
                Uri singleUri = resultIntent != null ? resultIntent.getData() : null;
                ClipData clipData = resultIntent != null ? resultIntent.getClipData() : null;
                Uri[] uriArr = new Uri[0];
                // Sources are tried in order: a single data Uri, then clip data with one Uri per
                // item, then the camera photo path. The first one present wins.
                if (singleUri != null) {
                    uriArr = new Uri[]{singleUri};
                } else if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    uriArr = new Uri[itemCount];
                    while (index < itemCount) {
                        Uri uri = clipData.getItemAt(index).getUri();
                        // An item without a Uri makes this check throw.
                        Intrinsics.checkNotNullExpressionValue(uri, "multiple.getItemAt(i).uri");
                        uriArr[index] = uri;
                        index++;
                    }
                } else if (h5Fragment2.photoPath.length() > 0) {
                    // Fall back to the photo taken with the camera
                    File file = new File(h5Fragment2.photoPath);
                    // The path is cleared before the file check, so a stored photo path is used at
                    // most once. If the file is missing, the result stays empty.
                    h5Fragment2.photoPath = "";
                    if (file.exists()) {
                        uriArr = new Uri[]{Uri.fromFile(file)};
                    }
                }
                // Called on every RESULT_OK path, with an empty array when no source produced a
                // Uri.
                h5Fragment2.sendFileChooserResult(uriArr);
                return;
            default:
                // Handles every kind other than 6 and 7, treating target as a HomeFragment.
                HomeFragment homeFragment = (HomeFragment) this.target;
                ActivityResult columnResult = (ActivityResult) obj;
                int homeDefaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ToolLog.logDebug("activityResult: " + columnResult.getResultCode() + "----" + columnResult);
                // Only result code 10001 is handled; any other code is logged and ignored.
                if (columnResult.getResultCode() == 10001) {
                    Intent columnIntent = columnResult.getData();
                    if (columnIntent != null) {
                        ArrayList<HomeColumnBean> parcelableArrayListExtra = columnIntent.getParcelableArrayListExtra("var1");
                        // Lists with one or zero columns are ignored, just like a missing list.
                        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 1) {
                            boolean sizeChanged = false;
                            if (homeFragment.getMenuItems().size() != parcelableArrayListExtra.size()) {
                                sizeChanged = true;
                            }
                            // The column order changed if the size differs or any uuid differs at the same position
                            if (!sizeChanged) {
                                int size = parcelableArrayListExtra.size();
                                // Stops at the first position whose config uuid differs, leaving
                                // changed true. Reaching the end sets it to false. For example,
                                // [a,b,c] against [a,c,b] differs at index 1, so the order counts
                                // as changed.
                                while (true) {
                                    if (index < size) {
                                        if (!Intrinsics.areEqual(((HomeColumnBean) homeFragment.getMenuItems().get(index)).getConfigUuid(), ((HomeColumnBean) parcelableArrayListExtra.get(index)).getConfigUuid())) {
                                            break;
                                        }
                                        index++;
                                    } else {
                                        changed = false;
                                        break;
                                    }
                                }
                            }
                            // The flag is written on every accepted result, so an unchanged order
                            // clears a flag set earlier.
                            homeFragment.getViewModel().setReorderFlag(changed);
                            if (changed) {
                                // The fragment's menu list is replaced only when the order
                                // changed.
                                homeFragment.getMenuItems().clear();
                                homeFragment.getMenuItems().addAll(parcelableArrayListExtra);
                            }
                            // The adapter always receives the returned list, whether or not it
                            // changed.
                            homeFragment.getMenuAdapter().setItems(parcelableArrayListExtra);
                        }
                    }
                }
                return;
        }
    }
}
