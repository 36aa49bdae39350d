/*
 * Dispatches a view click to one of nine handlers, chosen by the kind set at construction. Each
 * handler casts the two stored objects to the types it expects. The handlers cover recycler item
 * clicks, tag clicks in a header adapter, an analytics-tracked click that navigates by URL,
 * opening an area picker, submitting a nickname, binding a new phone, checking a cancellation
 * code, resetting a search input and deleting a history entry. Every branch finishes by reporting
 * the click to the Sensors Data auto-track helper before returning.
 */
package app.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.drug.interaction2.InteractionListHeaderAdapter;
import app.message.AreaListLoadCoroutine;
import app.message.AreaTextUpdater;
import app.message.CityPickerDialog;
import app.message.ExchangePrizeViewModel;
import app.phonecode.CheckCodeCoroutineKt;
import app.router.RouteNavigator;
import app.search.result.SearchHistoryFragment;
import app.ui.util.CommonUtils;
import app.util.views.ViewUtils;

import kotlin.text.StringsKt;

import cn.org.dalrifen.lib_common.db.scan.ScanHistory;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_home.LogoBean;
import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.message.ExchangePrizeActivity;
import cn.org.dalrifen.module_mine.person.ModifyNameActivity;
import cn.org.dalrifen.module_mine.phone.BindNewPhoneParams;
import cn.org.dalrifen.module_mine.phone.ModifyMobileBindPhoneActivity;
import cn.org.dalrifen.module_mine.setting.AccountDestroyActivity;
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.util3.ResourceUtils;

import validation.InputValidator;

import home2.HomeFragment;


import mine.databinding.ModifyPhoneBinding2;
import mine.databinding.NameEditBaseBinding;
import mine.databinding.PhoneCodeBinding;

import mine.phone.ModifyPhoneViewModel;
import mine.phone.UpdateBindPhoneCoroutineKt;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import search.viewmodel.BaseSearchViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.phonecode.PhoneCodeViewModel;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int kind;
    /**
     * target and owner carry different types for each kind; a kind that does not match the stored
     * objects fails with a ClassCastException at the cast inside its case.
     */
    public final Object target;
    public final Object owner;

    /**
     * Nothing is checked here; the Kotlin null checks on target and owner only run when the view
     * is clicked.
     */
    public MultiClickListener(Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by case 6, as a 1/0 flag for whether a verification code was typed.
        int hasCode;
        // Used only by case 0, to hold the adapter's item click callback.
        Function2 clickListener;
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder2) this.target;
                BaseSimpleAdapter baseSimpleAdapter = (BaseSimpleAdapter) this.owner;
                Intrinsics.checkNotNullParameter(viewHolder, "$baseViewHolder");
                Intrinsics.checkNotNullParameter(baseSimpleAdapter, "this$0");
                // Positions of -1 mean the holder is not bound, so the callback is skipped, but
                // the click is still tracked below.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition > -1 && (clickListener = baseSimpleAdapter.getItemClickListener()) != null) {
                    // The position indexes the adapter's item list directly, so a holder at
                    // position 3 passes the item at getItems().get(3).
                    clickListener.invoke(adapterPosition, baseSimpleAdapter.getItems().get(adapterPosition));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                String tag = (String) this.target;
                InteractionListHeaderAdapter interactionListHeaderAdapter = (InteractionListHeaderAdapter) this.owner;
                Intrinsics.checkNotNullParameter(interactionListHeaderAdapter, "this$0");
                // A null tag skips the adapter's tag callback, as does a missing callback, but
                // both still reach the tracking call.
                if (tag != null) {
                    Function1 tagClick = interactionListHeaderAdapter.getOnTagClick();
                    if (tagClick != null) {
                        tagClick.invoke(tag);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                LogoBean logoBean = (LogoBean) this.target;
                String routeUrl = (String) this.owner;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(logoBean, "$b");
                Intrinsics.checkNotNullParameter(routeUrl, "$routeUrl");
                // The two entries are written into the bean's own map, so they remain on it and
                // are overwritten with the same values on each later click.
                Map<String, Object> sMap = logoBean.getSMap();
                if (sMap != null) {
                    sMap.put("tool_activeType", "点击");
                    sMap.put("tool_locationNum", -1);
                }
                // properties stays null when the bean has no map, and the event below is then
                // tracked with null properties.
                JSONObject properties = null;
                if (sMap != null) {
                    properties = new JSONObject();
                    if (!sMap.isEmpty()) {
                        for (Map.Entry<String, Object> entry : sMap.entrySet()) {
                            try {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                // org.json drops a key whose put value is null, so null values are
                                // sent as empty strings to keep every key in the event.
                                if (value == null) {
                                    value = "";
                                }
                                properties.put(key, value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The analytics event is recorded before navigation starts, so it is logged even
                // if routing by the URL leads elsewhere.
                SensorsDataAPI.sharedInstance().track("v1_tool_advertising", properties);
                RouteNavigator.shared.navigateByUrl(routeUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                ExchangePrizeActivity exchangePrizeActivity = (ExchangePrizeActivity) this.target;
                RoundTextView roundTextView = (RoundTextView) this.owner;
                int initialValue = ExchangePrizeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(exchangePrizeActivity, "this$0");
                Intrinsics.checkNotNullParameter(roundTextView, "$this_with");
                // The area list is only requested when the activity has no provinces yet, and the
                // request runs in a coroutine on the view model.
                if (exchangePrizeActivity.provinces.isEmpty()) {
                    ExchangePrizeViewModel viewModel = exchangePrizeActivity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.launchUI((scope, continuation) -> new AreaListLoadCoroutine(viewModel).load(continuation));
                }
                // The picker is built at once, with the province list as it stands at this moment
                // and the activity's saved selection, offset and retry values. The AreaTextUpdater
                // is bound to the tapped text view.
                new CityPickerDialog(exchangePrizeActivity, exchangePrizeActivity.provinces, exchangePrizeActivity.selectedIndex, exchangePrizeActivity.scrollOffset, exchangePrizeActivity.retryCount, new AreaTextUpdater(exchangePrizeActivity, roundTextView));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                NameEditBaseBinding nameEditBaseBinding = (NameEditBaseBinding) this.target;
                ModifyNameActivity modifyNameActivity = (ModifyNameActivity) this.owner;
                int defaultCode = ModifyNameActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(nameEditBaseBinding, "$this_with");
                Intrinsics.checkNotNullParameter(modifyNameActivity, "this$0");
                // The edit text is trimmed on both ends before checking, so "  Ann  " is sent as
                // "Ann".
                String name = StringsKt.trim((CharSequence) String.valueOf(nameEditBaseBinding.nameEdit.getText())).toString();
                // A blank name, for example one made only of spaces, sends nothing and gives no
                // feedback, but the click is still tracked.
                if (StringsKt.isBlank(name)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    modifyNameActivity.getViewModel().updateNickName(name);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                ModifyPhoneBinding2 modifyPhoneBinding2 = (ModifyPhoneBinding2) this.target;
                ModifyMobileBindPhoneActivity modifyMobileBindPhoneActivity = (ModifyMobileBindPhoneActivity) this.owner;
                int bindDefault = ModifyMobileBindPhoneActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(modifyPhoneBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(modifyMobileBindPhoneActivity, "this$0");
                // The agreement view must be selected. Otherwise a toast asks the user to accept
                // the policy, and no phone or code is read.
                if (!modifyPhoneBinding2.agreementView.isSelected()) {
                    ResourceUtils.showToastRes(R.string.common_please_select_agree_policy);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    ModifyPhoneViewModel viewModel2 = modifyMobileBindPhoneActivity.getViewModel();
                    TwoSizeEditText twoSizeEditText = modifyPhoneBinding2.phoneInput;
                    Intrinsics.checkNotNullExpressionValue(twoSizeEditText, "etPhone");
                    String trimmedText = CommonUtils.trimmedText(twoSizeEditText);
                    TwoSizeEditText twoSizeEditText2 = modifyPhoneBinding2.codeInput;
                    Intrinsics.checkNotNullExpressionValue(twoSizeEditText2, "etCode");
                    String trimmedText2 = ViewUtils.getTrimmedText(twoSizeEditText2);
                    // The old phone and old code come from the activity's params and stay null
                    // when no params were set; they are passed along as they are.
                    BindNewPhoneParams params = (BindNewPhoneParams) modifyMobileBindPhoneActivity.params;
                    String oldPhone = params != null ? params.getOldPhone() : null;
                    BindNewPhoneParams params2 = (BindNewPhoneParams) modifyMobileBindPhoneActivity.params;
                    String oldCode = params2 != null ? params2.getOldCode() : null;
                    Objects.requireNonNull(viewModel2);
                    InputValidator inputValidator = InputValidator.INSTANCE;
                    // Loading is shown and the update coroutine is launched only when both the new
                    // phone and the code pass InputValidator. Otherwise this handler does nothing
                    // more itself.
                    if (inputValidator.isValidPhone(trimmedText, true) && inputValidator.isValidCode(trimmedText2, true)) {
                        viewModel2.getUiState().showLoading();
                        viewModel2.launchUI((scope, continuation) -> UpdateBindPhoneCoroutineKt.updateBindPhone(viewModel2, trimmedText, trimmedText2, oldPhone, oldCode, (kotlin.coroutines.Continuation) continuation));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                PhoneCodeBinding phoneCodeBinding = (PhoneCodeBinding) this.target;
                AccountDestroyActivity accountDestroyActivity = (AccountDestroyActivity) this.owner;
                int destroyDefault = AccountDestroyActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(phoneCodeBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(accountDestroyActivity, "this$0");
                // Surrounding whitespace is removed first, so an input of "   " counts as empty
                // and leads to the hint toast.
                String code = StringsKt.trim((CharSequence) String.valueOf(phoneCodeBinding.etCode.getText())).toString();
                if (code.length() > 0) {
                    hasCode = 1;
                } else {
                    hasCode = 0;
                }
                if (hasCode != 0) {
                    PhoneCodeViewModel viewModel3 = accountDestroyActivity.getViewModel();
                    String phone = accountDestroyActivity.getPhone();
                    Objects.requireNonNull(viewModel3);
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    // The code is checked against the account's phone with the fixed purpose
                    // string "CANCELLATION", in a coroutine on the view model.
                    viewModel3.launchUI((scope, continuation) -> CheckCodeCoroutineKt.checkCodeCoroutine(viewModel3, phone, code, "CANCELLATION", (kotlin.coroutines.Continuation) continuation));
                } else {
                    ResourceUtils.showToastRes(R.string.common_edit_phone_code_hint);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                BaseSearchVMActivity baseSearchVMActivity = (BaseSearchVMActivity) this.target;
                EditText editText = (EditText) this.owner;
                int defaultType = BaseSearchVMActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseSearchVMActivity, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$etInput");
                // Steps run in order: focus the search, clear any existing text, make the input
                // visible (0 is View.VISIBLE), then open the soft keyboard on it.
                baseSearchVMActivity.focusSearchInput();
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
                editText.setVisibility(0);
                ViewUtils.showKeyboard(editText);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any kind other than 0 through 7 lands here and expects a history fragment plus
                // the history item that was tapped.
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) this.target;
                ScanHistory scanHistory = (ScanHistory) this.owner;
                Intrinsics.checkNotNullParameter(searchHistoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(scanHistory, "$item");
                int defaultPosition = SearchHistoryFragment.DEFAULT_POSITION;
                // Deletes the tapped history entry.
                searchHistoryFragment.getViewModel().deleteHistory(null, scanHistory);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
