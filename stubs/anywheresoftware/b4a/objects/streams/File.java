// Stand-in for the B4A runtime's File object: the assets folder and the app's own folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

    /**
     * Gives a plain java.io.InputStream, where B4A's File.OpenInput gives its own InputStream
     * wrapper.
     */
    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }
}
