/*
 * Routes one click handler to one of nine screen-specific actions, chosen by kind, which is fixed
 * at construction. target and extra carry the two objects each action needs. Each branch casts
 * them to its own types, so a wrong pairing of kind and objects fails with a ClassCastException
 * only when the view is clicked. Branches read input from bindings, show a toast when validation
 * fails, and otherwise hand work to a view model, usually by launching a coroutine. Every path,
 * early returns included, ends by reporting the click to SensorsDataAutoTrackHelper.
 */
package app.drug.interaction2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.text.StringsKt;

import cn.org.dalrifen.lib_common.db.scan.ScanHistory;
import cn.org.dalrifen.lib_common.db.user.UserBean;
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.module_api.mine.MineService;
import cn.org.dalrifen.module_login.R;
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordToInputOriginPassWordActivity;
import cn.org.dalrifen.module_mine.message.ExchangePrizeActivity;
import cn.org.dalrifen.module_mine.message.ExchangePrizeParams;
import cn.org.dalrifen.module_mine.message.MessageActivity;
import cn.org.dalrifen.module_mine.message.MessageBean;
import cn.org.dalrifen.module_mine.person.MailboxSettingActivity;
import cn.org.dalrifen.module_mine.phone.ModifyMobileBindPhoneActivity;
import cn.org.dalrifen.module_mine.phone.ModifyMobileGetCodeActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.CommonUtils;
import app.util.views.ViewUtils;
import app.adapter.BaseViewHolder2;
import literature.list.PeriodicalListAdapter;
import app.message.ExchangePrizeViewModel;
import app.message.MessageListViewModel;
import app.message.ReadMessageCoroutine;
import app.message.SubmitPrizeLoadCoroutine;
import app.search.result.MainSearchHistoryFragment;
import app.binding.TitleInputBaseBinding;
import mine.databinding.AbstractMailboxBinding;
import mine.databinding.EditTitleBinding;
import mine.databinding.ModifyPhoneBinding;
import mine.databinding.ModifyPhoneBinding2;
import mine.phone.CheckCodeCoroutineKt;
import mine.phone.GetCodeCoroutine;
import mine.phone.ModifyPhoneViewModel;
import newpassword.NewPasswordViewModel;

import app.util3.ResourceUtils;
import search.viewmodel.BaseSearchViewModel;
import router.ServiceRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * First captured object. Its type depends on kind, for example the adapter for kind 0 or the
     * binding for kinds 5 and 6.
     */
    public final Object target;
    /**
     * Second captured object, cast by each branch to the type that branch expects, such as a view
     * holder, a binding or a ScanHistory item.
     */
    public final Object extra;
    // Selects which click action this listener performs.
    public final int kind;

    @Override
    public final void onClick(View view) {
        // i is reset to 0 on each click. Kinds 2 and 6 use it as a flag set to 1 for empty input,
        // and kind 4 uses it as a running item index.
        int i = 0;
        switch (kind) {
            // Kind 0 passes the holder's adapter position, read at click time, to the adapter's
            // name callback if one is set.
            case 0:
                InteractionNameAdapter adapter = (InteractionNameAdapter) target;
                BaseViewHolder holder = (BaseViewHolder) extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Function1 function1 = adapter.onNameClick;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(holder.getAdapterPosition()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                BaseViewHolder2 viewHolder = (BaseViewHolder2) target;
                PeriodicalListAdapter this$0_2 = (PeriodicalListAdapter) extra;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(this$0_2, "this$0");
                int pos = viewHolder.getAdapterPosition();
                // getAdapterPosition returns -1 when the holder is no longer bound, and this check
                // keeps getItems().get(-1) from throwing.
                if (pos > -1) {
                    Function2 function2 = this$0_2.onItemClick;
                    if (function2 != null) {
                        function2.invoke(Integer.valueOf(pos), this$0_2.getItems().get(pos));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Kind 2 stores the typed original password on the activity. Empty input shows a hint
            // toast; anything else goes to checkPassword.
            case 2:
                NewPasswordToInputOriginPassWordActivity this$0 = (NewPasswordToInputOriginPassWordActivity) target;
                TitleInputBaseBinding $this$with = (TitleInputBaseBinding) extra;
                int noValue = NewPasswordToInputOriginPassWordActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($this$with, "$this_with");
                this$0.originPassword = String.valueOf($this$with.passwordInput.getText());
                if (this$0.originPassword.length() == 0) {
                    i = 1;
                }
                if (i != 0) {
                    ResourceUtils.showToastRes(R.string.login_hint_input_password);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                NewPasswordViewModel viewModel = this$0.getViewModel();
                String str = this$0.originPassword;
                // originPassword was just assigned from String.valueOf, which never returns null,
                // so this check holds.
                Intrinsics.checkNotNull(str);
                viewModel.checkPassword(str);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Kind 3 first checks for an expired exchange, exchangeStatus 1, and stops there. If
            // receiveAwardStatus is 0 it submits the prize form. Any other receiveAwardStatus,
            // null included, opens the feedback route through MineService.
            case 3:
                ExchangePrizeActivity this$02 = (ExchangePrizeActivity) target;
                ModifyPhoneBinding $this$apply = (ModifyPhoneBinding) extra;
                int initialValue = ExchangePrizeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
                Integer exchangeStatus = this$02.exchangeStatus;
                // These boxed statuses may be null, and a null value never matches here, so the
                // code falls through to the next check.
                if (exchangeStatus != null && exchangeStatus.intValue() == 1) {
                    ResourceUtils.showToastRes(cn.org.dalrifen.module_mine.R.string.mine_exchange_expire_tip);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Integer num2 = this$02.receiveAwardStatus;
                if (num2 != null && num2.intValue() == 0) {
                    $this$apply.phoneHintText.setEnabled(false);
                    Integer prizeType = this$02.prizeType;
                    // Only prizeType 2 requires a valid email from newPasswordEdit; every other
                    // type skips this check.
                    if (prizeType != null && prizeType.intValue() == 2) {
                        RoundEditText newPasswordEdit = $this$apply.newPasswordEdit;
                        Intrinsics.checkNotNullExpressionValue(newPasswordEdit, "etEmailName");
                        String trimmedText = ViewUtils.getTrimmedText(newPasswordEdit);
                        if (!CommonUtils.isValidEmail(trimmedText)) {
                            ResourceUtils.showToastRes(cn.org.dalrifen.module_mine.R.string.mine_input_mailbox_error_hint);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                    ExchangePrizeViewModel viewModel2 = this$02.getViewModel();
                    RoundEditText passwordEdit = $this$apply.passwordEdit;
                    Intrinsics.checkNotNullExpressionValue(passwordEdit, "etDetailAddress");
                    String trimmedText2 = ViewUtils.getTrimmedText(passwordEdit);
                    Integer currentPrizeType = this$02.prizeType;
                    RoundEditText phoneEdit = null;
                    // prizeType 1 reads the consignee from codeEdit. Any other value, null
                    // included, reads it from phoneEdit.
                    if (currentPrizeType != null && currentPrizeType.intValue() == 1) {
                        RoundEditText codeEdit = $this$apply.codeEdit;
                        Intrinsics.checkNotNullExpressionValue(codeEdit, "etConsignee2");
                        phoneEdit = codeEdit;
                    } else {
                        RoundEditText phoneEdit2 = $this$apply.phoneEdit;
                        Intrinsics.checkNotNullExpressionValue(phoneEdit2, "etConsignee");
                        phoneEdit = phoneEdit2;
                    }
                    String trimmedText3 = ViewUtils.getTrimmedText(phoneEdit);
                    RoundEditText newPasswordEdit2 = $this$apply.newPasswordEdit;
                    Intrinsics.checkNotNullExpressionValue(newPasswordEdit2, "etEmailName");
                    String trimmedText4 = ViewUtils.getTrimmedText(newPasswordEdit2);
                    // When params is null, the submission goes out with a null typeId and is not
                    // refused.
                    ExchangePrizeParams params = (ExchangePrizeParams) this$02.params;
                    String typeId = params != null ? params.getTypeId() : null;
                    RoundEditText confirmPasswordEdit = $this$apply.confirmPasswordEdit;
                    Intrinsics.checkNotNullExpressionValue(confirmPasswordEdit, "etPhone");
                    String trimmedText5 = ViewUtils.getTrimmedText(confirmPasswordEdit);
                    String text = $this$apply.loginButton.getText().toString();
                    // Arguments in order: the address text, the consignee text, the email text,
                    // typeId, the phone text and the loginButton label.
                    SubmitPrizeLoadCoroutine coroutine2 = new SubmitPrizeLoadCoroutine(viewModel2, trimmedText2, trimmedText3, trimmedText4, typeId, trimmedText5, text);
                    // The loading state is shown before launch, so the UI shows the pending
                    // request at once.
                    viewModel2.getUiState().showLoading();
                    viewModel2.launchUI((scope, continuation) -> coroutine2.load(continuation));
                } else {
                    ServiceRouter.getInstance().getService(MineService.class).startActivity("/mine/mine_opinion_feedback", null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Kind 4 marks each unread message as read locally, launches ReadMessageCoroutine with
            // 1 and 0L, and then hides the TextView passed as extra.
            case 4:
                MessageActivity this$03 = (MessageActivity) target;
                TextView $this$with2 = (TextView) extra;
                int firstIndex = MessageActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter($this$with2, "$this_with");
                for (Object next : this$03.getAdapter().getItems()) {
                    int nextIndex = i + 1;
                    // i becomes negative only if the index overflows int, and in that case the
                    // loop stops with an exception.
                    if (i < 0) {
                        ResourceUtils.throwIndexOverflow();
                        throw null;
                    }
                    MessageBean $this$forEachIndexed$iv = (MessageBean) next;
                    if ($this$forEachIndexed$iv.isRead() == 0) {
                        $this$forEachIndexed$iv.setRead(1);
                        // Only changed rows are notified. For read flags [1, 0, 0], rows 1 and 2
                        // rebind.
                        this$03.getAdapter().notifyItemChanged(i);
                    }
                    i = nextIndex;
                }
                MessageListViewModel viewModel3 = this$03.getViewModel();
                ReadMessageCoroutine coroutine3 = new ReadMessageCoroutine(viewModel3, 1, 0L);
                viewModel3.getClass();
                viewModel3.launchUI(coroutine3);
                ViewUtils.setGone($this$with2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Kind 5 trims the mailbox input. An empty value does nothing beyond tracking the
            // click. A valid address goes to updateEmail, and an invalid one shows an error toast.
            case 5:
                AbstractMailboxBinding $this$with3 = (AbstractMailboxBinding) target;
                MailboxSettingActivity this$04 = (MailboxSettingActivity) extra;
                int defaultCode = MailboxSettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter($this$with3, "$this_with");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                String mail = StringsKt.trim(String.valueOf($this$with3.editText.getText())).toString();
                if (mail.isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (CommonUtils.isValidEmail(mail)) {
                    this$04.getViewModel().updateEmail(mail);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    ResourceUtils.showToastRes(cn.org.dalrifen.module_mine.R.string.mine_input_mailbox_error_hint);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Kind 6 validates the phone field before it requests a verification code for the
            // UPDATE_PHONE purpose.
            case 6:
                ModifyPhoneBinding2 $this$with4 = (ModifyPhoneBinding2) target;
                ModifyMobileBindPhoneActivity this$05 = (ModifyMobileBindPhoneActivity) extra;
                int bindDefaultValue = ModifyMobileBindPhoneActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter($this$with4, "$this_with");
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                TwoSizeEditText twoSizeEditText = $this$with4.phoneInput;
                Intrinsics.checkNotNullExpressionValue(twoSizeEditText, "etPhone");
                String phone = ViewUtils.getPlainText(twoSizeEditText);
                if (phone.length() == 0) {
                    i = 1;
                }
                if (i != 0) {
                    ResourceUtils.showToastRes(cn.org.dalrifen.lib_common.R.string.common_edit_mobile_username_hint);
                } else if (CommonUtils.trimAndRemoveSpaces(phone).length() != 11) {
                    ResourceUtils.showToastRes(cn.org.dalrifen.lib_common.R.string.common_phone_format_error);
                } else {
                    ViewDataBinding viewDataBinding = this$05.binding;
                    Intrinsics.checkNotNull(viewDataBinding);
                    ((ModifyPhoneBinding2) viewDataBinding).getCodeButton.setEnabled(false);
                    // Calling cancel before start resets the countdown to its full length even if
                    // a previous one is still running.
                    this$05.getCountDownTimer().cancel();
                    this$05.getCountDownTimer().start();
                    ModifyPhoneViewModel viewModel4 = this$05.getViewModel();
                    GetCodeCoroutine coroutine4 = new GetCodeCoroutine(viewModel4, phone, "UPDATE_PHONE");
                    viewModel4.getClass();
                    viewModel4.launchUI(coroutine4);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Kind 7 stores the code field text in newPhone, then checks it as smsCode against the
            // stored user's phone. With no user or no phone, nothing is launched.
            case 7:
                ModifyMobileGetCodeActivity this$06 = (ModifyMobileGetCodeActivity) target;
                EditTitleBinding $this$with5 = (EditTitleBinding) extra;
                int getCodeDefaultValue = ModifyMobileGetCodeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter($this$with5, "$this_with");
                this$06.newPhone = String.valueOf($this$with5.codeEditText.getText());
                UserBean userInfo = this$06.getUserBean();
                String userPhone = null;
                if (userInfo != null) {
                    userPhone = userInfo.getPhone();
                }
                if (userPhone != null) {
                    ModifyPhoneViewModel viewModel5 = this$06.getViewModel();
                    String str2 = this$06.newPhone;
                    Intrinsics.checkNotNullParameter(str2, "smsCode");
                    // userPhone is reassigned above, so it is not effectively final. It is copied
                    // here so the lambda can capture it.
                    String phoneToCheck = userPhone;
                    viewModel5.getClass();
                    viewModel5.launchUI((scope, continuation) -> CheckCodeCoroutineKt.checkCode(viewModel5, phoneToCheck, str2, (kotlin.coroutines.Continuation) continuation));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Any kind other than 0 to 7 deletes the ScanHistory item through the fragment's view
            // model, passing null as the first argument.
            default:
                MainSearchHistoryFragment fragment = (MainSearchHistoryFragment) target;
                ScanHistory item = (ScanHistory) extra;
                int defaultPosition = MainSearchHistoryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                fragment.getViewModel().deleteHistory(null, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }

    /**
     * No checks run here. The objects must match the casts of the branch that kind selects, or the
     * click fails.
     */
    public SwitchClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }
}
