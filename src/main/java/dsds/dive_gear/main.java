/*
 * Boots the app's runtime and forwards activity callbacks into it. onCreate makes sure the
 * starter's runtime exists, builds this activity's BA and raises activity_create, which hands
 * control to b4xpages. Permission results and key presses come back through raiseEvent to the
 * _activity_ methods at the bottom, and those pass them on to b4xpages. processBA and mostCurrent
 * are static, so every onCreate replaces them.
 */
package dsds.dive_gear;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The app's only activity. The B4XPages run inside it: it starts them, hands them the permission
 * result and the back key.
 */
public class main extends Activity implements B4AClass {
public static BA processBA;
public static main mostCurrent;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    BA.applicationContext = getApplicationContext();
    // The Starter service runs before the first activity.
    try {
        // The null check makes the starter run once per process, so a recreated activity reuses
        // its audio stream. Its checked exceptions are rethrown unchecked because onCreate cannot
        // declare them.
        if (starter.processBA == null) starter._service_create();
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    processBA = new BA(null, this, null, "dsds.dive_gear.main");
    processBA.activity = this;
    processBA.context = this;
    // Registers this class's _-prefixed methods, so the raiseEvent calls below reach them by event
    // name.
    processBA.loadHtSubs(main.class);
    processBA.raiseEvent(null, "activity_create", true);
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Raises one event per permission and reads grantResults at the same index. PERMISSION_GRANTED
    // becomes true and anything else becomes false.
    for (int i = 0; i < permissions.length; i++)
        processBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A true result from b4xpages means a page handled the key, so the activity's default key
    // handling is skipped.
    if ((Boolean) processBA.raiseEvent(null, "activity_keypress", keyCode)) return true;
    return super.onKeyDown(keyCode, event);
}
public BA getBA() {
    return processBA;
}
public String  _activity_create(boolean _firsttime) throws Exception{
b4xpages._activity_create(processBA);
return "";
}
public boolean  _activity_keypress(int _keycode) throws Exception{
return b4xpages._activity_keypress(_keycode);
}
public String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
b4xpages._activity_permissionresult(_permission,_result);
return "";
}
}
