/*
 * Routes clicks from many screens through one listener: the constructor stores a target object and
 * an action id, and `onClick` switches on the id, casts the target to the type that id expects,
 * and runs that screen's action. Actions include dismissing dialogs, toggling translation
 * language, requesting permissions before gallery or download work, opening system notification
 * settings or the dialer, and clearing search history. Each branch that finishes normally then
 * reports the click to the analytics tracker. The id and the target's runtime type must be created
 * as a matching pair, or the cast throws ClassCastException.
 */
package app.listener2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity;
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity;
import cn.org.dalrifen.module_literature.R;
import cn.org.dalrifen.module_literature.literature.ui.activity.LatelyPeriodicalLiteratureActivity;
import cn.org.dalrifen.module_mine.person.ModifyNameActivity;
import cn.org.dalrifen.module_mine.setting.NoticeSettingActivity;
import cn.org.dalrifen.module_search.ui.activity.ChildSearchActivity;
import cn.org.dalrifen.tool.home.VersionUpdateActivity;
import cn.org.dalrifen.tool.splash.SplashActivity;

import com.geetest.onelogin.OneLoginHelper;
import com.kingja.loadsir.callback.Callback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ui.base.BaseBindingBottomSheet;
import app.literature2.SubscribeEmptyCallback;
import chooser.FileChooserDialog;
import kotlin.collections.CollectionsKt;
import util.PermissionConstants;
import app.databinding.AnalyticsTracker;
import app.databinding.FolderListBaseBinding;
import app.folder.CreateFolderDialog;
import app.folder.ChangeFolderDialog;
import app.folder.JoinFolderDialogFragment;
import literaturebinding.LatelyTranslationBinding;
import literature.databinding.TranslationBinding;
import app.util2.ToolLog;
import app.message.CityPickerDialog;
import mine.CustomerInfoDialog;
import mine.databinding.NameEditBaseBinding;
import login.oneclick.AuthCallback;
import login.oneclick.OneLoginController;
import permissions.dispatcher.PermissionUtils;
import app.literature.popup.LiteratureRecommendTipPopup;
import image.preview.PreviewPermissions;
import image.preview.WeakPreviewTask;
import app.search.result.GuideFilterFragment;
import app.search.result.JournalHistoryFragment;
import app.search.result.MainSearchHistoryFragment;
import app.search.result.SearchHistoryFragment;
import app.search.binding.HistoryBindingBase;
import app.search.binding.PopupFilterBaseBinding;
import app.literature.subscribe.CollectFragment;
import search.viewmodel.BaseSearchViewModel;
import app.util.views.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 分发点击监听器，使用 actionId 区分不同目标对象的点击处理
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in `onClick`; ids 0 to 23 have their own cases, and any other value falls
     * to the default, which treats the target as a SplashActivity.
     */
    public final int actionId;
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public DispatchClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // A null dialog, or one already hidden, leaves nothing to do.
                Dialog dialog = ((UpdateDialog) target).dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                // A fresh folder sheet is built on every click and shown on the host activity's
                // fragment manager under the tag "folder", so repeated clicks can stack sheets.
                BaseBindingBottomSheet<FolderListBaseBinding> folderDialog = new JoinFolderDialogFragment();
                FragmentManager fragmentManager = ((CreateFolderDialog) target).getHostActivity().getSupportFragmentManager();
                folderDialog.show(fragmentManager, "folder");
                break;
            }
            case 2:
                ((ChangeFolderDialog) target).dismiss();
                break;
            case 3:
                ((JoinFolderDialogFragment) target).dismissDialogSafely();
                break;
            case 4: {
                // The permission dialog is shown before the check, so it appears whether or not
                // storage access is already granted.
                PermissionDialogHelper.showPermissionDialog(((TakePhotoDialogActivity) target), 1);
                String[] photoPermissions = PermissionConstants.STORAGE;
                // `Arrays.copyOf` hands the varargs check its own copy of the shared permission
                // array.
                if (PermissionUtils.hasSelfPermissions((Context) target, Arrays.copyOf(photoPermissions, photoPermissions.length))) {
                    ((TakePhotoDialogActivity) target).launchGallery();
                } else {
                    // Without permission, the gallery is not opened on this click; only the
                    // permission request is made.
                    ActivityCompat.requestPermissions(((TakePhotoDialogActivity) target), photoPermissions, 2);
                }
                break;
            }
            case 5: {
                PermissionDialogHelper.showPermissionDialog(((ImagePreviewActivity) target), 1);
                // The URL is read before the check so that the download now and the deferred task
                // both use the image on screen at click time.
                String url = ((ImagePreviewActivity) target).currentUrl;
                String[] storagePermissions = PreviewPermissions.storagePermissions;
                if (PermissionUtils.hasSelfPermissions((Context) target, Arrays.copyOf(storagePermissions, storagePermissions.length))) {
                    ((ImagePreviewActivity) target).downloadImage(url);
                } else {
                    // 授权后再保存图片
                    PreviewPermissions.pendingTask = new WeakPreviewTask((ImagePreviewActivity) target, url);
                    // The pending task sits in a static field on PreviewPermissions and holds the
                    // activity and URL until the permission outcome is handled.
                    ActivityCompat.requestPermissions(((ImagePreviewActivity) target), storagePermissions, 0);
                }
                break;
            }
            case 6:
                // Without a left-click listener, the title view's left button does nothing beyond
                // the tracking call.
                if (((BaseTitleView) target).leftClickListener != null)
                    ((BaseTitleView) target).leftClickListener.invoke();
                break;
            case 7:
                ((InteractionMainActivity) target).openSearchPage();
                break;
            case 8:
                ((FileChooserDialog) target).onChosen(!((FileChooserDialog) target).getShowAlbum() ? 3 : 2);
                break;
            case 9:
                ((LatelyPeriodicalLiteratureActivity) target).initialized = ((LatelyPeriodicalLiteratureActivity) target).initialized ? false : true;
                ViewUtils.setImageRes(((LatelyTranslationBinding) ((LatelyPeriodicalLiteratureActivity) target).binding).translationImage, ((LatelyPeriodicalLiteratureActivity) target).initialized ? R.drawable.common_ic_translation_cn : R.drawable.common_ic_translation_en);
                AnalyticsTracker.trackListOperate("文献追踪推送订阅期刊更新页", "语种切换", CollectionsKt.listOf(new String[]{((LatelyPeriodicalLiteratureActivity) target).initialized ? "切换中文" : "切换原文"}));
                // With no list fragment yet, the icon and tracking still change, so the list
                // catches up only when it reads the flag itself.
                if (((LatelyPeriodicalLiteratureActivity) target).listFragment != null)
                    ((LatelyPeriodicalLiteratureActivity) target).listFragment.setUseChineseName(((LatelyPeriodicalLiteratureActivity) target).initialized);
                break;
            case 10: {
                ((LiteratureRecommendTipPopup) target).isShowing = true;
                if (((LiteratureRecommendTipPopup) target).popupWindow.isShowing()) {
                    ((LiteratureRecommendTipPopup) target).popupWindow.dismiss();
                }
                Context context = ((LiteratureRecommendTipPopup) target).context;
                // 跳转到系统通知设置页
                try {
                    Intent intent = new Intent();
                    // API 26 and later identify the app with the package extra; older versions get
                    // package and uid extras under the same action.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", context.getPackageName());
                        intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    }
                    // NEW_TASK lets the start succeed even when the stored context is not an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A failed start, such as no settings screen handling the action, is only
                    // logged, and the click still reaches tracking.
                    ToolLog.logInfo(e.toString());
                }
                break;
            }
            case 11:
                ((CollectFragment) target).pending = ((CollectFragment) target).pending ? false : true;
                ViewUtils.setImageRes(((TranslationBinding) ((CollectFragment) target).getBinding()).translationImage, ((CollectFragment) target).pending ? R.drawable.common_ic_translation_cn : R.drawable.common_ic_translation_en);
                AnalyticsTracker.trackListOperate("文献追踪收藏页", "语种切换", CollectionsKt.listOf(new String[]{((CollectFragment) target).pending ? "切换中文" : "切换原文"}));
                if (((CollectFragment) target).listFragment != null)
                    ((CollectFragment) target).listFragment.setUseChineseName(((CollectFragment) target).pending);
                break;
            case 12: {
                // The clicked view is passed through to the reload listener; without a listener
                // nothing reloads.
                Callback.OnReloadListener reloadListener = ((SubscribeEmptyCallback) target).onReloadListener;
                if (reloadListener != null) {
                    reloadListener.onReload(v);
                }
                break;
            }
            case 13: {
                // The callback is held weakly, so if it has been cleared the login screen stays
                // open and none of the cleanup runs.
                WeakReference<AuthCallback> callbackRef = ((OneLoginController) target).getCallback();
                if (callbackRef != null) {
                    AuthCallback callback = callbackRef.get();
                    if (callback != null) {
                        // The callback runs first; only then is the current activity cleared, the
                        // one-login listener removed and the auth screen dismissed.
                        callback.onBindPhone();
                        ((OneLoginController) target).setCurrentActivity(null);
                        OneLoginHelper.with().removeOneLoginListener();
                        OneLoginHelper.with().dismissAuthActivity();
                    }
                }
                break;
            }
            case 14:
                try {
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number comes from the `customerName` field; ACTION_DIAL only prefills
                    // the dialer and places no call.
                    intent.setData(Uri.parse("tel:" + ((CustomerInfoDialog) target).customerName));
                    ((CustomerInfoDialog) target).requireActivity().startActivity(intent);
                    ((CustomerInfoDialog) target).dismissDialogSafely();
                } catch (Exception e) {
                    // If starting the dialer throws, the dialog is not dismissed and the stack
                    // trace is printed.
                    e.printStackTrace();
                }
                break;
            case 15:
                ((CityPickerDialog) target).dismiss();
                break;
            case 16:
                ((NameEditBaseBinding) ((ModifyNameActivity) target).binding).nameEdit.setText("");
                break;
            case 17: {
                // Same settings jump as case 10, using the activity itself as context and without
                // any popup handling.
                Context context = (NoticeSettingActivity) target;
                // 跳转到系统通知设置页
                try {
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", context.getPackageName());
                        intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToolLog.logInfo(e.toString());
                }
                break;
            }
            case 18:
                ((ChildSearchActivity) target).finish();
                break;
            case 19:
                // Clears this history view's records of its search type; case 20 clears them all.
                ((SearchHistoryFragment) target).getViewModel().deleteHistory(((SearchHistoryFragment) target).getSearchType(), null);
                break;
            case 20:
                ((MainSearchHistoryFragment) target).getViewModel().deleteHistory(null, null);
                break;
            case 21:
                ((HistoryBindingBase) ((JournalHistoryFragment) target).getBinding()).flexLayout.removeAllViews();
                ((JournalHistoryFragment) target).getHistoryList().clear();
                ((JournalHistoryFragment) target).getViewModel().saveSearchHistory(((JournalHistoryFragment) target).getHistoryList(), ((JournalHistoryFragment) target).getHistoryKey());
                ((JournalHistoryFragment) target).updateHistoryVisibility();
                break;
            case 22:
                // The backdrop is made visible on every click, even when this click closes the
                // popup.
                ViewUtils.setVisible(((PopupFilterBaseBinding) ((GuideFilterFragment) target).getBinding()).vPopBg);
                ((GuideFilterFragment) target).setFilterExpanded(!((GuideFilterFragment) target).getFilterExpanded());
                // With no popup, only the expanded flag and label change; otherwise the popup is
                // dismissed if showing or dropped down below the clicked view.
                if (((GuideFilterFragment) target).getFilterPopup() != null) {
                    if (((GuideFilterFragment) target).getFilterPopup().getPopupWindow().isShowing()) {
                        ((GuideFilterFragment) target).getFilterPopup().getPopupWindow().dismiss();
                    } else {
                        ((GuideFilterFragment) target).getFilterPopup().getPopupWindow().showAsDropDown(v);
                    }
                }
                ((GuideFilterFragment) target).updateFilterLabel();
                break;
            case 23:
                ((VersionUpdateActivity) target).finish();
                break;
            default:
                ((SplashActivity) target).getLaunchTask().run();
                break;
        }
        // Reached after every branch that returns normally, including those whose exceptions are
        // caught and logged.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
