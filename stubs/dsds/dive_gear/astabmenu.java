// Stand-in for the B4X library ASTabMenu: a row of tabs raising TabClick. Own code written from its callers.
package dsds.dive_gear;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class astabmenu {
    public BA ba;
    public Object _callback;
    public String _eventname;
    private LinearLayout _row;
    private final ArrayList<TextView> _tabs = new ArrayList<TextView>();
    private final ArrayList<Integer> _colors = new ArrayList<Integer>();

    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
        _callback = callback;
        _eventname = eventName;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        _row = new LinearLayout(b.getContext());
        _row.setOrientation(LinearLayout.HORIZONTAL);
        b.addView(_row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds a tab showing text (and the icon above it when the icon holds a bitmap) in color. */
    public void _addtab(int color, String text, B4XViewWrapper.B4XBitmapWrapper icon, String tag) {
        TextView tab = new TextView(_row.getContext());
        tab.setText(text);
        tab.setTag(tag);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(color);
        if (icon.getObject() != null)
            tab.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(tab.getResources(), icon.getObject()), null, null);
        final int index = _tabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { _settab(index, true, true); }
        });
        _tabs.add(tab);
        _colors.add(color);
        _row.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /** Selects the tab; withEvent raises <eventName>_TabClick(index). */
    public void _settab(int index, boolean animated, boolean withEvent) {
        // The animated flag is ignored: the selection changes at once, with fixed colors. The
        // selected tab gets black bold text on a light gray tint.
        for (int i = 0; i < _tabs.size(); i++) {
            TextView t = _tabs.get(i);
            t.setSelected(i == index);
            t.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            t.setTextColor(i == index ? Color.BLACK : _colors.get(i));
            t.setBackgroundColor(i == index ? 0x33000000 : Color.TRANSPARENT);
        }
        if (withEvent) Common.getComponentBA(_callback).raiseEvent(this, _eventname + "_tabclick", Integer.valueOf(index));
    }
}
