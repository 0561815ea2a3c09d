// Stand-in for the B4X library Badger: a round number badge on a view's corner. Own code written from its callers.
package dsds.dive_gear;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.HashMap;

public class badger {
    public BA ba;
    private final HashMap<View, TextView> _badges = new HashMap<View, TextView>();

    public void _initialize(BA _ba) {
        ba = _ba;
    }

    /** Shows count over the view's top-right corner, in the view's parent just above the view; 0 removes the badge. */
    public void _setbadge(B4XViewWrapper view, int count) {
        View v = (View) view.getObject();
        ViewGroup parent = (ViewGroup) v.getParent();
        TextView badge = _badges.get(v);
        if (count == 0) {
            if (badge != null) parent.removeView(badge);
            _badges.remove(v);
            return;
        }
        int size = (int) (22 * v.getResources().getDisplayMetrics().density);
        if (badge == null) {
            badge = new TextView(v.getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(11);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(Color.RED);
            badge.setBackground(bg);
            _badges.put(v, badge);
        }
        badge.setText(String.valueOf(count));
        // The view's place: its laid-out bounds, or before layout its margins in the parent (views in FrameLayouts).
        int left = v.getLeft(), top = v.getTop(), width = v.getWidth();
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (width == 0) { left = m.leftMargin; top = m.topMargin; width = Math.max(m.width, 0); }
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = left + width - size * 3 / 4;
        lp.topMargin = Math.max(0, top - size / 4);
        if (badge.getParent() == null) parent.addView(badge, parent.indexOfChild(v) + 1, lp);
        else badge.setLayoutParams(lp);
    }
}
