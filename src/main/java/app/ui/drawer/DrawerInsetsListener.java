/*
 * Passes window insets to a DrawerLayout and returns them consumed.
 */
package app.ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * The layout argument is not stored; onApplyWindowInsets casts the view it receives instead.
     */
    public DrawerInsetsListener(DrawerLayout layout) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawerLayout drawer = (DrawerLayout) v;
        int top = insets.getSystemWindowInsetTop();
        boolean hasInsets = top > 0;
        drawer.setChildInsets(insets, hasInsets);
        // Drawing stays enabled when there is a top inset or a background; with neither, the
        // drawer is marked as not drawing.
        boolean willDraw = hasInsets || drawer.getBackground() != null;
        drawer.setWillNotDraw(!willDraw);
        drawer.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
