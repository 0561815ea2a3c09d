// Stand-in for the B4A runtime's ViewWrapper (the base of the view wrappers). Own code written from its callers.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected BA ba;
    protected String eventName;

    /** Keeps ba and the event name, and sends the view's clicks to the module's subs. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        hookEvents(ba, getObject(), this.eventName);
    }

    /** Raises <eventName>_click / _longclick (sender = the view) when the module has those subs. */
    static void hookEvents(final BA ba, final View v, final String eventName) {
        if (eventName.length() == 0) return;
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(x -> { ba.raiseEvent(v, eventName + "_longclick"); return true; });
    }

    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setLeft(int left) { setLeft(getObject(), left); }
    public void setTop(int top) { setTop(getObject(), top); }
    public void setWidth(int width) { setWidth(getObject(), width); }
    public int getWidth() { return getWidth(getObject()); }
    public void setHeight(int height) { setHeight(getObject(), height); }
    public int getHeight() { return getHeight(getObject()); }
    public void BringToFront() { getObject().bringToFront(); }
    public boolean RequestFocus() { return getObject().requestFocus(); }

    // Views sit in FrameLayouts: left/top are the margins of top-left-aligned FrameLayout.LayoutParams.
    static FrameLayout.LayoutParams params(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        FrameLayout.LayoutParams f;
        if (p instanceof FrameLayout.LayoutParams) f = (FrameLayout.LayoutParams) p;
        else if (p instanceof ViewGroup.MarginLayoutParams) f = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) p);
        else if (p != null) f = new FrameLayout.LayoutParams(p);
        else f = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        f.gravity = Gravity.TOP | Gravity.LEFT;
        return f;
    }

    /**
     * Left and Top are stored here as margins of FrameLayout params, so they only place a view
     * inside a FrameLayout; B4A itself places views with absolute BALayout params.
     */
    static void setLeft(View v, int left) { FrameLayout.LayoutParams p = params(v); p.leftMargin = left; v.setLayoutParams(p); }
    static void setTop(View v, int top) { FrameLayout.LayoutParams p = params(v); p.topMargin = top; v.setLayoutParams(p); }
    static void setWidth(View v, int width) { FrameLayout.LayoutParams p = params(v); p.width = width; v.setLayoutParams(p); }
    static void setHeight(View v, int height) { FrameLayout.LayoutParams p = params(v); p.height = height; v.setLayoutParams(p); }

    /** The set width; else the laid-out width; else, for MATCH_PARENT, the parent's. */
    static int getWidth(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p != null && p.width >= 0) return p.width;
        if (v.getWidth() > 0) return v.getWidth();
        if (p != null && p.width == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View)
            return getWidth((View) v.getParent());
        return v.getWidth();
    }

    static int getHeight(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p != null && p.height >= 0) return p.height;
        if (v.getHeight() > 0) return v.getHeight();
        if (p != null && p.height == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View)
            return getHeight((View) v.getParent());
        return v.getHeight();
    }
}
