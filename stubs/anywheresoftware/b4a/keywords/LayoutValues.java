// Stand-in for the B4A runtime's LayoutValues (a designer-script parameter, unused here). Own code written from its callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
