/*
 * Dispatches window insets to each page of a ViewPager and reports what remains. The pager's own
 * inset handling runs first; if it consumed the insets they are returned untouched. Otherwise
 * every child is given the same insets, and the result keeps, per side, the smallest value any
 * child left. tempRect is reused on each call rather than allocated.
 */
package c.v.a;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect tempRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        // Starting from the pager's insets means that with no children the returned insets equal
        // the applied ones.
        tempRect.left = applied.getSystemWindowInsetLeft();
        tempRect.top = applied.getSystemWindowInsetTop();
        tempRect.right = applied.getSystemWindowInsetRight();
        tempRect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = pager.getChildCount();
        // Keep the smallest inset any child reported on each side
        for (int i = 0; i < childCount; i++) {
            // Each child gets the full applied insets, not what an earlier child left; for
            // example, with left 24 and children leaving 0 and 24, left becomes 0.
            WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            tempRect.left = Math.min(result.getSystemWindowInsetLeft(), tempRect.left);
            tempRect.top = Math.min(result.getSystemWindowInsetTop(), tempRect.top);
            tempRect.right = Math.min(result.getSystemWindowInsetRight(), tempRect.right);
            tempRect.bottom = Math.min(result.getSystemWindowInsetBottom(), tempRect.bottom);
        }
        return applied.replaceSystemWindowInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
    }
}
