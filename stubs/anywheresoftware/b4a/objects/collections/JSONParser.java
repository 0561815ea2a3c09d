// Stand-in for the B4A runtime's JSONParser, parsing with Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private String text;

    public void Initialize(String text) { this.text = text; }

    /** The top-level array: objects become java.util.Map, arrays java.util.List. */
    public List NextArray() throws JSONException {
        Object o = new JSONTokener(text).nextValue();
        if (!(o instanceof JSONArray)) throw new JSONException("Not a JSON array: " + text);
        List l = new List();
        l.setObject(toList((JSONArray) o));
        return l;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<Object>();
        for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONArray) return toList((JSONArray) o);
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Iterator<String> it = j.keys(); it.hasNext();) {
                String k = it.next();
                m.put(k, convert(j.get(k)));
            }
            return m;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
