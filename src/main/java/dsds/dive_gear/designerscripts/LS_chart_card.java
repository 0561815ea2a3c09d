/*
 * Sets the scale rate to 0.3 and scales the views in the map; no view is moved or resized beyond
 * that.
 */
package dsds.dive_gear.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_chart_card {

    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
