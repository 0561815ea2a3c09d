// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (an Android XML layout standing for the
// designer's file), binds its views to the page and runs its designer script. Own code written from its callers.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Layouts come from Android XML resources here, while B4A reads its designer .bal files from the
 * assets. Custom views get a new empty label and an empty property map, while B4A passes the
 * designer's label and custom properties. LayoutValues is passed to the script as null.
 */
public class LayoutBuilder {
    /** A view of the layout, as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;
        public ViewWrapperAndAnchor(ViewWrapper<View> vw) { this.vw = vw; }
    }

    /** The XML layouts already hold their sizes in dip, so nothing is scaled: the rate is not used. */
    public static void setScaleRate(double rate) {
    }

    /**
     * The body is empty, so a designer script's AutoScaleAll changes nothing here, while B4A
     * resizes the views by the scale rate.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
    }

    /** Inflates res/layout/<name> into panel, binds the views with an id to the page's fields
     *  _<id> and events, then runs designerscripts.LS_<name>. */
    public static void loadLayout(ViewGroup panel, String name, BA ba) throws Exception {
        Context ctx = panel.getContext();
        String layout = name.toLowerCase();
        int before = panel.getChildCount();
        LayoutInflater.from(ctx).inflate(ctx.getResources().getIdentifier(layout, "layout", ctx.getPackageName()), panel, true);
        ArrayList<View> named = new ArrayList<View>();
        for (int i = before; i < panel.getChildCount(); i++) collect(panel.getChildAt(i), named);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (View v : named) {
            String id = ctx.getResources().getResourceEntryName(v.getId()).toLowerCase();
            ViewWrapper<View> vw = new ViewWrapper<View>();
            vw.setObject(v);
            views.put(id, new ViewWrapperAndAnchor(vw));
        }
        for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) bind(ba, e.getValue().vw.getObject(), e.getKey());
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int width = panel.getWidth() > 0 ? panel.getWidth() : panel.getLayoutParams() != null && panel.getLayoutParams().width > 0 ? panel.getLayoutParams().width : dm.widthPixels;
        int height = panel.getHeight() > 0 ? panel.getHeight() : panel.getLayoutParams() != null && panel.getLayoutParams().height > 0 ? panel.getLayoutParams().height : dm.heightPixels;
        Method script = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + layout).getMethod("LS_general",
                BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
        invoke(script, null, ba, panel, null, new HashMap<Object, Object>(), views, width, height, dm.density);
    }

    private static void collect(View v, ArrayList<View> named) {
        if (v.getId() != View.NO_ID) named.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), named);
    }

    /** Puts the view into the page's field _<name>: a custom view is created in its place, a wrapper wraps it. */
    @SuppressWarnings("unchecked")
    private static void bind(BA ba, View v, String name) throws Exception {
        Object page = ba.eventTarget;
        Field f = null;
        try {
            f = page.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            // a view without a field
        }
        Class<?> type = f == null ? null : f.getType();
        if (type != null && hasMethod(type, "_designercreateview")) {
            Object x = type.getDeclaredConstructor().newInstance();
            invoke(type.getMethod("_initialize", BA.class, Object.class, String.class), x, ba, page, name);
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(new TextView(v.getContext()));
            anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
            props.Initialize();
            invoke(type.getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class),
                    x, v, lbl, props);
            f.set(page, x);
        } else if (type != null && AbsObjectWrapper.class.isAssignableFrom(type)) {
            AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.get(page);
            if (w == null) w = (AbsObjectWrapper<Object>) type.getDeclaredConstructor().newInstance();
            w.setObject(v);
            if (w instanceof ViewWrapper) ((ViewWrapper<?>) w).innerInitialize(ba, name, true);
            else hookEvents(ba, v, name);
            f.set(page, w);
        } else {
            hookEvents(ba, v, name);
        }
    }

    private static void hookEvents(BA ba, View v, String name) {
        ViewWrapper<View> w = new ViewWrapper<View>();
        w.setObject(v);
        w.innerInitialize(ba, name, true);
    }

    private static boolean hasMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) if (m.getName().equals(name)) return true;
        return false;
    }

    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }
}
