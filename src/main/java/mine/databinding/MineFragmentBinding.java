/*
 * Declares the typed view references and the two binding variables of the mine screen layout:
 * avatar, login and user info text, a message icon, a settings entry and an XBanner. The
 * constructor only stores the views passed in. setViewModel and setPresenter stay abstract for a
 * subclass to implement.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.message.MessageListViewModel;
import app.mine.ui.MineFragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.androidx.XBanner;

public abstract class MineFragmentBinding extends ViewDataBinding {

    public final TextView activityView;
    public final ShapeableImageView avatarView;
    public final ImageView avatarBgView;
    public final ImageView messageIconView;
    public final ShapeableImageView bannerImageView;
    public final TextView loginView;
    public final TextView nicknameView;
    public final TextView zoneView;
    public final TextView phoneView;
    public final TextView loginHintView;
    public final TextView loginRightView;
    public final TextView userIdView;
    public final TextView settingView;
    public final View bannerLineView;
    public final XBanner bannerView;
    /**
     * Both variables start out null, and nothing in this class assigns them.
     */
    public MessageListViewModel viewModel;
    public MineFragment.BannerClickHandler presenter;

    /**
     * Parameters arrive in the order the subclass casts them from its bindings array, which
     * differs from the field order. Reordering either side would silently swap views of the same
     * type, such as the many TextViews.
     */
    public MineFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ShapeableImageView avatarView
        , final ImageView avatarBgView
        , final ImageView messageIconView
        , final ShapeableImageView bannerImageView
        , final Barrier avatarGroup
        , final TextView nicknameView
        , final TextView userIdView
        , final TextView loginView
        , final TextView phoneView
        , final TextView zoneView
        , final TextView loginHintView
        , final TextView activityView
        , final TextView loginRightView
        , final TextView settingView
        , final View v0
        , final View bannerLineView
        , final View v1
        , final View v2
        , final XBanner bannerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityView = activityView;
        this.avatarView = avatarView;
        this.avatarBgView = avatarBgView;
        this.messageIconView = messageIconView;
        this.bannerImageView = bannerImageView;
        this.loginView = loginView;
        this.nicknameView = nicknameView;
        this.zoneView = zoneView;
        this.phoneView = phoneView;
        this.loginHintView = loginHintView;
        this.loginRightView = loginRightView;
        this.userIdView = userIdView;
        this.settingView = settingView;
        this.bannerLineView = bannerLineView;
        this.bannerView = bannerView;
    }

    /**
     * Declaring the setters here lets callers set the variables without knowing the concrete
     * binding class.
     */
    public abstract void setPresenter(final MineFragment.BannerClickHandler Presenter);
    public abstract void setViewModel(final MessageListViewModel ViewModel);
}
