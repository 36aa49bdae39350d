/*
 * Keeps the title bar and the two privacy item views of a settings layout in final fields, set
 * once by the constructor after ViewDataBinding receives the component, root and field count.
 */
package mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.setting.PrivacyItemView;

public abstract class PrivacySettingBinding extends ViewDataBinding {

    public final BaseTitleView titleBar;
    public final PrivacyItemView pvCamera;
    public final PrivacyItemView pvPhoto;

    public PrivacySettingBinding(Object component,
                                 View root,
                                 int localFieldCount,
                                 BaseTitleView titleBar,
                                 PrivacyItemView pvCamera,
                                 PrivacyItemView pvPhoto) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.pvCamera = pvCamera;
        this.pvPhoto = pvPhoto;
    }
}
