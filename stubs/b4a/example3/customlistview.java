// Stand-in for the B4X library CustomListView (xCustomListView): a vertical scrolling list of panels. Own code written from its callers.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
    public BA ba;
    private LinearLayout _items;

    /**
     * callback and eventName are dropped, so no ItemClick is ever raised, unlike CustomListView.
     */
    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        ScrollView sv = new ScrollView(b.getContext());
        _items = new LinearLayout(b.getContext());
        _items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(_items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        b.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void _clear() {
        _items.removeAllViews();
    }

    /** Adds the panel at the end of the list, keeping its own width and height. */
    public void _add(B4XViewWrapper panel, Object value) {
        // value is not kept with the item, so nothing here can give it back, unlike
        // CustomListView's GetValue.
        View v = (View) panel.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int w = lp != null ? lp.width : v.getWidth(), h = lp != null ? lp.height : v.getHeight();
        _items.addView(v, new LinearLayout.LayoutParams(w, h));
    }
}
