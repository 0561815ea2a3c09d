// Stand-in for the B4X library BBCodeView: a custom view showing BBCode text. Own code written from its callers.
package dsds.dive_gear;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class bbcodeview {
    public BA ba;
    public bctextengine _textengine;
    private TextView _tv;

    public void _initialize(BA _ba, Object callback, String eventName) {
        // The callback and event name are ignored, so no events are raised, unlike BBCodeView,
        // which raises LinkClicked for its links.
        ba = _ba;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        _tv = new TextView(b.getContext());
        b.addView(_tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void _settextengine(bctextengine te) {
        _textengine = te;
    }

    public void _settext(String bbcode) {
        _tv.setText(_textengine._parse(bbcode));
    }
}
