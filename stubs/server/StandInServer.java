// Stand-in for the app's PHP server scripts items-new.php, moves-new.php and system-new.php; data held in memory, loaded at start from a plain seed file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves GET /items-new.php, /moves-new.php and /system-new.php, each by its request's Action parameter.
 * Always HTTP 200; replies are byte-exact: {@code OK}, {@code "OK"}, {@code NO DATA}, {@code "Incorrect PIN"}, {@code "Tag exists"} or a JSON array.
 *
 * Seed file: one entry per line, fields separated by blanks, {@code #} starts a comment line.
 * <pre>
 * access ACCESS_CODE
 * user   1234                        (a user PIN: valid as code, and for user_check type=user)
 * admin  9876                        (an admin passcode: for user_check type=admin)
 * size   M
 * brand  Aqualung                    (rest of line)
 * reason Leaking Inflator            (rest of line)
 * item   QR TYPE SIZE STATE BRAND [NOTE...]          (note defaults to none)
 * move   QR STATE DATE WHO TYPE [NOTE...]            (DATE: ms, now, or now-Nd)
 * </pre>
 */
public class StandInServer {

    static final class Item {
        String qr, type, size, state, brand, note;
        long sync;
    }

    static final class Move {
        long id, date, sync;
        String qr, state, who, type, note;
    }

    record Reply(String body, boolean json) {}

    static final Reply OK_PLAIN = new Reply("OK", false);
    static final Reply OK_JSON = new Reply("\"OK\"", true);
    static final Reply NO_DATA = new Reply("NO DATA", false);
    static final Reply BAD_PIN = new Reply("\"Incorrect PIN\"", true);

    private HttpServer http;
    private String accessCode = "ACCESS_CODE";
    private final List<String[]> users = new ArrayList<>();      // {pin, type}
    private final List<String> sizes = new ArrayList<>();
    private final List<String> brands = new ArrayList<>();
    private final List<String> reasons = new ArrayList<>();
    private final Map<String, Item> items = new TreeMap<>();     // by qr_code, sorted
    private final List<Move> moves = new ArrayList<>();
    private long nextMoveId = 1;

    /** Loads the seed file and starts listening on 127.0.0.1:port (port 0 picks a free one, see {@link #port()}). */
    public static StandInServer start(int port, String seedPath) throws IOException {
        StandInServer s = new StandInServer();
        s.loadSeed(seedPath);
        // The server listens only on the loopback address, so only the same machine can reach it,
        // unlike the real PHP scripts, which the app reaches over the network.
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.txt";
        StandInServer s = start(port, seed);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port() + "/ (seed " + seed + ")");
    }

    // ---- seed ----

    private void loadSeed(String seedPath) throws IOException {
        // All data comes from this seed file and is kept only in this process's memory, so every
        // change made through the actions is lost when the process ends. The real PHP scripts must
        // keep their data outside the process, since PHP runs each request separately.
        List<String> lines = Files.readAllLines(Path.of(seedPath), StandardCharsets.UTF_8);
        long now = System.currentTimeMillis();
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split("\\s+", 2);
            String rest = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "access": accessCode = need(rest); break;
                    case "user":
                    case "admin": users.add(new String[]{need(rest), w[0]}); break;
                    case "size": sizes.add(need(rest)); break;
                    case "brand": brands.add(need(rest)); break;
                    case "reason": reasons.add(need(rest)); break;
                    case "item": {
                        String[] f = fields(rest, 6);
                        Item it = new Item();
                        it.qr = f[0]; it.type = f[1]; it.size = f[2]; it.state = f[3]; it.brand = f[4];
                        it.note = f[5] != null ? f[5] : "none";
                        it.sync = now;
                        items.put(it.qr, it);
                        break;
                    }
                    case "move": {
                        String[] f = fields(rest, 6);
                        long date = seedDate(f[2], now);
                        addMove(f[0], f[1], date, f[3], f[4], f[5] != null ? f[5] : "none", date);
                        break;
                    }
                    default: throw new IllegalArgumentException("unknown entry '" + w[0] + "'");
                }
            } catch (RuntimeException e) {
                throw new IOException(seedPath + ":" + (n + 1) + ": " + e.getMessage() + ": " + line);
            }
        }
    }

    private static String need(String s) {
        if (s.isEmpty()) throw new IllegalArgumentException("missing value");
        return s;
    }

    /** Splits into n fields; the last one takes the rest of the line and may be absent (null). */
    private static String[] fields(String s, int n) {
        String[] w = s.split("\\s+", n);
        if (w.length < n - 1) throw new IllegalArgumentException("expected " + (n - 1) + " or more fields");
        String[] f = new String[n];
        System.arraycopy(w, 0, f, 0, w.length);
        return f;
    }

    private static long seedDate(String s, long now) {
        if (s.equals("now")) return now;
        if (s.startsWith("now-") && s.endsWith("d")) return now - Long.parseLong(s.substring(4, s.length() - 1)) * 86_400_000L;
        return Long.parseLong(s);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = answer(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            r = NO_DATA;
        }
        byte[] body = r.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                (r.json() ? "application/json" : "text/plain") + "; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null) return p;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    synchronized Reply answer(String path, Map<String, String> p) {
        String action = p.getOrDefault("Action", "");
        boolean firstStart = path.equals("/system-new.php") && action.equals("user_check") && "user".equals(p.get("type"));
        boolean codeOk = firstStart ? accessCode.equals(p.get("code")) : isUserPin(p.get("code"));
        if (!codeOk) return BAD_PIN;
        switch (path) {
            case "/system-new.php": return system(action, p);
            case "/items-new.php": return items(action, p);
            case "/moves-new.php": return moves(action, p);
            default: return NO_DATA;
        }
    }

    // ---- system-new.php ----

    private Reply system(String action, Map<String, String> p) {
        switch (action) {
            case "user_check": {
                String pin = p.get("pin"), type = p.get("type");
                for (String[] u : users) if (u[0].equals(pin) && u[1].equals(type)) return OK_PLAIN;
                return BAD_PIN;
            }
            case "sizes_get": return json(column(sizes, "size"));
            case "brands_get": return json(column(brands, "brand"));
            case "reasons_get": return json(column(reasons, "reason"));
            default: return NO_DATA;
        }
    }

    // ---- items-new.php ----

    private Reply items(String action, Map<String, String> p) {
        String qr = p.get("qr");
        long now = System.currentTimeMillis();
        switch (action) {
            case "items_check":
            case "item_lookup": {
                Item it = qr == null ? null : items.get(qr);
                return it == null ? NO_DATA : rows(List.of(fullRow(it)));
            }
            case "items_detail": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Item it : items.values())
                    if (it.type.equals(p.get("ty"))) out.add(row("qr_code", it.qr, "state", it.state, "size", it.size));
                return rows(out);
            }
            case "items_count": {
                Map<String, Map<String, Integer>> counts = new TreeMap<>();
                for (Item it : items.values())
                    counts.computeIfAbsent(it.type, k -> new TreeMap<>()).merge(it.state, 1, Integer::sum);
                List<Map<String, Object>> out = new ArrayList<>();
                counts.forEach((type, byState) -> byState.forEach((state, c) ->
                        out.add(row("type", type, "state", state, "count", c))));
                return rows(out);
            }
            case "items_all": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Item it : items.values()) out.add(fullRow(it));
                return rows(out);
            }
            case "items_repair": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Item it : items.values()) {
                    if (!it.state.equals("repair")) continue;
                    Move last = latestRepair(it.qr);
                    String note = !it.note.isEmpty() && !it.note.equals("none") ? it.note : last != null ? last.note : it.note;
                    out.add(row("qr_code", it.qr, "type", it.type, "note", note, "who", last != null ? last.who : ""));
                }
                return rows(out);
            }
            case "item_up": {
                Item it = qr == null ? null : items.get(qr);
                if (it != null) {
                    if (p.get("st") != null) it.state = p.get("st");
                    it.note = p.getOrDefault("nt", "none");
                    it.sync = number(p.get("syc"), now);
                }
                return OK_JSON;
            }
            case "item_add": {
                if (qr == null || qr.isEmpty()) return NO_DATA;
                if (items.containsKey(qr)) return new Reply("\"Tag exists\"", true);
                Item it = new Item();
                it.qr = qr;
                it.type = p.getOrDefault("tp", "na");
                it.size = p.getOrDefault("sz", "na");
                it.state = p.getOrDefault("st", "in");
                it.brand = p.getOrDefault("bd", "na");
                it.note = p.getOrDefault("nt", "none");
                it.sync = number(p.get("syc"), now);
                items.put(qr, it);
                return OK_JSON;
            }
            case "item_mod": {
                Item it = qr == null ? null : items.get(qr);
                if (it != null) {
                    if (p.get("sz") != null) it.size = p.get("sz");
                    if (p.get("bd") != null) it.brand = p.get("bd");
                    it.sync = number(p.get("syc"), now);
                }
                return OK_JSON;
            }
            case "item_del":
                if (qr != null) items.remove(qr);
                return OK_JSON;
            case "item_allin":
                for (Item it : items.values()) if (it.state.equals("out")) it.state = "in";
                return OK_JSON;
            default: return NO_DATA;
        }
    }

    // ---- moves-new.php ----

    private Reply moves(String action, Map<String, String> p) {
        String qr = p.get("qr");
        long now = System.currentTimeMillis();
        switch (action) {
            case "moves_add": {
                String st = p.get("st");
                if (qr == null || qr.isEmpty() || st == null || st.isEmpty()) return NO_DATA;
                Item it = items.get(qr);
                String type = it != null ? it.type : p.getOrDefault("tp", "");   // the item's type is the reliable one
                long dt = number(p.get("dt"), now);
                addMove(qr, st, dt, p.getOrDefault("who", ""), type, p.getOrDefault("nt", "none"), number(p.get("syc"), dt));
                return OK_JSON;
            }
            case "moves_all": {
                long since = number(p.get("dt"), 0);
                List<Move> sorted = new ArrayList<>(moves);
                sorted.sort(Comparator.comparingLong((Move m) -> m.date).thenComparingLong(m -> m.id));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Move m : sorted)
                    if (m.date >= since)
                        out.add(row("qr_code", m.qr, "state", m.state, "date", m.date, "who", m.who, "type", m.type, "note", m.note));
                return rows(out);
            }
            case "move_del":
                if (qr != null) moves.removeIf(m -> m.qr.equals(qr));
                return OK_JSON;
            case "moves_chart": {
                long since = number(p.get("dt"), 0);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Item it : items.values()) {
                    if (!it.type.equals(p.get("ty"))) continue;
                    int use = 0, rep = 0;
                    for (Move m : moves) {
                        if (!m.qr.equals(it.qr) || m.date < since) continue;
                        if (m.state.equals("out")) use++;
                        if (m.state.equals("repair")) rep++;
                    }
                    out.add(row("qr_code", it.qr, "qty_use", use, "qty_rep", rep));
                }
                return rows(out);
            }
            default: return NO_DATA;
        }
    }

    // ---- data helpers ----

    private void addMove(String qr, String state, long date, String who, String type, String note, long sync) {
        Move m = new Move();
        m.id = nextMoveId++;
        m.qr = qr; m.state = state; m.date = date; m.who = who; m.type = type; m.note = note; m.sync = sync;
        moves.add(m);
    }

    private Move latestRepair(String qr) {
        Move last = null;
        for (Move m : moves)
            if (m.qr.equals(qr) && m.state.equals("repair") && (last == null || m.date >= last.date)) last = m;
        return last;
    }

    /** code must be the PIN of a user of type user, compared as a number (the app sends "42" for "0042"). */
    private boolean isUserPin(String code) {
        if (code == null || code.isEmpty()) return false;
        for (String[] u : users) if (u[1].equals("user") && samePin(u[0], code)) return true;
        return false;
    }

    private static boolean samePin(String a, String b) {
        if (a.matches("\\d+") && b.matches("\\d+")) return new BigInteger(a).equals(new BigInteger(b));
        return a.equals(b);
    }

    private static long number(String s, long dflt) {
        if (s == null) return dflt;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return dflt;
            }
        }
    }

    private static Map<String, Object> fullRow(Item it) {
        return row("qr_code", it.qr, "type", it.type, "size", it.size, "state", it.state, "brand", it.brand, "note", it.note);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Map<String, Object>> column(List<String> values, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String v : values) out.add(row(key, v));
        return out;
    }

    /** A list reply: NO DATA when empty (all lists but the three getters). */
    private static Reply rows(List<Map<String, Object>> list) {
        return list.isEmpty() ? NO_DATA : json(list);
    }

    // ---- tiny JSON writer: arrays of flat objects with string or number values ----

    private static Reply json(List<Map<String, Object>> list) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : list.get(i).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                quote(sb, e.getKey());
                sb.append(':');
                Object v = e.getValue();
                if (v instanceof Number) sb.append(v);
                else quote(sb, v == null ? "" : v.toString());
            }
            sb.append('}');
        }
        return new Reply(sb.append(']').toString(), true);
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
