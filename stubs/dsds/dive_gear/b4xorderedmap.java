// Stand-in for the B4X library B4XOrderedMap: a map that keeps its keys in insertion order. Own code written from its callers.
package dsds.dive_gear;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;

public class b4xorderedmap {
    public BA ba;
    private LinkedHashMap<Object, Object> _map = new LinkedHashMap<Object, Object>();

    public void _initialize(BA _ba) {
        ba = _ba;
        _map = new LinkedHashMap<Object, Object>();
    }

    /** A new key goes last; an existing key keeps its place and gets the new value. */
    public void _put(Object key, Object value) {
        _map.put(key, value);
    }

    public int _getsize() {
        return _map.size();
    }
}
