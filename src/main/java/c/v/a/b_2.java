package c.v.a;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Each side starts from the first result's values and is only lowered, never raised, by the
 * children. With no children the values pass through unchanged.
 */
public class b_2 implements OnApplyWindowInsetsListener {
    public final ViewPager b;
    /**
     * Reused on every call, so its contents only hold the latest call's values.
     */
    public final Rect a;

    public b_2(ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        a.left = applied.getSystemWindowInsetLeft();
        a.top = applied.getSystemWindowInsetTop();
        a.right = applied.getSystemWindowInsetRight();
        a.bottom = applied.getSystemWindowInsetBottom();
        int childCount = b.getChildCount();
        // Keep the smallest inset any child reported on each side
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(b.getChildAt(i), applied);
            a.left = Math.min(result.getSystemWindowInsetLeft(), a.left);
            a.top = Math.min(result.getSystemWindowInsetTop(), a.top);
            a.right = Math.min(result.getSystemWindowInsetRight(), a.right);
            a.bottom = Math.min(result.getSystemWindowInsetBottom(), a.bottom);
        }
        return applied.replaceSystemWindowInsets(a.left, a.top, a.right, a.bottom);
    }
}
