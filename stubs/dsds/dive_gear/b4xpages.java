// Stand-in for the B4X library B4XPages: the pages of the app, each with its own panel in the one activity. Own code written from its callers.
package dsds.dive_gear;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xpages {
    private static FrameLayout _root;
    /** Page by lower-cased id. */
    private static HashMap<String, Object> _pages = new HashMap<String, Object>();
    /** Root panel of each page that was shown once (its B4XPage_Created has run). */
    private static HashMap<Object, FrameLayout> _panels = new HashMap<Object, FrameLayout>();
    /** Shown pages, the visible one last. */
    private static ArrayList<Object> _stack = new ArrayList<Object>();

    /** Called by the activity: makes the root, creates the main page and shows it. */
    public static void _activity_create(BA activityBA) {
        Activity act = activityBA.activity;
        _root = new FrameLayout(act);
        act.setContentView(_root);
        _pages = new HashMap<String, Object>();
        _panels = new HashMap<Object, FrameLayout>();
        _stack = new ArrayList<Object>();
        b4xmainpage mp = new b4xmainpage();
        try {
            mp._initialize(activityBA);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        _addpage(activityBA, "MainPage", mp);
        _showpage(activityBA, "MainPage");
    }

    /** Passes the activity's permission result to the visible page, if it has B4XPage_PermissionResult. */
    public static void _activity_permissionresult(String permission, boolean result) {
        if (_stack.isEmpty()) return;
        BA pba = Common.getComponentBA(_stack.get(_stack.size() - 1));
        if (pba.subExists("b4xpage_permissionresult"))
            pba.raiseEvent(null, "b4xpage_permissionresult", permission, Boolean.valueOf(result));
    }

    /** Back closes the visible page and shows the previous one; false when only one page is left. */
    public static boolean _activity_keypress(int keyCode) {
        // Back never raises B4XPage_CloseRequest in this stub, unlike B4XPages, which asks the
        // visible page first and closes the app when the main page is left; here, with one page
        // left, this just returns false.
        if (keyCode != KeyEvent.KEYCODE_BACK || _stack.size() < 2) return false;
        _panels.get(_stack.remove(_stack.size() - 1)).setVisibility(View.GONE);
        _show(_stack.get(_stack.size() - 1));
        return true;
    }

    public static void _addpage(BA ba, String id, Object page) {
        _pages.put(id.toLowerCase(), page);
    }

    public static void _showpage(BA ba, String id) {
        Object page = _pages.get(id.toLowerCase());
        _stack.remove(page);
        _stack.add(page);
        _show(page);
    }

    /** Shows the page and forgets the pages shown before it. */
    public static void _showpageandremovepreviouspages(BA ba, String id) {
        Object page = _pages.get(id.toLowerCase());
        _stack.clear();
        _stack.add(page);
        _show(page);
    }

    public static b4xmainpage _mainpage(BA ba) {
        return (b4xmainpage) _pages.get("mainpage");
    }

    /** Makes the page's panel the only visible one; on its first show raises B4XPage_Created and B4XPage_Resize. */
    private static void _show(Object page) {
        // This stub never raises B4XPage_Appear or B4XPage_Disappear, unlike B4XPages, which
        // raises them each time the visible page changes.
        for (FrameLayout p : _panels.values()) p.setVisibility(View.GONE);
        FrameLayout panel = _panels.get(page);
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
            panel.bringToFront();
            return;
        }
        panel = new FrameLayout(_root.getContext());
        _root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _panels.put(page, panel);
        B4XViewWrapper rootView = new B4XViewWrapper();
        rootView.setObject(panel);
        BA pba = Common.getComponentBA(page);
        pba.raiseEvent(null, "b4xpage_created", rootView);
        if (pba.subExists("b4xpage_resize")) {
            int w = _root.getWidth(), h = _root.getHeight();
            if (w == 0 || h == 0) {
                w = _root.getResources().getDisplayMetrics().widthPixels;
                h = _root.getResources().getDisplayMetrics().heightPixels;
            }
            pba.raiseEvent(null, "b4xpage_resize", Integer.valueOf(w), Integer.valueOf(h));
        }
    }
}
