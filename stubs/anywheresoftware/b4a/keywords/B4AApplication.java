// Stand-in for the B4A runtime's Application keywords: the version from the manifest.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getVersionName() {
        try {
            return BA.applicationContext.getPackageManager()
                    .getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
