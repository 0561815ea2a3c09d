/*
 * Scales the views at rate 0.3, then sizes and places four named views as fractions of the
 * parent's width and height.
 */
package dsds.dive_gear.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_charts {

    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// load3 keeps its scaled size and is centered on the parent; e.g. height 1000 and a view 100 tall
// give top 450.
views.get("load3").vw.setTop((int) (height*0.5-views.get("load3").vw.getHeight()/2));
views.get("load3").vw.setLeft((int) (width*0.5-views.get("load3").vw.getWidth()/2));
// The size is set first, so the centering reads the new size.
views.get("settings_back").vw.setWidth((int) (width*0.9059999999999999));
views.get("settings_back").vw.setHeight((int) (height*0.08));
// With height 1000 the bar is 80 tall, top 938-40=898, so it ends at 978.
views.get("settings_back").vw.setTop((int) (height*0.938-views.get("settings_back").vw.getHeight()/2));
views.get("settings_back").vw.setLeft((int) (width*0.5-views.get("settings_back").vw.getWidth()/2));
views.get("chart_clv").vw.setTop((int) (height*0.083));
views.get("chart_clv").vw.setLeft((int) (width*0));
views.get("chart_clv").vw.setWidth((int) (width*1));
views.get("chart_clv").vw.setHeight((int) (height*0.75));
views.get("label1").vw.setTop((int) (height*0.835));
views.get("label1").vw.setLeft((int) (width*0));
views.get("label1").vw.setWidth((int) (width*1));
views.get("label1").vw.setHeight((int) (height*0.048));
}
}
