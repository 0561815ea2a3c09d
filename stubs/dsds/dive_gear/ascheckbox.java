// Stand-in for the B4X library ASCheckBox: a check box raising CheckedChange when the user taps it or the code sets it. Own code written from its callers.
package dsds.dive_gear;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class ascheckbox {
    public BA ba;
    public Object _callback;
    public String _eventname;
    private CheckBox _cb;

    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
        _callback = callback;
        _eventname = eventName;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        _cb = new CheckBox(b.getContext());
        _cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton v, boolean checked) {
                Common.getComponentBA(_callback).raiseEvent(ascheckbox.this, _eventname + "_checkedchange", Boolean.valueOf(checked));
            }
        });
        b.addView(_cb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the state; a change raises CheckedChange, as a tap does. */
    public void _setchecked(boolean checked) {
        _cb.setChecked(checked);
    }

    public boolean _getchecked() {
        return _cb.isChecked();
    }

    public void _setenabled(boolean enabled) {
        _cb.setEnabled(enabled);
    }
}
