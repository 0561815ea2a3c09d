// Stand-in for the B4X library KeyValueStore: string values kept in a properties file, saved on every put. Own code written from its callers.
package dsds.dive_gear;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import anywheresoftware.b4a.BA;

public class keyvaluestore {
    public BA ba;
    private File _file;
    private final Properties _props = new Properties();

    public void _initialize(BA _ba, String dir, String fileName) throws IOException {
        ba = _ba;
        _file = new File(dir, fileName);
        _props.clear();
        if (_file.exists()) {
            try (InputStream in = new FileInputStream(_file)) {
                _props.load(in);
            }
        }
    }

    /** The stored value, or null when the key is absent. */
    public Object _get(String key) {
        return _props.getProperty(key);
    }

    public void _put(String key, Object value) throws IOException {
        // Values are stored as strings in this stub, so _get returns text, unlike KeyValueStore,
        // which serializes objects into an SQLite file and returns them with their types.
        _props.setProperty(key, BA.ObjectToString(value));
        try (OutputStream out = new FileOutputStream(_file)) {
            _props.store(out, null);
        }
    }

    public boolean _containskey(String key) {
        return _props.containsKey(key);
    }
}
