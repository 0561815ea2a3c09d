// Stand-in for the B4X library HttpUtils2's HttpJob: a GET request run off the main thread that raises JobDone. Own code written from its callers.
package dsds.dive_gear;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class httpjob {
    public BA ba;
    public boolean _success = false;
    private Object _target;
    private String _body = "";

    public void _initialize(BA _ba, String name, Object target) {
        // The name is dropped in this stub, unlike HttpJob, which keeps it in JobName.
        ba = _ba;
        _target = target;
    }

    /** GETs url with the name/value pairs as its query; JobDone reaches the target on the main thread. */
    public void _download2(String url, String[] nameValuePairs) throws Exception {
        StringBuilder sb = new StringBuilder(url);
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            sb.append(i == 0 ? '?' : '&').append(URLEncoder.encode(nameValuePairs[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(nameValuePairs[i + 1], "UTF-8"));
        }
        final String link = sb.toString();
        new Thread(new Runnable() {
            public void run() {
                boolean ok = false;
                String body = "";
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    int code = c.getResponseCode();
                    ok = code >= 200 && code < 300;
                    InputStream in = ok ? c.getInputStream() : c.getErrorStream();
                    if (in != null) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        in.close();
                        body = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    }
                    c.disconnect();
                } catch (Exception e) {
                    body = e.toString();
                }
                final boolean fOk = ok;
                final String fBody = body;
                BA.handler.post(new Runnable() {
                    public void run() {
                        _success = fOk;
                        _body = fBody;
                        Common.getComponentBA(_target).raiseEvent(httpjob.this, "jobdone", httpjob.this);
                    }
                });
            }
        }).start();
    }

    /** The reply body as UTF-8 text, or the error's text when the request failed. */
    public String _getstring() {
        return _body;
    }

    /**
     * Empty in this stub, unlike HttpJob, whose Release deletes the job's temporary file.
     */
    public void _release() {
    }
}
