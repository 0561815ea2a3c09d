// Stand-in for the JavaObject library (only InitializeContext is used). Own code written from its callers.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the activity the module runs in. */
    public JavaObject InitializeContext(BA ba) {
        // Wraps ba.activity only, so inside a service this wraps null, where JavaObject takes the
        // service as the context.
        setObject(ba.activity);
        return this;
    }
}
