// Stand-in for the B4A runtime's BA class (the "B4A application" object every module carries).
// Own code written from its callers in src/main/java: event dispatch to a module's subs by name,
// the waits of resumable subs, and the value conversions the generated code uses.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
    /** The application's context, set by the activity that starts the program. */
    public static Context applicationContext;
    /** Runs posted work on the main (UI) thread. */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final BA parent;
    public final Object eventTarget;
    public HashMap<String, Method> htSubs;
    public final String className;
    /** The activity this module's views live in (inherited from the parent BA). */
    public Activity activity;
    public Context context;
    private Exception lastException;

    /** A resumable sub parked by Common.WaitFor until its event arrives. */
    private static class Waiter {
        final String event; final BA ba; final ResumableSub rs; final Object sender;
        Waiter(String event, BA ba, ResumableSub rs, Object sender) {
            this.event = event; this.ba = ba; this.rs = rs; this.sender = sender;
        }
    }
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public BA(BA parent, Object eventTarget, HashMap<String, Method> subs, String className) {
        this.parent = parent;
        this.eventTarget = eventTarget;
        this.htSubs = subs;
        this.className = className;
        if (parent != null) {
            activity = parent.activity;
            context = parent.context;
        }
        if (context == null) context = applicationContext;
    }

    /** Lists the module's subs: its public methods whose name starts with an underscore. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
    }

    /** Raises the event: a resumable sub waiting for it from this sender resumes, else the sub runs. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is ignored here, so events run even while the activity is paused, unlike
     * B4A, which drops most events raised then.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        event = event.toLowerCase();
        if (resumeWaiter(this, sender, event, params)) return null;
        try {
            if (eventTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + event);
            if (m == null) {
                if (throwIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(eventTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event later, on the main thread. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent(sender, event, params); }
        });
    }

    /** Parks rs until event arrives from sender (any sender raised to ba when sender is null). */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        if (sender instanceof ObjectWrapper) sender = ((ObjectWrapper<?>) sender).getObject();
        waiters.add(new Waiter(event.toLowerCase(), ba, rs, sender));
    }

    /** Resumes the first sub waiting for this event; false when none waits for it. */
    public static boolean resumeWaiter(BA target, Object sender, String event, Object[] params) {
        event = event.toLowerCase();
        for (int i = 0; i < waiters.size(); i++) {
            Waiter w = waiters.get(i);
            boolean match = w.event.equals(event)
                    && (w.sender != null ? w.sender == sender : w.ba == target);
            if (match) {
                waiters.remove(i);
                resume(w.rs, w.ba, params);
                return true;
            }
        }
        return false;
    }

    /** Runs rs from its current state; an exception it does not catch stops the program. */
    public static void resume(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setLastException(Exception e) { lastException = e; }
    public Exception getLastException() { return lastException; }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public static boolean fastSubCompare(String sub, String upperCaseName) {
        return sub.equalsIgnoreCase(upperCaseName);
    }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Boolean) return ((Boolean) o) ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return Long.parseLong(String.valueOf(o).trim());
    }

    public static String NumberToString(int value) { return String.valueOf(value); }
    public static String NumberToString(long value) { return String.valueOf(value); }

    /** The fields of a B4A type as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean isB4XType) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (sb.length() > 1) sb.append(", ");
            try { sb.append(f.getName()).append('=').append(f.get(o)); } catch (IllegalAccessException e) { /* public */ }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A B4A list that For Each walks. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A module that dispatches some subs itself before the subs table is used. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub with Wait For or Sleep, compiled to a state machine. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
