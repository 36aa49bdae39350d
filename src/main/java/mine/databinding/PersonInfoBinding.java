/*
 * Declares the views of the personal-info screen and the presenter variable that the subclass
 * binds to clicks. The constructor receives nine views from an implementation and passes the
 * component, root and field count to ViewDataBinding. It keeps five of the views in final fields.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.person.PersonInfoActivity;

public abstract class PersonInfoBinding extends ViewDataBinding {

    public final ImageView ivAvatar;
    public final BaseTitleView titleBar;
    public final TextView tvMailbox;
    public final TextView tvPersonName;
    public final View vLine;
    /**
     * Written by setPersonInfo; executeBindings hands it to the shared click listener.
     */
    public PersonInfoActivity.PersonInfoPresenter personInfo;

    public PersonInfoBinding(Object component,
                             View root,
                             int localFieldCount,
                             ImageView ivAvatar,
                             BaseTitleView titleBar,
                             TextView tv_avatar,
                             TextView tvMailbox,
                             TextView tvPersonName,
                             TextView tv_person_mail,
                             TextView tv_person_name,
                             View vLine,
                             View v_line1) {
        super(component, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.titleBar = titleBar;
        this.tvMailbox = tvMailbox;
        this.tvPersonName = tvPersonName;
        this.vLine = vLine;
    }

    /**
     * Implementations store the presenter, set its dirty bit and request a rebind.
     */
    public abstract void setPersonInfo(PersonInfoActivity.PersonInfoPresenter personInfo);
}
