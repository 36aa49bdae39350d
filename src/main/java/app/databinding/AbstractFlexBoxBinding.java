/*
 * Abstract ViewDataBinding base shared by several layout bindings, with one constructor per layout
 * shape. Each constructor hands only the binding component, root view and local field count to
 * ViewDataBinding; the view arguments are not kept in fields here, so a subclass that needs a view
 * must hold it itself. Subclasses call in with views cast from their mapBindings array. The number
 * of view arguments alone picks the overload, because every overload takes a different count (0,
 * 2, 3, 4, 5, 6, 7 or 11).
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class AbstractFlexBoxBinding extends ViewDataBinding {
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View firstView
        , View secondView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Seven-view overload, the one ItemRecordBinding reaches. Its casts arrive in the order icon,
     * date, name, tag, title, type, line, so array slot 5 lands in tvDate and slot 2 in tvTitle.
     */
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEditState
        , View tvDate
        , TextView tvName
        , TextView tvTag
        , TextView tvTitle
        , RoundTextView tvType
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View ivIndicator
        , RoundEditText etSearch
        , ImageView ivSelect
        , ImageView ivBack
        , FrameLayout backgroundLayout
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvParagraph
        , TextView tvParagraphCount
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout layout
        , BaseTitleView titleView
        , TextView tvVersion
        , TextView tvWeb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Five-view overload used by ItemKeywordBinding. That class passes slot 4 (tvContent) before
     * slot 2 (tvKeyWord) to match this parameter order.
     */
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEditState
        , TextView tvContent
        , TextView tvKeyWord
        , RoundTextView tvType1
        , RoundTextView tvType2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public AbstractFlexBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView tvBlack
        , RoundTextView tvBlue
        , RoundTextView tvBrown
        , RoundTextView tvRed
        , TextView tvBlackLabel
        , TextView tvBlueLabel
        , TextView tvBrownLabel
        , TextView tvBtnAddLabel
        , TextView tvExit
        , TextView tvRedLabel
        , View vDividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
