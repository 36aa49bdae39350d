/*
 * Answers touch eligibility and hit tests for a view by walking up the parent chain; only the
 * root's anchor and enabled flag reach TouchHelper.
 */
package touch;

import android.graphics.PointF;
import android.view.View;

import me.TouchHelper;

public class TouchTarget {

    public PointF anchor;
    public boolean enabled = true;
    public TouchTarget parent;

    public boolean canReceiveTouch(View view) {
        return parent != null ? parent.canReceiveTouch(view) : TouchHelper.canReceiveTouch(view, anchor, enabled);
    }

    public boolean containsPoint(View view) {
        return parent != null ? parent.containsPoint(view) : TouchHelper.containsPoint(view, anchor);
    }
}
