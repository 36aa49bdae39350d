/*
 * Handles clicks for many unrelated screens through one listener. The kind number chosen at
 * construction selects a branch in onClick, and target is cast to the type that branch needs, so a
 * kind paired with the wrong target fails with ClassCastException on the first click. The branches
 * open notification settings, save a cropped image, check camera permission, navigate by route
 * with JSON parameters, return filter results, toggle the list language, close login, request
 * phone verification codes and exit the app. Each branch reports the clicked view to the analytics
 * auto-track helper, and kinds outside 0 to 18 fall through to the default branch, which expects a
 * Context.
 */
package app.listener2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import app.databinding.AnalyticsTracker;
import app.databinding.CropBindingBase;
import app.drug.binding.EvidenceMainBinding;
import app.journal.filter.JournalFilterDialog;
import app.journal.filter.JournalFilterItem;
import app.journal.filter.JournalPublishTimeItem;
import app.listener3.BitmapPostTask;
import app.literature.subscribe.LiteratureListFragment;
import app.mine.ui.MineFragment;
import app.util.CommonUtils;
import app.util.views.ViewUtils;
import app.util2.JsonUtils;
import app.util2.ToolLog;
import chooser.FileChooserDialog;
import cn.org.dalrifen.lib_common.db.user.UserBean;
import cn.org.dalrifen.lib_common.photo.CropImageActivity;
import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity;
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_api.search.ISearchService;
import cn.org.dalrifen.module_drug.interaction.params.CompositionDetailListParams;
import cn.org.dalrifen.module_drug.interaction.params.InteractionDetailParams;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity;
import cn.org.dalrifen.module_home.home.edit.MenuEditActivity;
import cn.org.dalrifen.module_home.journal.JournalMainActivity;
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData;
import cn.org.dalrifen.module_literature.R;
import cn.org.dalrifen.module_literature.literature.ui.activity.PeriodicalLiteratureListActivity;
import cn.org.dalrifen.module_mine.mine.BannerBean;
import cn.org.dalrifen.module_mine.phone.ModifyMobileGetCodeActivity;
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity;

import com.geetest.onelogin.OneLoginHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import util.PermissionConstants;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import literature.databinding.TitleTranslationBinding;

import login.oneclick.AuthCallback;
import login.oneclick.OneLoginController;

import mine.WechatServiceDialog;
import mine.browse.PushHistoryFragment;
import mine.databinding.EditTitleBinding;
import mine.phone.GetCodeCoroutine;
import mine.phone.ModifyPhoneViewModel;

import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import app.util3.ResourceUtils;

import app.router.RouteNavigator;

import router.ServiceRouter;

import app.activity.ActivityStack;

/**
 * 点击事件监听
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click. Values 0 to 18 have their own cases, and every other
     * value, negative ones included, reaches the default notification-settings branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Its required type depends on kind, such as a dialog,
     * activity, fragment, view, banner bean, AlertDialog or Context, and it is held strongly for
     * as long as the listener lives.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; the per-branch null checks and casts run only when a
     * click arrives.
     */
    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OpenNoticeDialog openNoticeDialog = (OpenNoticeDialog) this.target;
                int i = OpenNoticeDialog.initialValue;
                Intrinsics.checkNotNullParameter(openNoticeDialog, "this$0");
                // The flag is set before the settings screen is tried, so it stays true even if
                // startActivity throws and the failure is only logged.
                openNoticeDialog.tracked = true;
                Context noticeContext = openNoticeDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(noticeContext, "requireContext()");
                try {
                    Intent intent = new Intent();
                    // On API 26 and later the standard package extra identifies the app, while
                    // older releases get the app_package and app_uid extras instead; both paths
                    // use the same action string.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", noticeContext.getPackageName());
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", noticeContext.getPackageName());
                        intent.putExtra("app_uid", noticeContext.getApplicationInfo().uid);
                    }
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the start goes
                    // through a Context that may not be an activity; setFlags replaces any flags
                    // already on the intent.
                    intent.setFlags(268435456);
                    noticeContext.startActivity(intent);
                } catch (Exception e1) {
                    ToolLog.logDebug(e1.toString());
                }
                // Dismissal runs whether or not the settings screen opened, because the catch
                // above swallows the failure.
                openNoticeDialog.dismissDialogSafely();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                SubscribeDialog subscribeDialog = (SubscribeDialog) this.target;
                Intrinsics.checkNotNullParameter(subscribeDialog, "this$0");
                subscribeDialog.openSubscribe(0);
                subscribeDialog.dismissAndTrack();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                int i2 = CropImageActivity.defaultValue;
                Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
                // Output goes under the app's external Pictures directory when the storage state
                // is mounted, and under the cache directory otherwise. If getExternalFilesDir
                // returns null, str is null and the concatenation yields a relative path that
                // starts with the text null.
                File externalFilesDir = Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") ? cropImageActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : cropImageActivity.getCacheDir();
                String str = externalFilesDir == null ? null : externalFilesDir.getAbsolutePath();
                File file = new File(str + "/ImageSelector/CropImage/");
                // A failed mkdirs is only logged. The later openOutputStream then throws an
                // IOException, which is caught, so saved stays false and the activity stays open.
                if (!file.exists() && !file.mkdirs()) {
                    ToolLog.logInfo("文件夹创建失败");
                }
                // The name has seconds precision: ImageSelector_, the date, an underscore, the
                // time, then .JPEG. Two crops saved within the same second write to the same file.
                String s = "ImageSelector_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".JPEG";
                Uri fromFile = Uri.fromFile(new File(file, s));
                ViewDataBinding viewDataBinding = cropImageActivity.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                // When getCroppedBitmap gives null, nothing is written and no result is set; only
                // the tracking call below still runs.
                Bitmap createBitmap = ((CropBindingBase) viewDataBinding).cropImage.getCroppedBitmap();
                if (createBitmap != null && fromFile != null) {
                    OutputStream outputStream = null;
                    boolean saved = false;
                    try {
                        outputStream = cropImageActivity.getContentResolver().openOutputStream(fromFile);
                        if (outputStream != null) {
                            // The image is written as JPEG at quality 90. saved becomes true only
                            // when compress reports success, and the stream is closed in finally
                            // even when compress returns false, with close errors ignored.
                            saved = createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    // Result code 10004 with the file path in "var1". This runs only if the write
                    // above succeeded; otherwise the activity stays open.
                    if (saved) {
                        cropImageActivity.setResult(10004, new Intent().putExtra("var1", fromFile.getPath()));
                        // The cropped bitmap is handed to a BitmapPostTask posted on the main
                        // handler before finish, so that task runs after this click handler
                        // returns.
                        Handler value = (Handler) cropImageActivity.getMainHandler().getValue();
                        value.post(new BitmapPostTask(createBitmap, 3));
                        cropImageActivity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                TakePhotoDialogActivity takePhotoDialogActivity = (TakePhotoDialogActivity) this.target;
                int i3 = TakePhotoDialogActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(takePhotoDialogActivity, "this$0");
                // The permission dialog is shown on every click, before the check, including when
                // the camera permission is already granted and the camera launches straight away.
                PermissionDialogHelper.showPermissionDialog(takePhotoDialogActivity, 2);
                String[] permissions = PermissionConstants.CAMERA;
                // hasSelfPermissions gets a copy, so the shared PermissionConstants array cannot be
                // changed through it.
                if (PermissionUtils.hasSelfPermissions(takePhotoDialogActivity, (String[]) Arrays.copyOf(permissions, permissions.length))) {
                    takePhotoDialogActivity.launchCamera();
                } else {
                    // Request code 1 identifies this request in the permission-result callback;
                    // launchCamera is not called here when permission is missing.
                    ActivityCompat.requestPermissions(takePhotoDialogActivity, PermissionConstants.CAMERA, 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.target;
                int i4 = ImagePreviewActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                imagePreviewActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                BaseTitleView baseTitleView = (BaseTitleView) this.target;
                int i5 = BaseTitleView.defaultValue;
                Intrinsics.checkNotNullParameter(baseTitleView, "this$0");
                // When no right-click callback is set, a click on this view does nothing apart
                // from tracking.
                Function0<Unit> rightClickListener = baseTitleView.rightClickListener;
                if (rightClickListener != null) {
                    rightClickListener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                InteractionMainActivity interactionMainActivity = (InteractionMainActivity) this.target;
                int i6 = InteractionMainActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(interactionMainActivity, "this$0");
                ViewDataBinding viewDataBinding2 = interactionMainActivity.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                CharSequence text = ((EvidenceMainBinding) viewDataBinding2).rtv2.getText();
                Intrinsics.checkNotNullExpressionValue(text, "mBinding.rtv2.text");
                // The trimmed text of rtv2 picks the route. Non-empty text opens the pair detail
                // with both texts, and empty or whitespace-only text opens the composition list
                // for rtv1 alone. rtv1 is never checked, and both texts are passed untrimmed.
                if (!StringsKt.trim(text).toString().isEmpty()) {
                    ViewDataBinding viewDataBinding3 = interactionMainActivity.binding;
                    Intrinsics.checkNotNull(viewDataBinding3);
                    String obj = ((EvidenceMainBinding) viewDataBinding3).rtv1.getText().toString();
                    ViewDataBinding viewDataBinding4 = interactionMainActivity.binding;
                    Intrinsics.checkNotNull(viewDataBinding4);
                    String obj2 = ((EvidenceMainBinding) viewDataBinding4).rtv2.getText().toString();
                    String str2 = interactionMainActivity.getSearchSource();
                    // Parameters are serialised to JSON and handed to the router with the path.
                    // The same fixed source label fills two fields, and the activity's search
                    // source is added last.
                    RouteNavigator.navigation("/drug/drug_interact_each_other_detail", JsonUtils.toJson(new InteractionDetailParams(obj, obj2, true, "相互作用主页", "相互作用主页", str2)));
                } else {
                    ViewDataBinding viewDataBinding5 = interactionMainActivity.binding;
                    Intrinsics.checkNotNull(viewDataBinding5);
                    String obj3 = ((EvidenceMainBinding) viewDataBinding5).rtv1.getText().toString();
                    String str3 = interactionMainActivity.getSearchSource();
                    RouteNavigator.navigation("/drug/drug_interact_compostition_detail", JsonUtils.toJson(new CompositionDetailListParams(obj3, null, "相互作用主页", true, "相互作用主页", str3)));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                FileChooserDialog fileChooserDialog = (FileChooserDialog) this.target;
                int i7 = FileChooserDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fileChooserDialog, "this$0");
                fileChooserDialog.onChosen(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                MenuEditActivity menuEditActivity = (MenuEditActivity) this.target;
                int i8 = MenuEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(menuEditActivity, "this$0");
                menuEditActivity.markGuideShown();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                JournalMainActivity journalMainActivity = (JournalMainActivity) this.target;
                int i9 = JournalMainActivity.initialPosition;
                Intrinsics.checkNotNullParameter(journalMainActivity, "this$0");
                // Looks up the search service through the router on each click and starts a
                // journal search from this activity with a fixed source label.
                ServiceRouter.getInstance().getService(ISearchService.class).journalSearch(journalMainActivity, "顶刊精要主页");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                JournalFilterDialog journalFilterDialog = (JournalFilterDialog) this.target;
                int i10 = JournalFilterDialog.NO_INDEX;
                Intrinsics.checkNotNullParameter(journalFilterDialog, "this$0");
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Selected positions index into getItems. Each selected item that is a
                // JournalTypeData adds its value and its title at the same position of the two
                // lists, and other item types are skipped. Example: if positions are [0, 2] and
                // only item 2 is a JournalTypeData, each list gets one entry.
                Iterator it = journalFilterDialog.getSelectedPositions().iterator();
                while (it.hasNext()) {
                    Object obj4 = journalFilterDialog.getItems().get(((Number) it.next()).intValue());
                    JournalTypeData journalTypeData = obj4 instanceof JournalTypeData ? (JournalTypeData) obj4 : null;
                    if (journalTypeData != null) {
                        arrayList2.add(journalTypeData.getValue());
                        arrayList.add(journalTypeData.getTitle());
                    }
                }
                List<JournalFilterItem> list = journalFilterDialog.getItems();
                // The last item is read as the publish-time entry, so the item list must not be
                // empty or get throws. When that last item is some other type, the callback
                // receives null for the time text.
                Object obj5 = list.get(list.size() - 1);
                JournalPublishTimeItem journalPublishTimeItem = obj5 instanceof JournalPublishTimeItem ? (JournalPublishTimeItem) obj5 : null;
                ((Function3) journalFilterDialog.getOnFilterApplied()).invoke(arrayList, arrayList2, journalPublishTimeItem == null ? null : journalPublishTimeItem.getPublishTimeText());
                journalFilterDialog.dismissDialogSafely();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                PeriodicalLiteratureListActivity periodicalLiteratureListActivity = (PeriodicalLiteratureListActivity) this.target;
                int i11 = PeriodicalLiteratureListActivity.defaultZero;
                Intrinsics.checkNotNullParameter(periodicalLiteratureListActivity, "this$0");
                // isLoginPending acts here as the language toggle. Flipping it from false to true
                // shows the cn icon, tracks the switch-to-Chinese label and tells the fragment to
                // use Chinese names; flipping it back picks the en icon and the original-text
                // label.
                boolean z = !periodicalLiteratureListActivity.isLoginPending;
                periodicalLiteratureListActivity.isLoginPending = z;
                ViewDataBinding viewDataBinding6 = periodicalLiteratureListActivity.binding;
                Intrinsics.checkNotNull(viewDataBinding6);
                ImageView imageView = ((TitleTranslationBinding) viewDataBinding6).ivTranslation;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivTranslation");
                ViewUtils.setImageRes(imageView, z ? R.drawable.common_ic_translation_cn : R.drawable.common_ic_translation_en);
                AnalyticsTracker.trackListOperate("文献追踪期刊文章列表页", "语种切换", CollectionsKt.listOf(new String[]{z ? "切换中文" : "切换原文"}));
                LiteratureListFragment literatureListFragment = periodicalLiteratureListActivity.listFragment;
                if (literatureListFragment != null) {
                    // The fragment is updated only if it exists, and it reads the field again,
                    // which already holds the new value z.
                    literatureListFragment.setUseChineseName(periodicalLiteratureListActivity.isLoginPending);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                OneLoginController oneLoginController = (OneLoginController) this.target;
                Intrinsics.checkNotNullParameter(oneLoginController, "this$0");
                OneLoginHelper with = OneLoginHelper.with();
                // The close callback fires only after the privacy box is checked; otherwise a
                // toast asks for agreement and nothing else happens. The callback sits behind a
                // WeakReference, so when it is missing or already collected the click does
                // nothing.
                if (with.isPrivacyChecked()) {
                    WeakReference<AuthCallback> weakReference = oneLoginController.getCallback();
                    AuthCallback authCallback = weakReference == null ? null : weakReference.get();
                    if (authCallback != null) {
                        authCallback.onClose();
                    }
                } else {
                    ResourceUtils.showToastRes(cn.org.dalrifen.module_login.R.string.common_please_select_agree_policy);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                WechatServiceDialog wechatServiceDialog = (WechatServiceDialog) this.target;
                int i12 = WechatServiceDialog.defaultValue;
                Intrinsics.checkNotNullParameter(wechatServiceDialog, "this$0");
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed.
                    // Any exception from starting the activity shows a failure toast and keeps the
                    // dialog open, because dismissal only follows a successful start.
                    wechatServiceDialog.startActivity(wechatServiceDialog.requireActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                    wechatServiceDialog.dismissDialogSafely();
                } catch (Exception unused3) {
                    ResourceUtils.showToast("打开微信失败");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                PushHistoryFragment pushHistoryFragment = (PushHistoryFragment) this.target;
                int i13 = PushHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pushHistoryFragment, "this$0");
                Context requireContext = pushHistoryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Builds the same notification-settings intent as kind 0, but the fragment is not
                // dismissed and no flag is recorded.
                try {
                    Intent intent2 = new Intent();
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent2.putExtra("android.provider.extra.APP_PACKAGE", requireContext.getPackageName());
                    } else {
                        intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent2.putExtra("app_package", requireContext.getPackageName());
                        intent2.putExtra("app_uid", requireContext.getApplicationInfo().uid);
                    }
                    intent2.setFlags(268435456);
                    requireContext.startActivity(intent2);
                } catch (Exception e2) {
                    ToolLog.logDebug(e2.toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                BannerBean bannerBean = (BannerBean) this.target;
                int i14 = MineFragment.initialIndex;
                Intrinsics.checkNotNullParameter(bannerBean, "$bannerData");
                // Navigation by the banner's route URL runs first. The two tracking keys are then
                // put into the map that getSMap returns, overwriting any earlier values under
                // those keys.
                RouteNavigator.navigateByUrl(bannerBean.getRouteUrl());
                Map<String, Object> sMap = bannerBean.getSMap();
                if (sMap != null) {
                    sMap.put("tool_activeType", "点击");
                    sMap.put("tool_locationNum", 1);
                }
                JSONObject jSONObject = null;
                // When the map is null, track receives a null JSONObject. Otherwise each entry is
                // copied with null values replaced by an empty string, and a failing put is
                // printed and skipped so the other entries are still copied. Example: a map
                // holding only name=null becomes JSON with name set to "", plus tool_activeType
                // and tool_locationNum set to 1.
                if (sMap != null) {
                    jSONObject = new JSONObject();
                    if (!sMap.isEmpty()) {
                        for (Map.Entry<String, Object> entry : sMap.entrySet()) {
                            try {
                                String str4 = entry.getKey();
                                Object value2 = entry.getValue();
                                if (value2 == null) {
                                    value2 = "";
                                }
                                jSONObject.put(str4, value2);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
                SensorsDataAPI.sharedInstance().track("v1_tool_advertising", jSONObject);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                ModifyMobileGetCodeActivity modifyMobileGetCodeActivity = (ModifyMobileGetCodeActivity) this.target;
                int i15 = ModifyMobileGetCodeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(modifyMobileGetCodeActivity, "this$0");
                UserBean userBean = modifyMobileGetCodeActivity.getUserBean();
                String phoneText = userBean != null ? userBean.getPhone() : null;
                // A missing or empty phone shows the input hint. A phone whose trimmed, space-free
                // form is not 11 characters long shows the format error. Only the 11-character
                // case requests a code, and it passes the unmodified phone string with the
                // UPDATE_PHONE type.
                if (phoneText != null && phoneText.length() != 0) {
                    if (CommonUtils.trimAndRemoveSpaces(phoneText).length() != 11) {
                        ResourceUtils.showToastRes(cn.org.dalrifen.lib_common.R.string.common_phone_format_error);
                    } else {
                        ViewDataBinding viewDataBinding7 = modifyMobileGetCodeActivity.binding;
                        Intrinsics.checkNotNull(viewDataBinding7);
                        ((EditTitleBinding) viewDataBinding7).submitButton.setEnabled(false);
                        modifyMobileGetCodeActivity.getCountDownTimer().cancel();
                        modifyMobileGetCodeActivity.getCountDownTimer().start();
                        ModifyPhoneViewModel viewModel = modifyMobileGetCodeActivity.getViewModel();
                        Objects.requireNonNull(viewModel);
                        viewModel.launchUI(new GetCodeCoroutine(viewModel, phoneText, "UPDATE_PHONE"));
                    }
                } else {
                    ResourceUtils.showToastRes(cn.org.dalrifen.lib_common.R.string.common_edit_mobile_username_hint);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                MainSearchActivity mainSearchActivity = (MainSearchActivity) this.target;
                int i16 = MainSearchActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSearchActivity, "this$0");
                // finishAfterTransition plays any shared-element return transition before the
                // activity finishes.
                mainSearchActivity.finishAfterTransition();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                ActivityStack activityStack = ActivityStack.INSTANCE;
                // Each activity held by ActivityStack is cleared before the process exits with
                // status 0.
                ActivityStack.clearAll();
                System.exit(0);
                // System.exit does not return normally. The tracking call and the throw below run
                // only if it does return, and the exception is created here but thrown only after
                // tracking.
                RuntimeException runtimeException = new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                throw runtimeException;
            default:
                // Every other kind opens the same notification-settings screen from the Context
                // given as target; failures are logged and nothing else happens.
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    Intent intent3 = new Intent();
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent3.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent3.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    } else {
                        intent3.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent3.putExtra("app_package", context.getPackageName());
                        intent3.putExtra("app_uid", context.getApplicationInfo().uid);
                    }
                    intent3.setFlags(268435456);
                    context.startActivity(intent3);
                } catch (Exception e4) {
                    ToolLog.logDebug(e4.toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
