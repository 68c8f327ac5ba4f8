package c.v.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import c.h.j.b0;
import c.h.j.l;
import c.h.j.q;

/**
 * Each side starts from the first result's values and is only lowered, never raised, by the
 * children. With no children the values pass through unchanged.
 */
public class b_2 implements l {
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
    public b0 a(View view, b0 insets) {
        b0 applied = q.y(view, insets);
        if (applied.f()) {
            return applied;
        }
        a.left = applied.b();
        a.top = applied.d();
        a.right = applied.c();
        a.bottom = applied.a();
        int childCount = b.getChildCount();
        // Keep the smallest inset any child reported on each side
        for (int i = 0; i < childCount; i++) {
            b0 result = q.e(b.getChildAt(i), applied);
            a.left = Math.min(result.b(), a.left);
            a.top = Math.min(result.d(), a.top);
            a.right = Math.min(result.c(), a.right);
            a.bottom = Math.min(result.a(), a.bottom);
        }
        return applied.g(a.left, a.top, a.right, a.bottom);
    }
}
