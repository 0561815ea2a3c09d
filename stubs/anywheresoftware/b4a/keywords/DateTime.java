// Stand-in for the B4A runtime's DateTime keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy";

    public static long getNow() { return System.currentTimeMillis(); }
    public static void setDateFormat(String format) { dateFormat = format; }
}
