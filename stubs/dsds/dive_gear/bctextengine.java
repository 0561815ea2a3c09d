// Stand-in for the B4X library BCTextEngine: turns the BBCode the app writes into styled text. Own code written from its callers.
package dsds.dive_gear;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class bctextengine {
    public BA ba;

    public void _initialize(BA _ba, B4XViewWrapper _parent) {
        ba = _ba;
    }

    /** The BBCode as text with spans: [b] [bold] [plain] [Color=#rrggbb] [TextSize=n] [Alignment=x] [MaterialIcons=0xNNNN/]. */
    public CharSequence _parse(String bbcode) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        ArrayList<Object[]> open = new ArrayList<Object[]>(); // {name, value, start}
        int i = 0;
        while (i < bbcode.length()) {
            int end = bbcode.charAt(i) == '[' ? bbcode.indexOf(']', i) : -1;
            String tag = end < 0 ? "" : bbcode.substring(i + 1, end);
            if (_name(tag).equals("plain")) {
                int close = end + 1;
                while (close < bbcode.length() && !bbcode.regionMatches(true, close, "[/plain]", 0, 8)) close++;
                sb.append(bbcode, end + 1, close);
                i = Math.min(close + 8, bbcode.length());
            } else if (end >= 0 && _tag(sb, open, tag)) {
                i = end + 1;
            } else {
                sb.append(bbcode.charAt(i));
                i++;
            }
        }
        for (int k = open.size() - 1; k >= 0; k--) _span(sb, open.get(k));
        return sb;
    }

    /** Handles one tag; false when it is not a tag this engine knows (then it stays as text). */
    private boolean _tag(SpannableStringBuilder sb, ArrayList<Object[]> open, String tag) {
        String t = tag.trim();
        if (t.startsWith("/")) {
            String name = _name(t.substring(1));
            for (int k = open.size() - 1; k >= 0; k--) {
                if (open.get(k)[0].equals(name)) {
                    _span(sb, open.remove(k));
                    return true;
                }
            }
            return false;
        }
        int eq = t.indexOf('=');
        String name = _name(eq < 0 ? t : t.substring(0, eq));
        String value = eq < 0 ? "" : t.substring(eq + 1).trim();
        if (name.equals("materialicons") && value.endsWith("/")) {
            String hex = value.substring(0, value.length() - 1).trim().toLowerCase().replace("0x", "");
            sb.append(new String(Character.toChars(Integer.parseInt(hex, 16))));
            return true;
        }
        // Only these tags are handled in this stub, and any other tag is left in the text as it
        // stands; BCTextEngine also supports tags such as [u] and [url].
        if (!(name.equals("b") || name.equals("color") || name.equals("textsize") || name.equals("alignment")))
            return false;
        open.add(new Object[] {name, value, sb.length()});
        return true;
    }

    private String _name(String n) {
        n = n.trim().toLowerCase();
        return n.equals("bold") ? "b" : n;
    }

    private void _span(SpannableStringBuilder sb, Object[] tag) {
        String name = (String) tag[0], value = (String) tag[1];
        int start = (Integer) tag[2], end = sb.length();
        Object span = null;
        if (name.equals("b")) span = new StyleSpan(Typeface.BOLD);
        else if (name.equals("color")) {
            String hex = value.replace("#", "");
            long c = Long.parseLong(hex, 16);
            span = new ForegroundColorSpan((int) (hex.length() <= 6 ? c | 0xFF000000L : c));
        }
        else if (name.equals("textsize")) span = new AbsoluteSizeSpan((int) Float.parseFloat(value), true);
        else if (name.equals("alignment")) {
            String a = value.toLowerCase();
            span = new AlignmentSpan.Standard(a.equals("center") ? Layout.Alignment.ALIGN_CENTER
                    : a.equals("right") ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL);
        }
        if (span != null && end > start) sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
