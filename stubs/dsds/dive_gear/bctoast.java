// Stand-in for the B4X library BCToast: a short message in BBCode shown over a panel. Own code written from its callers.
package dsds.dive_gear;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctoast {
    public BA ba;
    private ViewGroup _parent;
    private bctextengine _te;
    private TextView _tv;
    private Runnable _remove;

    public void _initialize(BA _ba, B4XViewWrapper parent) {
        ba = _ba;
        _parent = (ViewGroup) parent.getObject();
        _te = new bctextengine();
        _te._initialize(_ba, parent);
    }

    /** Shows the text at the bottom centre of the parent for a moment; a new one replaces the old one. */
    public void _show(String bbcode) {
        _hide();
        _tv = new TextView(_parent.getContext());
        _tv.setText(_te._parse(bbcode));
        _tv.setTextColor(Color.WHITE);
        int pad = (int) (10 * _parent.getResources().getDisplayMetrics().density);
        _tv.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xDD333333);
        bg.setCornerRadius(pad);
        _tv.setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = pad * 6;
        _parent.addView(_tv, lp);
        _remove = new Runnable() {
            public void run() { _hide(); }
        };
        BA.handler.postDelayed(_remove, 2500);
    }

    private void _hide() {
        if (_remove != null) BA.handler.removeCallbacks(_remove);
        if (_tv != null) _parent.removeView(_tv);
        _tv = null;
        _remove = null;
    }
}
