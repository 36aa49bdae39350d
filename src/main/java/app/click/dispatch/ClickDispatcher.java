/*
 * Routes clicks from many screens through one View.OnClickListener class. Each instance pairs a
 * target object with an integer kind, and onClick casts the target to the type that kind expects
 * and runs one action on it. The actions include dismissing dialogs, finishing activities,
 * clearing inputs, starting login requests, refreshing filters, opening a device permission page
 * picked by manufacturer and starting an update download. Every branch reports the click to the
 * auto-track helper just before it returns. The only mutable state is pendingAction, which is
 * overwritten by each click that requests a login.
 */
package app.click.dispatch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import chooser.FileChooserDialog;

import cn.org.dalrifen.bridge.base.BaseVMActivity;
import cn.org.dalrifen.lib_common.photo.CropImageActivity;
import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity;
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_api.h5.IH5Service;
import cn.org.dalrifen.module_api.h5.params.H5Param;
import cn.org.dalrifen.module_api.login.LoginService;
import cn.org.dalrifen.module_api.search.ISearchService;
import cn.org.dalrifen.module_api.search.param.SearchParam;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity;
import cn.org.dalrifen.module_home.R;
import cn.org.dalrifen.module_home.home.edit.MenuEditActivity;
import cn.org.dalrifen.module_home.journal.JournalMainActivity;
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData;
import cn.org.dalrifen.module_literature.literature.ui.activity.PeriodicalLiteratureListActivity;
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordToInputOriginPassWordActivity;
import cn.org.dalrifen.module_mine.opinion.OpinionFeedbackActivity;
import cn.org.dalrifen.module_mine.person.MailboxSettingActivity;
import cn.org.dalrifen.module_mine.setting.AccountDestroyActivity;
import cn.org.dalrifen.module_mine.setting.PrivacySettingActivity;
import cn.org.dalrifen.module_search.ui.activity.JournalSearchActivity;
import cn.org.dalrifen.tool.home.VersionUpdateActivity;

import com.kingja.loadsir.callback.Callback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ui.base.BaseBindingBottomSheet;

import home.databinding.FilterBottomSheetBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import app.journal2.JournalFilterTypesLoader;
import app.journal2.JournalMainViewModel;

import app.journal.filter.JournalFilterDialog;
import app.journal.filter.JournalFilterItem;
import app.journal.filter.JournalPublishTimeItem;

import literature.LoginCallback;

import app.binding.TitleInputBaseBinding;

import app.menuedit.MenuEditToggleAction;


import mine.databinding.AbstractMailboxBinding;
import mine.databinding.ModifyPhoneBinding2;
import mine.databinding.PhoneCodeBinding;

import app.listener2.OpenNoticeDialog;

import login.oneclick.OneLoginController;

import app.phonecode.GetCodeCoroutineKt;
import app.phonecode.PhoneCodeViewModel;

import app.message.CityPickerDialog;

import filter.FilterPopup;

import app.search.result.GuideFilterFragment;

import router.ServiceRouter;

import toolbinding.VersionUpdateBinding;

import app.main.VersionUpdateManager;

import app.util3.ResourceUtils;

import app.text.WebLinks;

import mine.WechatServiceDialog;

// Shared click listener; kind selects which screen action runs on the target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 24 have their own cases, and any other value,
     * negative ones included, falls to the version-update branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that kind casts to,
     * or the cast in onClick throws ClassCastException. Kinds 7 uses no target at all.
     */
    public final Object target;
    // holds the latest login action so it outlives a pending login
    private Object pendingAction;

    /**
     * The target comes first and the kind second, the reverse of the field order. Both are final,
     * so one instance always performs the same action.
     */
    public ClickDispatcher(Object targetObject, int type) {
        this.kind = type;
        this.target = targetObject;
    }

    /**
     * A plain switch on kind, where each case casts target, does its work, reports the click and
     * returns. Nothing falls through between cases. A target of the wrong type fails at the cast,
     * before any tracking call runs.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RetryCallback retryCallback = (RetryCallback) this.target;
                // The reload listener is optional. When it is null, the click only gets tracked
                // and nothing reloads.
                Callback.OnReloadListener onReloadListener = retryCallback.getReloadListener();
                if (onReloadListener != null) {
                    onReloadListener.onReload(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                OpenNoticeDialog noticeDialog = (OpenNoticeDialog) this.target;
                noticeDialog.dismissDialogSafely();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                cropImageActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                TakePhotoDialogActivity takePhotoActivity = (TakePhotoDialogActivity) this.target;
                takePhotoActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                BaseTitleView titleView = (BaseTitleView) this.target;
                // The right-side click callback is read from a public field at click time. A
                // callback assigned after this listener was attached still takes effect, and a
                // null one makes the click a no-op apart from tracking.
                Function0<Unit> function0 = titleView.rightClickListener;
                if (function0 != null) {
                    function0.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                InteractionMainActivity interactionMainActivity = (InteractionMainActivity) this.target;
                interactionMainActivity.openSearchPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                InteractionSearchActivity interactionSearchActivity = (InteractionSearchActivity) this.target;
                interactionSearchActivity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                // The target is ignored here. A search parameter with a fixed key and page title
                // is built, and the router's search service opens its child search route with it.
                SearchParam searchParam = new SearchParam("formula", "医学公式主页");
                ServiceRouter.getInstance().getService(ISearchService.class).startActivity("/search/search_child", searchParam);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                FileChooserDialog fileChooserDialog = (FileChooserDialog) this.target;
                // Passes the fixed index 0 to the dialog's chosen handler, so this listener always
                // reports the first option.
                fileChooserDialog.onChosen(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                MenuEditActivity menuEditActivity = (MenuEditActivity) this.target;
                // The guide is marked as shown before the login request is made. It stays marked
                // even if the user never completes the login.
                menuEditActivity.markGuideShown();
                // The toggle action is built around the activity and stored in pendingAction
                // before the router call. That order keeps it strongly reachable while the login
                // service holds only the weak reference.
                MenuEditToggleAction menuEditToggleAction = new MenuEditToggleAction(menuEditActivity);
                pendingAction = menuEditToggleAction;
                // Only a WeakReference to the new action leaves this method. This dispatcher holds
                // the latest action meanwhile.
                WeakReference toggleReference = new WeakReference<>(menuEditToggleAction);
                ServiceRouter.getInstance().getService(LoginService.class).requestLogin(menuEditActivity, toggleReference);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                JournalMainActivity journalMainActivity = (JournalMainActivity) this.target;
                JournalMainViewModel viewModel = journalMainActivity.getViewModel();
                // A non-empty cached filter list is pushed to the LiveData again, so observers
                // receive it without a reload. An empty list instead starts a coroutine through
                // launchUI that loads the filter types for the view model.
                if (!viewModel.getFilterItems().isEmpty()) {
                    viewModel.getFilterLiveData().setValue(viewModel.getFilterItems());
                } else {
                    viewModel.launchUI((scope, continuation) -> new JournalFilterTypesLoader(viewModel).load(continuation));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                JournalFilterDialog filterDialog = (JournalFilterDialog) this.target;
                // Reset step. First the selected positions are cleared and every type item is
                // deselected, then every publish-time item gets its label rebuilt from the
                // resource with an empty argument. Items of any other type are left untouched.
                filterDialog.getSelectedPositions().clear();
                for (JournalFilterItem journalFilterItem : filterDialog.getItems()) {
                    if (journalFilterItem instanceof JournalTypeData) {
                        ((JournalTypeData) journalFilterItem).setSelected(false);
                    } else if (journalFilterItem instanceof JournalPublishTimeItem) {
                        JournalPublishTimeItem journalPublishTimeItem = (JournalPublishTimeItem) journalFilterItem;
                        journalPublishTimeItem.setPublishTimeText(ResourceUtils.getString(R.string.home_publish_time, ""));
                    }
                }
                // After the reset, the item at position 1 is selected again and recorded, but only
                // if it is a type item. If it is not, no position ends up selected.
                Object obj = filterDialog.getItems().get(1);
                JournalTypeData journalTypeData = obj instanceof JournalTypeData ? (JournalTypeData) obj : null;
                if (journalTypeData != null) {
                    journalTypeData.setSelected(true);
                    filterDialog.getSelectedPositions().add(1);
                }
                RecyclerView.Adapter adapter = ((FilterBottomSheetBinding) filterDialog.getBinding()).rvType.getAdapter();
                if (adapter != null) {
                    // Refreshes positions 1 through the end. For example, with 5 items,
                    // notifyItemRangeChanged(1, 4) updates positions 1 to 4, and position 0 is not
                    // redrawn.
                    int size = adapter.getItemCount() - 1;
                    adapter.notifyItemRangeChanged(1, size);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                PeriodicalLiteratureListActivity literatureListActivity = (PeriodicalLiteratureListActivity) this.target;
                // Same pattern as kind 9. The callback wraps the list activity and is kept in
                // pendingAction, which replaces any earlier action, so the weak reference given to
                // the login service stays valid.
                LoginCallback loginCallback = new LoginCallback(literatureListActivity);
                pendingAction = loginCallback;
                // Only a WeakReference to the callback is handed to the login service. This
                // dispatcher holds the latest callback meanwhile.
                WeakReference callbackReference = new WeakReference<>(loginCallback);
                ServiceRouter.getInstance().getService(LoginService.class).requestLogin(literatureListActivity, callbackReference);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                // The activity's data binding is cast to the title-input binding, and its password
                // field is emptied. The cast fails if the layout binding is of another type.
                BaseVMActivity newPasswordActivity = (NewPasswordToInputOriginPassWordActivity) this.target;
                ViewDataBinding passwordBinding = newPasswordActivity.binding;
                ((TitleInputBaseBinding) passwordBinding).passwordInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                OneLoginController loginController = (OneLoginController) this.target;
                // Both the weak reference and the activity it points to may be gone. In either
                // case nothing is finished, and the click is still tracked.
                WeakReference<Activity> activityReference = loginController.getCurrentActivity();
                if (activityReference != null) {
                    Activity activity = activityReference.get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                // Dismisses through the dialog's own safe-dismiss method rather than calling
                // dismiss directly.
                BaseBindingBottomSheet wechatServiceDialog = (WechatServiceDialog) this.target;
                wechatServiceDialog.dismissDialogSafely();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                // Here the target itself is the click action. Invoking it runs caller-supplied
                // code, and its return value is discarded.
                Function0 click = (Function0) this.target;
                click.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                CityPickerDialog cityPickerDialog = (CityPickerDialog) this.target;
                // The dialog is dismissed first, in every case. The pick callback runs only when
                // the province list is non-null and non-empty; otherwise the dialog just closes.
                cityPickerDialog.dismiss();
                Collection collection = cityPickerDialog.provinces;
                if (collection == null || collection.isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Function3<Integer, Integer, Integer, Unit> onPick = cityPickerDialog.onPick;
                if (onPick != null) {
                    // Passes the three selected indices in order: first, second, third.
                    onPick.invoke(cityPickerDialog.selectedFirst, cityPickerDialog.selectedSecond, cityPickerDialog.selectedThird);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                OpinionFeedbackActivity feedbackActivity = (OpinionFeedbackActivity) this.target;
                // Opens the feedback web page through the router's H5 service. The URL comes from
                // WebLinks, and the title is the localized opinion string with an empty format
                // argument.
                String value = WebLinks.INSTANCE.getFeedbackUrl();
                String title = ResourceUtils.getString(cn.org.dalrifen.module_mine.R.string.common_opinion, "");
                H5Param h5Param = new H5Param(value, title, 0, null);
                ServiceRouter.getInstance().getService(IH5Service.class).start(feedbackActivity, h5Param);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                BaseVMActivity mailboxActivity = (MailboxSettingActivity) this.target;
                ViewDataBinding mailboxBinding = mailboxActivity.binding;
                ((AbstractMailboxBinding) mailboxBinding).editText.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                ModifyPhoneBinding2 phoneBinding = (ModifyPhoneBinding2) this.target;
                // The target here is the binding itself, not an activity, and only its phone input
                // is emptied.
                phoneBinding.phoneInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                AccountDestroyActivity destroyActivity = (AccountDestroyActivity) this.target;
                ViewDataBinding destroyBinding = destroyActivity.binding;
                ((PhoneCodeBinding) destroyBinding).tvGetCode.setEnabled(false);
                destroyActivity.getCountDownTimer().cancel();
                destroyActivity.getCountDownTimer().start();
                PhoneCodeViewModel phoneCodeViewModel = destroyActivity.getViewModel();
                String phone = destroyActivity.getPhone();
                // The phone number is read once before the coroutine launches, and the code
                // request is sent with the fixed purpose string "CANCELLATION".
                phoneCodeViewModel.launchUI((scope, continuation) -> GetCodeCoroutineKt.getCodeCoroutine(phoneCodeViewModel, phone, "CANCELLATION", (kotlin.coroutines.Continuation) continuation));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 22:
                PrivacySettingActivity privacyActivity = (PrivacySettingActivity) this.target;
                String manufacturer = Build.MANUFACTURER;
                // Opens the vendor's permission page; unknown vendors fall back to the app details screen.
                permissionPage:
                {
                    // A null manufacturer skips the switch and goes straight to the generic
                    // app-details page after it.
                    if (manufacturer != null) {
                        // The hash code only narrows the choice to a candidate. Each case then
                        // confirms the exact, case-sensitive name with equals. On a mismatch, the
                        // inner break leaves the switch and reaches the generic fallback below.
                        switch (manufacturer.hashCode()) {
                            case -1675632421: {
                                if (!manufacturer.equals("Xiaomi")) {
                                    break;
                                }
                                // The MIUI version decides which permission editor exists.
                                String miuiVersion = null;
                                BufferedReader reader = null;
                                try {
                                    // Reads the ROM version by running the getprop shell command
                                    // and taking the first output line. An IOException leaves the
                                    // version null, which falls to the details-page branch below.
                                    InputStream inputStream = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name").getInputStream();
                                    reader = new BufferedReader(new InputStreamReader(inputStream), 1024);
                                    miuiVersion = reader.readLine();
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    miuiVersion = null;
                                } finally {
                                    if (reader != null) {
                                        try {
                                            reader.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Two pairs of version strings pick two different permission
                                // editor activities, each given this package name as an extra. Any
                                // other value, including null, opens the standard app-details
                                // settings instead. The editor launches are not wrapped in a try,
                                // unlike the fallback.
                                if (Intrinsics.areEqual("V6", miuiVersion) || Intrinsics.areEqual("V7", miuiVersion)) {
                                    Intent intent = new Intent();
                                    intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                    intent.putExtra("extra_pkgname", privacyActivity.getPackageName());
                                    privacyActivity.startActivity(intent);
                                } else if (Intrinsics.areEqual("V8", miuiVersion) || Intrinsics.areEqual("V9", miuiVersion)) {
                                    Intent intent = new Intent();
                                    intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                    intent.putExtra("extra_pkgname", privacyActivity.getPackageName());
                                    privacyActivity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                    try {
                                        privacyActivity.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The labelled break leaves the whole permissionPage block, which
                                // skips the generic fallback so that no second settings screen
                                // opens.
                                break permissionPage;
                            }
                            case 2432928: {
                                if (!manufacturer.equals("OPPO")) {
                                    break;
                                }
                                // Targets the vendor's permission activity directly with an
                                // explicit component. Any exception, including a missing activity,
                                // falls back to the standard app-details page, and that page's own
                                // failure is only printed.
                                try {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setFlags(268435456);
                                    intent.putExtra("packageName", privacyActivity.getPackageName());
                                    intent.setComponent(new ComponentName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"));
                                    privacyActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                    try {
                                        privacyActivity.startActivity(intent);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                break permissionPage;
                            }
                            case 3620012: {
                                if (!manufacturer.equals("vivo")) {
                                    break;
                                }
                                PackageInfo packageInfo;
                                try {
                                    // Looks up this app's own package info. On
                                    // NameNotFoundException, packageInfo stays null, and the
                                    // labelled break below leaves the block, so neither a vendor
                                    // page nor the generic fallback opens.
                                    packageInfo = privacyActivity.getPackageManager().getPackageInfo(privacyActivity.getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    packageInfo = null;
                                }
                                if (packageInfo == null) {
                                    break permissionPage;
                                }
                                // Resolves the launcher activities of this app's own package and
                                // launches the first one returned, using its package and class
                                // names as an explicit component.
                                Intent resolveIntent = new Intent("android.intent.action.MAIN", null);
                                resolveIntent.addCategory("android.intent.category.LAUNCHER");
                                resolveIntent.setPackage(packageInfo.packageName);
                                List<ResolveInfo> queryIntentActivities = privacyActivity.getPackageManager().queryIntentActivities(resolveIntent, 0);
                                ResolveInfo next = queryIntentActivities.iterator().next();
                                if (next != null) {
                                    String packageName = next.activityInfo.packageName;
                                    String className = next.activityInfo.name;
                                    Intent intent = new Intent("android.intent.action.MAIN");
                                    intent.addCategory("android.intent.category.LAUNCHER");
                                    intent.setComponent(new ComponentName(packageName, className));
                                    try {
                                        privacyActivity.startActivity(intent);
                                    } catch (Exception e) {
                                        // If launching the resolved activity fails, the
                                        // app-details page is tried next. The first exception is
                                        // printed only after that attempt.
                                        Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        detailsIntent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                        try {
                                            privacyActivity.startActivity(detailsIntent);
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                        e.printStackTrace();
                                    }
                                }
                                break permissionPage;
                            }
                            case 74224812: {
                                if (!manufacturer.equals("Meizu")) {
                                    break;
                                }
                                // Opens the vendor security screen through an implicit action with
                                // the package name as an extra. Only ActivityNotFoundException
                                // triggers the details-page fallback.
                                try {
                                    Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.putExtra("packageName", privacyActivity.getPackageName());
                                    privacyActivity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                    try {
                                        privacyActivity.startActivity(intent);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                break permissionPage;
                            }
                            case 1864941562: {
                                if (!manufacturer.equals("samsung")) {
                                    break;
                                }
                                // This vendor has no special page, so it goes straight to the
                                // standard app-details settings, with any launch failure printed.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                try {
                                    privacyActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break permissionPage;
                            }
                            case 2141820391: {
                                if (!manufacturer.equals("HUAWEI")) {
                                    break;
                                }
                                try {
                                    // The suffix test is case-sensitive because ignoreCase is
                                    // false. Models ending in it get the app-details page and
                                    // leave the block. All other models go to the system manager's
                                    // permission activity, and any exception there falls back to
                                    // the details page.
                                    if (StringsKt.endsWith(Build.MODEL, "-L29", false)) {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                        try {
                                            privacyActivity.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break permissionPage;
                                    }
                                    String packageName = privacyActivity.getPackageName();
                                    // The intent is built with the package name string as its
                                    // action, and an explicit component chooses the activity.
                                    Intent intent = new Intent(packageName);
                                    intent.setFlags(268435456);
                                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                                    privacyActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                                    try {
                                        privacyActivity.startActivity(intent);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                break permissionPage;
                            }
                            default:
                                break;
                        }
                    }
                    // Generic fallback. It is reached when the manufacturer is null, matches no
                    // case, or fails its equals check. Here too a launch failure is only printed.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", privacyActivity.getPackageName(), null));
                    try {
                        privacyActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                JournalSearchActivity journalSearchActivity = (JournalSearchActivity) this.target;
                // Closes the search screen by finishing the activity, without any back-press
                // handling.
                journalSearchActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 24:
                GuideFilterFragment guideFilterFragment = (GuideFilterFragment) this.target;
                FilterPopup filterPopup = guideFilterFragment.getFilterPopup();
                // The popup is dismissed only when it exists and is showing. A null popup or a
                // hidden one leaves nothing to do.
                if (filterPopup != null && filterPopup.getPopupWindow().isShowing()) {
                    filterPopup.getPopupWindow().dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Handles every kind not listed above. A null version bean does nothing beyond
                // tracking.
                VersionUpdateActivity versionActivity = (VersionUpdateActivity) this.target;
                VersionUpdateBean versionUpdateBean = versionActivity.getVersionBean();
                if (versionUpdateBean != null) {
                    // An update flag of 1 starts the update, and any other value shows a toast
                    // from a fixed resource id. A force flag of 1 marks the update as forced, and
                    // any other value leaves it optional.
                    if (versionUpdateBean.getUpdateFlag() == 1) {
                        boolean forceUpdate = versionUpdateBean.getForceFlag() == 1;
                        String downloadUrl = versionUpdateBean.getDownloadUrl();
                        VersionUpdateManager versionUpdateManager = new VersionUpdateManager(versionActivity, forceUpdate, downloadUrl);
                        ViewDataBinding versionBinding = versionActivity.binding;
                        View rootView = ((VersionUpdateBinding) versionBinding).getRoot();
                        // The download is queued using the binding's root view. The progress
                        // display is shown only when the manager auto-downloads and the returned
                        // id is 0 or more. For example, a return of -1 shows no progress.
                        long enqueueDownload = versionUpdateManager.enqueueDownload(rootView);
                        if (versionUpdateManager.getAutoDownload() && enqueueDownload > -1L) {
                            versionUpdateManager.showDownloadProgress(enqueueDownload);
                        }
                    } else {
                        ResourceUtils.showToastRes(2131755107);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
