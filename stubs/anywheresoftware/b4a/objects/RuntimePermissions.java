// Stand-in for the B4A runtime's RuntimePermissions (Android's runtime permission requests). Own code written from its callers.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class RuntimePermissions {
    public static final String PERMISSION_CAMERA = android.Manifest.permission.CAMERA;

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A granted permission raises activity_permissionresult(permission, true) on the activity's BA at
     *  once (from the message loop); else the user is asked, and the activity raises it with the answer. */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission))
            Common.getComponentBA(ba.activity).raiseEventFromUI(null, "activity_permissionresult", permission, true);
        else
            ba.activity.requestPermissions(new String[] {permission}, 1);
    }
}
