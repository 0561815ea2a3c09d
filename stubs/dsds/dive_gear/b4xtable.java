// Stand-in for the B4X library B4XTable: a header row and rows of text cells that raise CellClicked / CellLongClicked. Own code written from its callers.
package dsds.dive_gear;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xtable {
    public BA ba;
    public int _column_type_text = 1;
    /** Kept as set; all rows are shown in one scrolling list. */
    public int _maximumrowsperpage = 20;
    private Object _callback;
    private String _eventname;
    private LinearLayout _rows;
    private final ArrayList<_b4xtablecolumn> _columns = new ArrayList<_b4xtablecolumn>();
    private final ArrayList<Object[]> _data = new ArrayList<Object[]>();

    public static class _b4xtablecolumn {
        public String Title = "";
        public int Width;
    }

    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
        _callback = callback;
        _eventname = eventName;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        ScrollView sv = new ScrollView(b.getContext());
        HorizontalScrollView hsv = new HorizontalScrollView(b.getContext());
        _rows = new LinearLayout(b.getContext());
        _rows.setOrientation(LinearLayout.VERTICAL);
        hsv.addView(_rows);
        sv.addView(hsv);
        b.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public _b4xtablecolumn _addcolumn(String title, int type) {
        _b4xtablecolumn c = new _b4xtablecolumn();
        c.Title = title;
        _columns.add(c);
        return c;
    }

    /** Each item is an Object[] with one value per column; row ids count from 1 in this order. */
    public void _setdata(List rows) {
        // The rows are filled at once and nothing is returned, unlike B4XTable, whose SetData is a
        // resumable sub that callers wait for.
        _data.clear();
        for (int i = 0; i < rows.getSize(); i++) _data.add((Object[]) rows.Get(i));
        _refresh();
    }

    /** The row's values keyed by column title. */
    public Map _getrow(long rowId) {
        Map m = new Map();
        m.Initialize();
        Object[] row = _data.get((int) rowId - 1);
        for (int i = 0; i < _columns.size(); i++) m.Put(_columns.get(i).Title, row[i]);
        return m;
    }

    /** Removes the columns and the data. */
    public void _clear() {
        _columns.clear();
        _data.clear();
        _refresh();
    }

    private void _refresh() {
        _rows.removeAllViews();
        if (_columns.isEmpty()) return;
        LinearLayout header = new LinearLayout(_rows.getContext());
        header.setBackgroundColor(Color.DKGRAY);
        for (_b4xtablecolumn c : _columns) {
            TextView tv = _cell(c, c.Title);
            tv.setTextColor(Color.WHITE);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            header.addView(tv);
        }
        _rows.addView(header);
        for (int r = 0; r < _data.size(); r++) {
            final long rowId = r + 1;
            LinearLayout line = new LinearLayout(_rows.getContext());
            for (int i = 0; i < _columns.size(); i++) {
                final String title = _columns.get(i).Title;
                Object v = _data.get(r)[i];
                TextView tv = _cell(_columns.get(i), v == null ? "" : BA.ObjectToCharSequence(v));
                tv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Common.getComponentBA(_callback).raiseEvent(b4xtable.this, _eventname + "_cellclicked", title, Long.valueOf(rowId));
                    }
                });
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        Common.getComponentBA(_callback).raiseEvent(b4xtable.this, _eventname + "_celllongclicked", title, Long.valueOf(rowId));
                        return true;
                    }
                });
                line.addView(tv);
            }
            _rows.addView(line);
        }
    }

    private TextView _cell(_b4xtablecolumn c, CharSequence text) {
        TextView tv = new TextView(_rows.getContext());
        tv.setText(text);
        int pad = Common.DipToCurrent(6);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(c.Width > 0 ? c.Width : Common.DipToCurrent(100), ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
