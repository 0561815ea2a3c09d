// Stand-in for the B4X library SD_LoadingIndicator: a custom view with a spinning progress bar. Own code written from its callers.
package dsds.dive_gear;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class sd_loadingindicator {
    public BA ba;
    private FrameLayout _base;

    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
    }

    /** Hidden until _show. */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _base = (FrameLayout) base;
        ProgressBar pb = new ProgressBar(_base.getContext());
        pb.setIndeterminate(true);
        _base.addView(pb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        _base.setVisibility(View.GONE);
    }

    public void _show() {
        _base.setVisibility(View.VISIBLE);
    }

    public void _hide() {
        _base.setVisibility(View.GONE);
    }

    public void _bringtofront() {
        _base.bringToFront();
    }
}
