// Stand-in for the B4A runtime's Common keywords (reached as Common.X or through a null __c field,
// so every member is static). Own code written from the callers in src/main/java.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final double cPI = Math.PI;
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    public static final Bit Bit = new Bit();

    /** What a resumable sub that returns a value hands its caller: the sender of its "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() { BA.resume(rs, ba, null); }
        }, Math.max(0, ms));
    }

    /** Completes the sub: whoever waits for its "complete" resumes with value, from the message loop. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() { BA.resumeWaiter(null, rs, "complete", new Object[] {value}); }
        });
    }

    /** The BA of a component: a class instance, or a module's class with a static processBA. */
    public static BA getComponentBA(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        if (component instanceof BA) return (BA) component;
        if (component instanceof Class) {
            try {
                return (BA) ((Class<?>) component).getField("processBA").get(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("Not a component: " + component);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return getComponentBA(component).raiseEvent(null, sub, arg1, arg2);
    }

    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", msg);
        System.out.println(msg);
    }

    /** The exception that the current Catch block handles. */
    public static Exception LastException(BA ba) {
        Exception e = ba.getLastException();
        return e != null ? e : new Exception("");
    }

    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0) return BA.ObjectToString(value);
        return String.format(format, value);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Sin(double radians) { return Math.sin(radians); }
    public static boolean Not(boolean value) { return !value; }

    /** Percent of the screen width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    /** Percent of the screen height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array) l.Add(o);
        return l;
    }

    /** Loads a bitmap, scaled down to fit the given size. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
        InputStream in = File.OpenInput(dir, fileName);
        try {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b != null && maxWidth > 0 && maxHeight > 0 && (b.getWidth() > maxWidth || b.getHeight() > maxHeight)) {
                double scale = Math.min((double) maxWidth / b.getWidth(), (double) maxHeight / b.getHeight());
                b = Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * scale)), Math.max(1, (int) (b.getHeight() * scale)), true);
            }
            CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
            w.setObject(b);
            return w;
        } finally {
            in.close();
        }
    }
}
