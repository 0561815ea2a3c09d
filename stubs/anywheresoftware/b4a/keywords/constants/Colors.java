// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Red = 0xFFFF0000;
    public static final int Gray = 0xFF888888;
}
