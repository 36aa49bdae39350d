/*
 * Abstract binding holder for an open-notice layout that keeps the close ImageView and the go-open
 * RoundTextView as public final fields, taken from the concrete subclass's constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class OpenNoticeBaseBinding extends ViewDataBinding {

	public final ImageView closeImageView;

	public final RoundTextView goOpenButton;

	public OpenNoticeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView ivClose, ImageView ivOpenNotice, RoundTextView tvGoOpen, TextView tvOpenNotice, TextView tvOpenNoticeTip, View vBg) {

		super(_bindingComponent, _root, _localFieldCount);
		this.closeImageView = ivClose;
		goOpenButton = tvGoOpen;
	}
}
