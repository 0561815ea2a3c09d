/*
 * Lays out one screen's named views by scaling them all and then placing each one in proportion to
 * the available area. LS_general receives the views keyed by name together with totalw and totalh,
 * and every placement below is a fraction of those two values. Five views are pinned to the
 * top-left corner, and each of the others is centred on a fractional point, most also getting a
 * fractional width and height. Each view's current size is read to centre it, so the order of the
 * calls inside each view's block matters.
 */
package dsds.dive_gear.designerscripts;

public class LS_settings2 {

/**
 * Every key read below must be present in views: Map.get returns null for a missing key, and the
 * following .vw then throws a NullPointerException. The method stops at that point, and views
 * already moved keep their new bounds.
 */
public static  void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int totalw, int totalh, float scale) throws Exception{

// The rate is set before scaleAll so that the scaling pass on the next line uses it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
// Scaling runs before any placement, so the getWidth and getHeight calls below return the scaled
// sizes. The later setWidth and setHeight calls then replace those sizes for the views that have
// them.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//full-screen panels start at the top-left corner
views.get("repairs_list").vw.setLeft(0);
views.get("repairs_list").vw.setTop(0);
views.get("zx_pnl2").vw.setLeft(0);
views.get("zx_pnl2").vw.setTop(0);
views.get("scanner2_pnl").vw.setLeft(0);
views.get("scanner2_pnl").vw.setTop(0);
views.get("scanner3_pnl").vw.setLeft(0);
views.get("scanner3_pnl").vw.setTop(0);
// Top is set before left here, unlike the other views, but neither call reads the other value, so
// the order has no effect.
views.get("settings_pnl").vw.setTop(0);
views.get("settings_pnl").vw.setLeft(0);

//each view is centred on a fraction of the available width and height
views.get("load2").vw.setTop((int)((totalh) * (0.500) - views.get("load2").vw.getHeight() / 2));
// load2 is positioned but never resized, so it keeps its scaled size and is centred exactly. For
// example, with totalw 720 and a width of 200, left is 360 - 100 = 260.
views.get("load2").vw.setLeft((int)((totalw) * (0.500) - views.get("load2").vw.getWidth() / 2));
// getHeight() / 2 is integer division, and the cast truncates the double toward zero. With totalh
// 1280 and a height of 101, top is (int)(106.24 - 50) = 56.
views.get("label3").vw.setTop((int)((totalh) * (0.083) - views.get("label3").vw.getHeight() / 2));
views.get("label3").vw.setLeft((int)((totalw) * (0.500) - views.get("label3").vw.getWidth() / 2));
// The left edge was already computed from the width before this call. The new width therefore
// extends rightward from that edge rather than staying centred on 0.5, unless the old and new
// widths match.
views.get("label3").vw.setWidth((int)((totalw) * (0.813)));
views.get("label3").vw.setHeight((int)((totalh) * (0.083)));
views.get("label1").vw.setTop((int)((totalh) * (0.163) - views.get("label1").vw.getHeight() / 2));
views.get("label1").vw.setLeft((int)((totalw) * (0.122) - views.get("label1").vw.getWidth() / 2));
views.get("label1").vw.setWidth((int)((totalw) * (0.188)));
views.get("label1").vw.setHeight((int)((totalh) * (0.042)));
views.get("scan_id_lbl3").vw.setTop((int)((totalh) * (0.163) - views.get("scan_id_lbl3").vw.getHeight() / 2));
views.get("scan_id_lbl3").vw.setLeft((int)((totalw) * (0.313) - views.get("scan_id_lbl3").vw.getWidth() / 2));
views.get("scan_id_lbl3").vw.setWidth((int)((totalw) * (0.188)));
views.get("scan_id_lbl3").vw.setHeight((int)((totalh) * (0.042)));
// Four checkbox and image pairs form a two-by-two grid. The rows are near 0.26 and 0.43 of the
// height, the checkboxes sit near the outer edges, and the images sit nearer the centre.
views.get("scan_cb1").vw.setTop((int)((totalh) * (0.262) - views.get("scan_cb1").vw.getHeight() / 2));
views.get("scan_cb1").vw.setLeft((int)((totalw) * (0.14400000000000002) - views.get("scan_cb1").vw.getWidth() / 2));
views.get("scan_cb1").vw.setWidth((int)((totalw) * (0.156)));
// Height is taken from totalw, not totalh, so the box stays square: with totalw 720 both sides
// become (int)112.32 = 112.
views.get("scan_cb1").vw.setHeight((int)((totalw) * (0.156)));
views.get("imageview1").vw.setTop((int)((totalh) * (0.260) - views.get("imageview1").vw.getHeight() / 2));
views.get("imageview1").vw.setLeft((int)((totalw) * (0.336) - views.get("imageview1").vw.getWidth() / 2));
views.get("imageview1").vw.setWidth((int)((totalw) * (0.250)));
views.get("imageview1").vw.setHeight((int)((totalw) * (0.250)));
views.get("scan_cb2").vw.setTop((int)((totalh) * (0.428) - views.get("scan_cb2").vw.getHeight() / 2));
views.get("scan_cb2").vw.setLeft((int)((totalw) * (0.147) - views.get("scan_cb2").vw.getWidth() / 2));
views.get("scan_cb2").vw.setWidth((int)((totalw) * (0.156)));
views.get("scan_cb2").vw.setHeight((int)((totalw) * (0.156)));
views.get("imageview2").vw.setTop((int)((totalh) * (0.42700000000000005) - views.get("imageview2").vw.getHeight() / 2));
views.get("imageview2").vw.setLeft((int)((totalw) * (0.336) - views.get("imageview2").vw.getWidth() / 2));
views.get("imageview2").vw.setWidth((int)((totalw) * (0.250)));
views.get("imageview2").vw.setHeight((int)((totalw) * (0.250)));
// The right-hand column mirrors the left one. Checkboxes are at 0.844 of the width, and their
// images are at 0.620 instead of 0.336.
views.get("scan_cb3").vw.setTop((int)((totalh) * (0.262) - views.get("scan_cb3").vw.getHeight() / 2));
views.get("scan_cb3").vw.setLeft((int)((totalw) * (0.8440000000000001) - views.get("scan_cb3").vw.getWidth() / 2));
views.get("scan_cb3").vw.setWidth((int)((totalw) * (0.156)));
views.get("scan_cb3").vw.setHeight((int)((totalw) * (0.156)));
views.get("imageview4").vw.setTop((int)((totalh) * (0.260) - views.get("imageview4").vw.getHeight() / 2));
views.get("imageview4").vw.setLeft((int)((totalw) * (0.620) - views.get("imageview4").vw.getWidth() / 2));
views.get("imageview4").vw.setWidth((int)((totalw) * (0.250)));
views.get("imageview4").vw.setHeight((int)((totalw) * (0.250)));
views.get("scan_cb4").vw.setTop((int)((totalh) * (0.428) - views.get("scan_cb4").vw.getHeight() / 2));
views.get("scan_cb4").vw.setLeft((int)((totalw) * (0.8440000000000001) - views.get("scan_cb4").vw.getWidth() / 2));
views.get("scan_cb4").vw.setWidth((int)((totalw) * (0.156)));
views.get("scan_cb4").vw.setHeight((int)((totalw) * (0.156)));
views.get("imageview3").vw.setTop((int)((totalh) * (0.42700000000000005) - views.get("imageview3").vw.getHeight() / 2));
views.get("imageview3").vw.setLeft((int)((totalw) * (0.620) - views.get("imageview3").vw.getWidth() / 2));
views.get("imageview3").vw.setWidth((int)((totalw) * (0.250)));
views.get("imageview3").vw.setHeight((int)((totalw) * (0.250)));
views.get("scan3_brand").vw.setTop((int)((totalh) * (0.604) - views.get("scan3_brand").vw.getHeight() / 2));
views.get("scan3_brand").vw.setLeft((int)((totalw) * (0.500) - views.get("scan3_brand").vw.getWidth() / 2));
views.get("scan3_brand").vw.setWidth((int)((totalw) * (0.688)));
views.get("scan3_brand").vw.setHeight((int)((totalh) * (0.083)));
// label13 shares label3's centre point but is given a taller box: 0.104 of totalh instead of
// 0.083.
views.get("label13").vw.setTop((int)((totalh) * (0.083) - views.get("label13").vw.getHeight() / 2));
views.get("label13").vw.setLeft((int)((totalw) * (0.500) - views.get("label13").vw.getWidth() / 2));
views.get("label13").vw.setWidth((int)((totalw) * (0.813)));
views.get("label13").vw.setHeight((int)((totalh) * (0.10400000000000001)));
// scan_img2 is square from totalw at 0.375. With totalw 720 both sides are 270.
views.get("scan_img2").vw.setTop((int)((totalh) * (0.396) - views.get("scan_img2").vw.getHeight() / 2));
views.get("scan_img2").vw.setLeft((int)((totalw) * (0.281) - views.get("scan_img2").vw.getWidth() / 2));
views.get("scan_img2").vw.setWidth((int)((totalw) * (0.375)));
views.get("scan_img2").vw.setHeight((int)((totalw) * (0.375)));
// label7 and scan_id_lbl2 stack in one column centred at about 0.656 of the width, 0.054 of the
// height apart, and have equal sizes.
views.get("label7").vw.setTop((int)((totalh) * (0.365) - views.get("label7").vw.getHeight() / 2));
views.get("label7").vw.setLeft((int)((totalw) * (0.6559999999999999) - views.get("label7").vw.getWidth() / 2));
views.get("label7").vw.setWidth((int)((totalw) * (0.250)));
views.get("label7").vw.setHeight((int)((totalh) * (0.063)));
views.get("scan_id_lbl2").vw.setTop((int)((totalh) * (0.419) - views.get("scan_id_lbl2").vw.getHeight() / 2));
views.get("scan_id_lbl2").vw.setLeft((int)((totalw) * (0.6559999999999999) - views.get("scan_id_lbl2").vw.getWidth() / 2));
views.get("scan_id_lbl2").vw.setWidth((int)((totalw) * (0.250)));
views.get("scan_id_lbl2").vw.setHeight((int)((totalh) * (0.063)));
views.get("scan_reason2").vw.setTop((int)((totalh) * (0.583) - views.get("scan_reason2").vw.getHeight() / 2));
views.get("scan_reason2").vw.setLeft((int)((totalw) * (0.500) - views.get("scan_reason2").vw.getWidth() / 2));
views.get("scan_reason2").vw.setWidth((int)((totalw) * (0.938)));
views.get("scan_reason2").vw.setHeight((int)((totalh) * (0.083)));
// settings_lbl covers 0.938 of the width and a fifth of the height, the tallest box set here.
views.get("settings_lbl").vw.setTop((int)((totalh) * (0.170) - views.get("settings_lbl").vw.getHeight() / 2));
views.get("settings_lbl").vw.setLeft((int)((totalw) * (0.500) - views.get("settings_lbl").vw.getWidth() / 2));
views.get("settings_lbl").vw.setWidth((int)((totalw) * (0.938)));
views.get("settings_lbl").vw.setHeight((int)((totalh) * (0.200)));
// item_add, item_del and item_return share the row at 0.365 of the height. Each is a square of
// 0.188 of totalw, so at totalw 720 each is 135 pixels.
views.get("item_add").vw.setTop((int)((totalh) * (0.365) - views.get("item_add").vw.getHeight() / 2));
views.get("item_add").vw.setLeft((int)((totalw) * (0.156) - views.get("item_add").vw.getWidth() / 2));
views.get("item_add").vw.setWidth((int)((totalw) * (0.188)));
views.get("item_add").vw.setHeight((int)((totalw) * (0.188)));
views.get("item_del").vw.setTop((int)((totalh) * (0.365) - views.get("item_del").vw.getHeight() / 2));
views.get("item_del").vw.setLeft((int)((totalw) * (0.375) - views.get("item_del").vw.getWidth() / 2));
views.get("item_del").vw.setWidth((int)((totalw) * (0.188)));
views.get("item_del").vw.setHeight((int)((totalw) * (0.188)));
views.get("item_return").vw.setTop((int)((totalh) * (0.365) - views.get("item_return").vw.getHeight() / 2));
views.get("item_return").vw.setLeft((int)((totalw) * (0.8440000000000001) - views.get("item_return").vw.getWidth() / 2));
views.get("item_return").vw.setWidth((int)((totalw) * (0.188)));
views.get("item_return").vw.setHeight((int)((totalw) * (0.188)));
// The centre sits at 0.938 of totalh. With totalh 1280 and a current height of 106, top is
// (int)(1200.64 - 53) = 1147, so the bottom edge stays inside the area.
views.get("settings_back").vw.setTop((int)((totalh) * (0.938) - views.get("settings_back").vw.getHeight() / 2));
views.get("settings_back").vw.setLeft((int)((totalw) * (0.500) - views.get("settings_back").vw.getWidth() / 2));
views.get("settings_back").vw.setWidth((int)((totalw) * (0.9059999999999999)));
views.get("settings_back").vw.setHeight((int)((totalh) * (0.083)));
// A low fraction can give a negative top. With totalh 1280 the centre is at 70.4, so any view
// taller than 140 before resizing starts above the top edge.
views.get("label2").vw.setTop((int)((totalh) * (0.055) - views.get("label2").vw.getHeight() / 2));
views.get("label2").vw.setLeft((int)((totalw) * (0.500) - views.get("label2").vw.getWidth() / 2));
views.get("label2").vw.setWidth((int)((totalw) * (0.813)));
views.get("label2").vw.setHeight((int)((totalh) * (0.083)));
views.get("scan3_size").vw.setTop((int)((totalh) * (0.708) - views.get("scan3_size").vw.getHeight() / 2));
views.get("scan3_size").vw.setLeft((int)((totalw) * (0.500) - views.get("scan3_size").vw.getWidth() / 2));
views.get("scan3_size").vw.setWidth((int)((totalw) * (0.688)));
views.get("scan3_size").vw.setHeight((int)((totalh) * (0.083)));
// item_chart and all_in share the row at 0.813 of the height. Their lefts come from 0.656 and
// 0.156 of the width and their current widths.
views.get("item_chart").vw.setTop((int)((totalh) * (0.813) - views.get("item_chart").vw.getHeight() / 2));
views.get("item_chart").vw.setLeft((int)((totalw) * (0.6559999999999999) - views.get("item_chart").vw.getWidth() / 2));
views.get("item_chart").vw.setWidth((int)((totalw) * (0.188)));
views.get("item_chart").vw.setHeight((int)((totalw) * (0.188)));
// setting_lbl2 and setting_lbl3 split the row at 0.698 into halves centred at 0.75 and 0.25 of the
// width, each 0.438 of totalw wide.
views.get("setting_lbl2").vw.setTop((int)((totalh) * (0.698) - views.get("setting_lbl2").vw.getHeight() / 2));
views.get("setting_lbl2").vw.setLeft((int)((totalw) * (0.750) - views.get("setting_lbl2").vw.getWidth() / 2));
views.get("setting_lbl2").vw.setWidth((int)((totalw) * (0.43799999999999994)));
views.get("setting_lbl2").vw.setHeight((int)((totalh) * (0.10400000000000001)));
views.get("all_in").vw.setTop((int)((totalh) * (0.813) - views.get("all_in").vw.getHeight() / 2));
views.get("all_in").vw.setLeft((int)((totalw) * (0.156) - views.get("all_in").vw.getWidth() / 2));
views.get("all_in").vw.setWidth((int)((totalw) * (0.188)));
views.get("all_in").vw.setHeight((int)((totalw) * (0.188)));
views.get("setting_lbl3").vw.setTop((int)((totalh) * (0.698) - views.get("setting_lbl3").vw.getHeight() / 2));
views.get("setting_lbl3").vw.setLeft((int)((totalw) * (0.250) - views.get("setting_lbl3").vw.getWidth() / 2));
views.get("setting_lbl3").vw.setWidth((int)((totalw) * (0.43799999999999994)));
views.get("setting_lbl3").vw.setHeight((int)((totalh) * (0.10400000000000001)));
// repairs_view and item_edit share the row at 0.485 of the height, at the same horizontal centres
// as item_return and item_add above.
views.get("repairs_view").vw.setTop((int)((totalh) * (0.485) - views.get("repairs_view").vw.getHeight() / 2));
views.get("repairs_view").vw.setLeft((int)((totalw) * (0.8440000000000001) - views.get("repairs_view").vw.getWidth() / 2));
views.get("repairs_view").vw.setWidth((int)((totalw) * (0.188)));
views.get("repairs_view").vw.setHeight((int)((totalw) * (0.188)));
views.get("item_edit").vw.setTop((int)((totalh) * (0.485) - views.get("item_edit").vw.getHeight() / 2));
views.get("item_edit").vw.setLeft((int)((totalw) * (0.156) - views.get("item_edit").vw.getWidth() / 2));
views.get("item_edit").vw.setWidth((int)((totalw) * (0.188)));
views.get("item_edit").vw.setHeight((int)((totalw) * (0.188)));
// scan3_serial receives exactly the same fractions as scan3_size, so both end with identical
// bounds whenever their sizes before this block match.
views.get("scan3_serial").vw.setTop((int)((totalh) * (0.708) - views.get("scan3_serial").vw.getHeight() / 2));
views.get("scan3_serial").vw.setLeft((int)((totalw) * (0.500) - views.get("scan3_serial").vw.getWidth() / 2));
views.get("scan3_serial").vw.setWidth((int)((totalw) * (0.688)));
views.get("scan3_serial").vw.setHeight((int)((totalh) * (0.083)));
}
}
