/*
 * Handles taps on the bind-phone screen, choosing the action from the mode fixed at construction.
 * Mode 1 checks the phone field and has the view model launch a GetCodeCoroutine. Mode 2 checks
 * phone, code, the agreement toggle and the view model's param before passing a
 * BindAndLoginLauncher to the login repository's fetchInstallData. Both paths read views and the
 * view model straight off the host, cast to BindPhoneBindingImpl, and report each rejection with a
 * resource toast. Every tap ends with the Sensors Data click-tracking call.
 */
package app.login.bindphone;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cn.org.dalrifen.module_login.R;
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneParam;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.binding.BindPhoneBinding;
import app.binding.BindPhoneBindingImpl;
import app.util.CommonUtils;
import bindphone.BindAndLoginLauncher;
import bindphone.BindPhoneViewModel;
import bindphone.GetCodeCoroutine;
import app.util3.ResourceUtils;
import validation.InputValidator;

public final class BindPhoneClickListener implements View.OnClickListener {

    /**
     * Has no members; onClick only works when the host object is a BindPhoneBindingImpl, otherwise
     * the cast there throws ClassCastException.
     */
    public interface BindPhoneHost{}

    public final BindPhoneHost host;
    /**
     * 1 runs the get-code path and 2 the bind-and-login path; any other value matches no case, so
     * only the tracking call runs.
     */
    public final int mode;

    public BindPhoneClickListener(BindPhoneHost host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        BindPhoneHost finalHost = host;
        int finalMode = mode;
        // Views and the view model are read as fields of the binding, so any of them being null
        // quietly ends the branch without a toast.
        BindPhoneBinding binding = (BindPhoneBindingImpl) finalHost;
        // valid first records whether the view model exists; each later check can clear it, and in
        // mode 2 it is overwritten with the toggle state.
        boolean valid = false;
        switch (finalMode) {
            case 1: {
                BindPhoneViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    valid = true;
                }
                if (valid) {
                    AppCompatEditText etPhone = binding.etPhone;
                    if (etPhone != null) {
                        etPhone.getText();
                        if (binding.etPhone.getText() != null) {
                            binding.etPhone.getText().toString();
                            if (binding.etPhone.getText().toString() != null) {
                                binding.etPhone.getText().toString();
                                // GetCodeCoroutine receives this trimmed text, while the
                                // 11-character check below measures the CommonUtils result, so the
                                // checked string and the sent string can differ.
                                String phone = binding.etPhone.getText().toString().trim();
                                // Blank input such as three spaces trims to an empty string and
                                // gets the hint toast; the else-if means the length check runs
                                // only on non-empty text.
                                if (phone == null || phone.length() == 0) {
                                    ResourceUtils.showToastRes(cn.org.dalrifen.lib_common.R.string.common_edit_mobile_username_hint);
                                    valid = false;
                                } else if (CommonUtils.trimAndRemoveSpaces(phone).length() != 11) {
                                    // phone numbers must have 11 digits
                                    ResourceUtils.showToastRes(cn.org.dalrifen.lib_common.R.string.common_phone_format_error);
                                    valid = false;
                                }
                                // valid is still true here only when both checks passed.
                                if (valid) {
                                    viewModel.launchUI(new GetCodeCoroutine(viewModel, phone));
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                BindPhoneViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    valid = true;
                }
                if (valid) {
                    TextView tvToggle = binding.tvToggle;
                    if (tvToggle != null) {
                        // From here valid means the agreement toggle is selected, no longer that
                        // the view model exists; a missing tvToggle skips the whole branch with no
                        // toast.
                        valid = binding.tvToggle.isSelected();
                        AppCompatEditText etPhone = binding.etPhone;
                        if (etPhone != null) {
                            etPhone.getText();
                            if (binding.etPhone.getText() != null) {
                                binding.etPhone.getText().toString();
                                if (binding.etPhone.getText().toString() != null) {
                                    binding.etPhone.getText().toString();
                                    AppCompatEditText etCode = binding.etCode;
                                    if (etCode != null) {
                                        etCode.getText();
                                        if (binding.etCode.getText() != null) {
                                            binding.etCode.getText().toString();
                                            if (binding.etCode.getText().toString() != null) {
                                                binding.etCode.getText().toString();
                                                valid = binding.tvToggle.isSelected();
                                                String phone = binding.etPhone.getText().toString().trim();
                                                String code = binding.etCode.getText().toString().trim();
                                                // Phone and code are checked before the toggle, so a
                                                // bad phone with the toggle unselected shows only
                                                // the phone message; && short-circuits, so
                                                // isValidCode runs only after isValidPhone passes.
                                                InputValidator validator = InputValidator.INSTANCE;
                                                // the default showToast (true) tells the user what is wrong
                                                if (validator.isValidPhone(CommonUtils.trimAndRemoveSpaces(phone), true)
                                                        && validator.isValidCode(code, true)) {
                                                    // Both inputs passed, so an unselected toggle is now
                                                    // the only reason given.
                                                    if (!valid) {
                                                        ResourceUtils.showToastRes(R.string.common_please_select_agree_policy);
                                                    } else {
                                                        // A null param stops the request with the
                                                        // lack-of-parameters toast; the launcher gets the
                                                        // trimmed phone, not the CommonUtils form checked
                                                        // above.
                                                        BindPhoneParam param = viewModel.getParam();
                                                        if (param == null) {
                                                            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters);
                                                        } else {
                                                            // Bind-and-login first fetches the install data;
                                                            // the launcher then sends the request.
                                                            viewModel.getLoginRepo().fetchInstallData(
                                                                    new BindAndLoginLauncher(viewModel, param, phone, code));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        // Runs after the switch for every mode and outcome, rejected taps included, so each tap is
        // reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
