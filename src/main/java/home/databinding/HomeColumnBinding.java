/*
 * Abstract binding for a home column item. It keeps the cover, icon, badge, content and name
 * views, drops the two guidelines passed in, and holds a HomeColumnBean in the protected column
 * field. setColumn is left to a subclass, and getColumn only returns what that field holds.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean;

public abstract class HomeColumnBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final ImageView ivIcon;
    public final ImageView ivBadge;
    public final ConstraintLayout clContent;
    public final TextView tvName;
    protected HomeColumnBean column;

    public HomeColumnBinding(Object component, View root, int vg, Guideline
            guideline, Guideline guideline1, ImageView ivCover, ImageView ivIcon, ImageView
                                        ivBadge, ConstraintLayout clContent, TextView tvName) {
        super(component, root, vg);
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.clContent = clContent;
        this.tvName = tvName;
    }

    /**
     * Implementations receive the bean to display; this base class assigns nothing itself.
     */
    public abstract void setColumn(HomeColumnBean column);

    public HomeColumnBean getColumn() {
        return column;
    }}
