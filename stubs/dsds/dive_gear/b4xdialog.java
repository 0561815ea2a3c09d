// Stand-in for the B4X library B4XDialog: a modal panel with a title, up to three buttons and a content panel, raising Complete. Own code written from its callers.
package dsds.dive_gear;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
    public BA ba;
    public Object _title = "";
    public boolean _blurbackground = false;
    /** The dialog panel: the title (view 0), the buttons, and last the content panel. It keeps its views after closing. */
    public B4XViewWrapper _base;
    private B4XViewWrapper _parent;
    private FrameLayout _overlay;
    private RelativeLayout _panel;

    public void _initialize(BA _ba, B4XViewWrapper parent) {
        ba = _ba;
        _parent = parent;
        Context ctx = _ba.activity != null ? _ba.activity : ((View) parent.getObject()).getContext();
        _overlay = new FrameLayout(ctx);
        _overlay.setClickable(true);
        _panel = new RelativeLayout(ctx);
        _panel.setBackgroundColor(Color.WHITE);
        int pad = Common.DipToCurrent(12);
        _panel.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.leftMargin = lp.rightMargin = Common.DipToCurrent(20);
        _overlay.addView(_panel, lp);
        _base = new B4XViewWrapper();
        _base.setObject(_panel);
    }

    /** Shows the template's panel (a b4xinputtemplate) as the content. */
    public Object _showtemplate(Object template, Object yes, Object no, Object cancel) {
        // Only a b4xinputtemplate works here, as the cast shows; B4XDialog takes any template that
        // has the GetPanel, Show and DialogClosed subs.
        View content = (View) ((b4xinputtemplate) template)._mbase.getObject();
        return _open(content, template, yes, no, cancel);
    }

    /** Shows the text (a CharSequence) as the content: view 0 of the content panel is a label with it. */
    public Object _show(Object content, Object yes, Object no, Object cancel) {
        FrameLayout panel = new FrameLayout(_panel.getContext());
        TextView tv = new TextView(_panel.getContext());
        tv.setText(BA.ObjectToCharSequence(content));
        panel.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return _open(panel, null, yes, no, cancel);
    }

    private Object _open(View content, final Object template, Object yes, Object no, Object cancel) {
        // The token is returned where B4XDialog returns a ResumableSub; complete is later raised
        // with this token as its sender.
        final Object token = new Object();
        _panel.removeAllViews();
        TextView title = new TextView(_panel.getContext());
        title.setId(View.generateViewId());
        title.setText(_title == null ? "" : BA.ObjectToCharSequence(_title));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        _panel.addView(title, tp);
        int contentId = View.generateViewId();
        Object[] texts = {yes, no, cancel};
        int[] responses = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative,
                B4XViewWrapper.XUI.DialogResponse_Cancel};
        int right = 0;
        for (int i = 0; i < 3; i++) {
            String text = texts[i] == null ? "" : BA.ObjectToString(texts[i]);
            if (text.length() == 0) continue;
            final int response = responses[i];
            Button b = new Button(_panel.getContext());
            b.setId(View.generateViewId());
            b.setText(text);
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) { _close(token, template, response); }
            });
            RelativeLayout.LayoutParams bp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bp.addRule(RelativeLayout.BELOW, contentId);
            if (right == 0) bp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            else bp.addRule(RelativeLayout.LEFT_OF, right);
            right = b.getId();
            _panel.addView(b, bp);
        }
        detach(content);
        content.setId(contentId);
        RelativeLayout.LayoutParams cp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cp.addRule(RelativeLayout.BELOW, title.getId());
        _panel.addView(content, cp);
        // BlurBackground only makes the overlay darker here, where B4XDialog blurs an image of the
        // background.
        _overlay.setBackgroundColor(_blurbackground ? 0xB0000000 : 0x80000000);
        detach(_overlay);
        ((ViewGroup) _parent.getObject()).addView(_overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _overlay.bringToFront();
        return token;
    }

    /** Closes the dialog (the first button also stores the template's text) and raises Complete with the response. */
    private void _close(Object token, Object template, int response) {
        if (template instanceof b4xinputtemplate && response == B4XViewWrapper.XUI.DialogResponse_Positive) {
            b4xinputtemplate t = (b4xinputtemplate) template;
            t._text = t._et.getText().toString();
        }
        detach(_overlay);
        ba.raiseEvent(token, "complete", Integer.valueOf(response));
    }

    private static void detach(View v) {
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
    }
}
