// Stand-in for the B4X library ASNumberProgressBar: a 0-100 progress bar with its number beside it. Own code written from its callers.
package dsds.dive_gear;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class asnumberprogressbar {
    public BA ba;
    private ProgressBar _bar;
    private TextView _number;

    /**
     * The callback and event name are dropped, so this stub raises no events. Because
     * _designercreateview ignores the label and the property map, the designer's settings are not
     * applied.
     */
    public void _initialize(BA _ba, Object callback, String eventName) {
        ba = _ba;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        FrameLayout b = (FrameLayout) base;
        LinearLayout row = new LinearLayout(b.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        _bar = new ProgressBar(b.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        _bar.setMax(100);
        _number = new TextView(b.getContext());
        _number.setText("0");
        row.addView(_bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(_number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        b.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void _settextfont(B4XViewWrapper.B4XFont font) {
        _number.setTypeface(font.ToNativeFont());
        _number.setTextSize(font.getSize());
    }

    /** Adds to the progress, up to 100, and shows the new value. */
    public void _incrementprogressby(int value) {
        _bar.setProgress(Math.min(100, _bar.getProgress() + value));
        _number.setText(String.valueOf(_bar.getProgress()));
    }
}
