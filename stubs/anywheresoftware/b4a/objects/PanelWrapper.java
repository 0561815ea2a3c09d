// Stand-in for the B4A runtime's PanelWrapper (a ViewGroup; in layouts a FrameLayout). Own code written from its callers.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

/**
 * Panel members such as AddView and LoadLayout are absent here, unlike B4A's Panel.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
