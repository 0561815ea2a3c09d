// Stand-in for the B4X library B4XComboBox: shows the selected item; a tap opens the list to choose from. Own code written from its callers.
package dsds.dive_gear;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox {
    public BA ba;
    public B4XViewWrapper _mbase;
    private Object _callback;
    private String _eventname;
    private TextView _tv;
    private final ArrayList<String> _items = new ArrayList<String>();
    private int _index = -1;

    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
        _callback = callback;
        _eventname = eventName;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        _tv = new TextView(b.getContext());
        _tv.setGravity(Gravity.CENTER_VERTICAL);
        _tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { _choose(); }
        });
        b.addView(_tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _mbase = new B4XViewWrapper();
        _mbase.setObject(b);
    }

    /** Replaces the items; the first one is selected. */
    public void _setitems(List items) {
        _items.clear();
        for (int i = 0; i < items.getSize(); i++) _items.add(BA.ObjectToString(items.Get(i)));
        _setselectedindex(_items.isEmpty() ? -1 : 0);
    }

    /** Selects without raising SelectedIndexChanged; -1 selects nothing. */
    public void _setselectedindex(int index) {
        _index = index;
        _tv.setText(_getselecteditem());
    }

    public int _getselectedindex() {
        return _index;
    }

    public String _getselecteditem() {
        return _index >= 0 && _index < _items.size() ? _items.get(_index) : "";
    }

    public int _indexof(String item) {
        return _items.indexOf(item);
    }

    /** The user's choice: a list of the items; picking another one raises SelectedIndexChanged. */
    private void _choose() {
        // The choice is made in an AlertDialog list, where B4XComboBox on B4A shows an Android
        // Spinner.
        new AlertDialog.Builder(ba.activity != null ? ba.activity : _tv.getContext())
                .setItems(_items.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        if (which == _index) return;
                        _setselectedindex(which);
                        Common.getComponentBA(_callback).raiseEvent(b4xcombobox.this, _eventname + "_selectedindexchanged", Integer.valueOf(which));
                    }
                }).show();
    }
}
