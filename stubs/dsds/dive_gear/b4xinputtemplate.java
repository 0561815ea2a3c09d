// Stand-in for the B4X library B4XInputTemplate: a title and a text field that B4XDialog shows. Own code written from its callers.
package dsds.dive_gear;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate {
    public BA ba;
    /** The template's panel: the title label (view 0) and the text field (view 1). */
    public B4XViewWrapper _mbase;
    public B4XViewWrapper _lbltitle;
    /** The text typed, set when the dialog's first button is pressed. */
    public String _text = "";
    EditText _et;

    /** Builds a fresh panel with a plain text field. */
    public void _initialize(BA _ba) {
        ba = _ba;
        Context ctx = _ba.activity != null ? _ba.activity : _ba.context;
        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView lbl = new TextView(ctx);
        _et = new EditText(ctx);
        _et.setInputType(InputType.TYPE_CLASS_TEXT);
        _et.setSingleLine(true);
        panel.addView(lbl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(_et, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        _mbase = new B4XViewWrapper();
        _mbase.setObject(panel);
        _lbltitle = new B4XViewWrapper();
        _lbltitle.setObject(lbl);
        _text = "";
    }

    /** Lets the field take digits only (plus a point and a sign when allowed). */
    public void _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
        // Only the keyboard type changes here, unlike B4XInputTemplate, which also sets a regex
        // pattern that blocks the OK button until the text is a valid number.
        _et.setInputType(InputType.TYPE_CLASS_NUMBER
                | (allowDecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
                | (allowNegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
    }
}
