package dsds.dive_gear.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Designer script for the main page. Fixed fractions of the screen size place every view, so the
 * same page adapts to any resolution.
 */
public class LS_mainpage {

/**
 * Lays out the main page in pixels from the screen width and height. Each view is looked up by
 * name in views, and a name missing from the map makes get return null, so the call on it throws
 * NullPointerException; every name used here must exist in the layout. Each value is a fraction of
 * width or height, and the int cast truncates toward zero.
 */
public static void LS_general(BA ba, View parent, LayoutValues lv, Map props,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception {
    // Set just before scaleAll so that the rate is in place when scaling runs.
    LayoutBuilder.setScaleRate(0.3);



    // Every view placed below except load1 has its width and height overwritten. For those views, the
    // size scaleAll gives them only feeds the half-size subtracted in the top and left lines.
    LayoutBuilder.scaleAll(views);
/* 

==========================================
OBJECT ID: load1
centered on screen

==========================================
*/
 views.get("load1").vw.setTop((int)((0.5d * height) - (views.get("load1").vw.getHeight() / 2)));
    // load1 keeps the size scaleAll gave it, so it is the only view centred on its final size.
    // Half the size uses integer division, so an odd size drops half a pixel.
    views.get("load1").vw.setLeft((int)((0.5d * width) - (views.get("load1").vw.getWidth() / 2)));

/* 

==========================================
OBJECT ID: imageview1
centered through 1/5 of screen
changed size to 0.438 of width

==========================================
*/
 views.get("imageview1").vw.setTop((int)((0.2d * height) - (views.get("imageview1").vw.getHeight() / 2)));
    // Centres at 0.25 and 0.75 split the screen into two equal columns.
    views.get("imageview1").vw.setLeft((int)((0.25d * width) - (views.get("imageview1").vw.getWidth() / 2)));
    // Width and height change only after top and left are set, so the centring above used the size
    // left by scaleAll. The fraction named is the centre of that earlier size, and the top and
    // left edges stay where they are when the size changes here. Swapping these lines moves the
    // view.
    views.get("imageview1").vw.setWidth((int)(0.43799999999999994d * width));
    // Height is taken from width, not height, so the image stays square on any aspect ratio. At
    // width 1080 both sides are (int)473.04 = 473 px.
    views.get("imageview1").vw.setHeight((int)(0.43799999999999994d * width));

/* 

==========================================
OBJECT ID: button1
centered through 1/5 of screen
changed size to 0.5 of width 

==========================================
*/
 views.get("button1").vw.setTop((int)((0.2d * height) - (views.get("button1").vw.getHeight() / 2)));
    views.get("button1").vw.setLeft((int)((0.25d * width) - (views.get("button1").vw.getWidth() / 2)));
    views.get("button1").vw.setWidth((int)(0.5d * width));
    views.get("button1").vw.setHeight((int)(0.5d * width));

/* 

==========================================
OBJECT ID: imageview2
centered through 1/5 of screen
changed size to 0.438 of width

==========================================
*/
 views.get("imageview2").vw.setTop((int)((0.2d * height) - (views.get("imageview2").vw.getHeight() / 2)));
    views.get("imageview2").vw.setLeft((int)((0.75d * width) - (views.get("imageview2").vw.getWidth() / 2)));
   views.get("imageview2").vw.setWidth((int)(0.43799999999999994d * width));
    views.get("imageview2").vw.setHeight((int)(0.43799999999999994d * width));

/* 

==========================================
OBJECT ID: button2
centered through 1/5 of screen
changed size to 0.5 of width 

==========================================
*/
 views.get("button2").vw.setTop((int)((0.2d * height) - (views.get("button2").vw.getHeight() / 2)));
    views.get("button2").vw.setLeft((int)((0.75d * width) - (views.get("button2").vw.getWidth() / 2)));
    views.get("button2").vw.setWidth((int)(0.5d * width));
    views.get("button2").vw.setHeight((int)(0.5d * width));

/* 

==========================================
OBJECT ID: button4
centered through 0.483 of screen height
changed size to 0.5 of width 

==========================================
*/
 views.get("button4").vw.setTop((int)((0.483d * height) - (views.get("button4").vw.getHeight() / 2)));
    views.get("button4").vw.setLeft((int)((0.25d * width) - (views.get("button4").vw.getWidth() / 2)));
views.get("button4").vw.setWidth((int)(0.5d * width));
    views.get("button4").vw.setHeight((int)(0.5d * width));

/* 

==========================================
OBJECT ID: imageview3
centered through 0.483 of screen height
changed size to 0.438 of width

==========================================
*/
 views.get("imageview3").vw.setTop((int)((0.483d * height) - (views.get("imageview3").vw.getHeight() / 2)));
    views.get("imageview3").vw.setLeft((int)((0.25d * width) - (views.get("imageview3").vw.getWidth() / 2)));
views.get("imageview3").vw.setWidth((int)(0.43799999999999994d * width));
    views.get("imageview3").vw.setHeight((int)(0.43799999999999994d * width));


/* 

==========================================
OBJECT ID: button3
centered through 0.483 of screen height
changed size to 0.5 of width 

==========================================
*/
 views.get("button3").vw.setTop((int)((0.483d * height) - (views.get("button3").vw.getHeight() / 2)));
    views.get("button3").vw.setLeft((int)((0.75d * width) - (views.get("button3").vw.getWidth() / 2)));
views.get("button3").vw.setWidth((int)(0.5d * width));
    views.get("button3").vw.setHeight((int)(0.5d * width));
/* 

==========================================
OBJECT ID: imageview4
centered through 0.483 of screen height
changed size to 0.438 of width

==========================================
*/
 views.get("imageview4").vw.setTop((int)((0.483d * height) - (views.get("imageview4").vw.getHeight() / 2)));
    views.get("imageview4").vw.setLeft((int)((0.75d * width) - (views.get("imageview4").vw.getWidth() / 2)));
views.get("imageview4").vw.setWidth((int)(0.43799999999999994d * width));
    views.get("imageview4").vw.setHeight((int)(0.43799999999999994d * width));


/* 

==========================================
OBJECT ID: button6
centered through 0.767 of screen height
changed size to 0.5 of width 

==========================================
*/
 views.get("button6").vw.setTop((int)((0.767d * height) - (views.get("button6").vw.getHeight() / 2)));
    views.get("button6").vw.setLeft((int)((0.25d * width) - (views.get("button6").vw.getWidth() / 2)));
views.get("button6").vw.setWidth((int)(0.5d * width));
    views.get("button6").vw.setHeight((int)(0.5d * width));
/* 

==========================================
OBJECT ID: imageview5
centered through 0.78 of screen height
changed size to 0.4 of width

==========================================
*/
 views.get("imageview5").vw.setTop((int)((0.78d * height) - (views.get("imageview5").vw.getHeight() / 2)));
    views.get("imageview5").vw.setLeft((int)((0.25d * width) - (views.get("imageview5").vw.getWidth() / 2)));
// These images are 0.4 of width, smaller than the 0.438 images in the rows above, and are centred
// at 0.78 instead of the buttons' 0.767.
views.get("imageview5").vw.setWidth((int)(0.4d * width));
    views.get("imageview5").vw.setHeight((int)(0.4d * width));


/* 

==========================================
OBJECT ID: button5
centered through 0.767 of screen height
changed size to 0.5 of width 

==========================================
*/
 views.get("button5").vw.setTop((int)((0.767d * height) - (views.get("button5").vw.getHeight() / 2)));
    views.get("button5").vw.setLeft((int)((0.75d * width) - (views.get("button5").vw.getWidth() / 2)));
views.get("button5").vw.setWidth((int)(0.5d * width));
    views.get("button5").vw.setHeight((int)(0.5d * width));
/* 

==========================================
OBJECT ID: imageview6
centered through 0.78 of screen height
changed size to 0.4 of width

==========================================
*/
 views.get("imageview6").vw.setTop((int)((0.78d * height) - (views.get("imageview6").vw.getHeight() / 2)));
    views.get("imageview6").vw.setLeft((int)((0.75d * width) - (views.get("imageview6").vw.getWidth() / 2)));
views.get("imageview6").vw.setWidth((int)(0.4d * width));
    views.get("imageview6").vw.setHeight((int)(0.4d * width));


/* 

==========================================
OBJECT ID: label1
centered through determined position 

==========================================
*/
 views.get("label1").vw.setTop((int)((0.326d * height) - (views.get("label1").vw.getHeight() / 2)));
    // Label and value cells alternate along the 0.326 row. The right half repeats the left with
    // centres shifted by 0.49 of width, for example 0.131 to 0.621 and 0.229 to 0.719.
    views.get("label1").vw.setLeft((int)((0.131d * width) - (views.get("label1").vw.getWidth() / 2)));
// Square cells sized by width: at width 1080 each side is (int)101.52 = 101 px. Centres 0.131 and
// 0.229 are 0.098 apart, which leaves 0.004 of width between these two cells.
views.get("label1").vw.setWidth((int)(0.094d * width));
    views.get("label1").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: bcd_in
centered through determined position 

==========================================
*/
 views.get("bcd_in").vw.setTop((int)((0.326d * height) - (views.get("bcd_in").vw.getHeight() / 2)));
    views.get("bcd_in").vw.setLeft((int)((0.22899999999999998d * width) - (views.get("bcd_in").vw.getWidth() / 2)));
views.get("bcd_in").vw.setWidth((int)(0.094d * width));
    views.get("bcd_in").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label2
centered through determined position 

==========================================
*/
 views.get("label2").vw.setTop((int)((0.326d * height) - (views.get("label2").vw.getHeight() / 2)));
    views.get("label2").vw.setLeft((int)((0.318d * width) - (views.get("label2").vw.getWidth() / 2)));
views.get("label2").vw.setWidth((int)(0.094d * width));
    views.get("label2").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: bcd_out
centered through determined position 

==========================================
*/
 views.get("bcd_out").vw.setTop((int)((0.326d * height) - (views.get("bcd_out").vw.getHeight() / 2)));
    views.get("bcd_out").vw.setLeft((int)((0.41700000000000004d * width) - (views.get("bcd_out").vw.getWidth() / 2)));
views.get("bcd_out").vw.setWidth((int)(0.094d * width));
    views.get("bcd_out").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label3
centered through determined position 

==========================================
*/
 views.get("label3").vw.setTop((int)((0.326d * height) - (views.get("label3").vw.getHeight() / 2)));
    views.get("label3").vw.setLeft((int)((0.621d * width) - (views.get("label3").vw.getWidth() / 2)));
views.get("label3").vw.setWidth((int)(0.094d * width));
    views.get("label3").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: reg_in
centered through determined position 

==========================================
*/
 views.get("reg_in").vw.setTop((int)((0.326d * height) - (views.get("reg_in").vw.getHeight() / 2)));
    views.get("reg_in").vw.setLeft((int)((0.7190000000000001d * width) - (views.get("reg_in").vw.getWidth() / 2)));
views.get("reg_in").vw.setWidth((int)(0.094d * width));
    views.get("reg_in").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label4
centered through determined position 

==========================================
*/
 views.get("label4").vw.setTop((int)((0.326d * height) - (views.get("label4").vw.getHeight() / 2)));
    views.get("label4").vw.setLeft((int)((0.8079999999999999d * width) - (views.get("label4").vw.getWidth() / 2)));
views.get("label4").vw.setWidth((int)(0.094d * width));
    views.get("label4").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: reg_out
centered through determined position 

==========================================
*/
 views.get("reg_out").vw.setTop((int)((0.326d * height) - (views.get("reg_out").vw.getHeight() / 2)));
    views.get("reg_out").vw.setLeft((int)((0.9059999999999999d * width) - (views.get("reg_out").vw.getWidth() / 2)));
views.get("reg_out").vw.setWidth((int)(0.094d * width));
    views.get("reg_out").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label6
centered through determined position 

==========================================
*/
 views.get("label6").vw.setTop((int)((0.626d * height) - (views.get("label6").vw.getHeight() / 2)));
    // label6 to label12 and their values reuse the x centres of label1 to label4 and their values,
    // so the 0.626 row stacks in the same columns as the 0.326 row.
    views.get("label6").vw.setLeft((int)((0.131d * width) - (views.get("label6").vw.getWidth() / 2)));
views.get("label6").vw.setWidth((int)(0.094d * width));
    views.get("label6").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: tank_in
centered through determined position 

==========================================
*/
 views.get("tank_in").vw.setTop((int)((0.626d * height) - (views.get("tank_in").vw.getHeight() / 2)));
    views.get("tank_in").vw.setLeft((int)((0.22899999999999998d * width) - (views.get("tank_in").vw.getWidth() / 2)));
views.get("tank_in").vw.setWidth((int)(0.094d * width));
    views.get("tank_in").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label8
centered through determined position 

==========================================
*/
 views.get("label8").vw.setTop((int)((0.626d * height) - (views.get("label8").vw.getHeight() / 2)));
    views.get("label8").vw.setLeft((int)((0.318d * width) - (views.get("label8").vw.getWidth() / 2)));
views.get("label8").vw.setWidth((int)(0.094d * width));
    views.get("label8").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: tank_out
centered through determined position 

==========================================
*/
 views.get("tank_out").vw.setTop((int)((0.626d * height) - (views.get("tank_out").vw.getHeight() / 2)));
    views.get("tank_out").vw.setLeft((int)((0.41700000000000004d * width) - (views.get("tank_out").vw.getWidth() / 2)));
views.get("tank_out").vw.setWidth((int)(0.094d * width));
    views.get("tank_out").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label10
centered through determined position 

==========================================
*/
 views.get("label10").vw.setTop((int)((0.626d * height) - (views.get("label10").vw.getHeight() / 2)));
    views.get("label10").vw.setLeft((int)((0.621d * width) - (views.get("label10").vw.getWidth() / 2)));
views.get("label10").vw.setWidth((int)(0.094d * width));
    views.get("label10").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: wetsuit_in
centered through determined position 

==========================================
*/
 views.get("wetsuit_in").vw.setTop((int)((0.626d * height) - (views.get("wetsuit_in").vw.getHeight() / 2)));
    views.get("wetsuit_in").vw.setLeft((int)((0.7190000000000001d * width) - (views.get("wetsuit_in").vw.getWidth() / 2)));
views.get("wetsuit_in").vw.setWidth((int)(0.094d * width));
    views.get("wetsuit_in").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: label12
centered through determined position 

==========================================
*/
 views.get("label12").vw.setTop((int)((0.626d * height) - (views.get("label12").vw.getHeight() / 2)));
    views.get("label12").vw.setLeft((int)((0.8079999999999999d * width) - (views.get("label12").vw.getWidth() / 2)));
views.get("label12").vw.setWidth((int)(0.094d * width));
    views.get("label12").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: wetsuit_out
centered through determined position 

==========================================
*/
 views.get("wetsuit_out").vw.setTop((int)((0.626d * height) - (views.get("wetsuit_out").vw.getHeight() / 2)));
    views.get("wetsuit_out").vw.setLeft((int)((0.9059999999999999d * width) - (views.get("wetsuit_out").vw.getWidth() / 2)));
views.get("wetsuit_out").vw.setWidth((int)(0.094d * width));
    views.get("wetsuit_out").vw.setHeight((int)(0.094d * width));

/* 

==========================================
OBJECT ID: detail_img
centered through top row and left side
changed size to 0.20 of width

==========================================
*/
 views.get("detail_img").vw.setTop((int)((0.125d * width) - (views.get("detail_img").vw.getHeight() / 2)));	
    views.get("detail_img").vw.setLeft((int)((0.125d * width) - (views.get("detail_img").vw.getWidth() / 2)));
views.get("detail_img").vw.setWidth((int)(0.2d * width));
    views.get("detail_img").vw.setHeight((int)(0.2d * width));

/* 

==========================================
OBJECT ID: divider
centered and changed to proper width/height
width: 0.93 of screen
height: 0.002 of screen

==========================================
*/
 views.get("divider").vw.setTop((int)((0.68d * height) - (views.get("divider").vw.getHeight() / 2)));
    views.get("divider").vw.setLeft((int)((0.5d * width) - (views.get("divider").vw.getWidth() / 2)));
    views.get("divider").vw.setWidth((int)(0.93d * width));
    // Height follows screen height and the cast truncates. At height 1920 this gives (int)3.84 = 3
    // px, and any height under 500 gives 0 px.
    views.get("divider").vw.setHeight((int)(0.002d * height));


/* 

==========================================
OBJECT ID: label13
centered through top row and width
changed width to 0.813 
height to 0.083 of screen

==========================================
*/
 views.get("label13").vw.setTop((int)((0.083d * height) - (views.get("label13").vw.getHeight() / 2)));
    views.get("label13").vw.setLeft((int)((0.5d * width) - (views.get("label13").vw.getWidth() / 2)));
    views.get("label13").vw.setWidth((int)(0.813d * width));
    // Width follows screen width while height follows screen height, so this label's shape changes
    // with aspect ratio, unlike the square views.
    views.get("label13").vw.setHeight((int)(0.083d * height));


/* 

==========================================
OBJECT ID: scan_img
changed size to 0.375 of width

==========================================
*/
 views.get("scan_img").vw.setTop((int)((0.396d * height) - (views.get("scan_img").vw.getHeight() / 2)));
    views.get("scan_img").vw.setLeft((int)((0.281d * width) - (views.get("scan_img").vw.getWidth() / 2)));	
    views.get("scan_img").vw.setWidth((int)(0.375d * width));
   views.get("scan_img").vw.setHeight((int)(0.375d * width));


   /* 

==========================================
OBJECT ID: label7
changed to 1/4 of width and .063 of height 

==========================================
*/
views.get("label7").vw.setTop((int)((0.35200000000000004d * height) - (views.get("label7").vw.getHeight() / 2)));
    views.get("label7").vw.setLeft((int)((0.6559999999999999d * width) - (views.get("label7").vw.getWidth() / 2)));
    views.get("label7").vw.setWidth((int)(0.25d * width));
    views.get("label7").vw.setHeight((int)(0.063d * height));

  /* 

==========================================
OBJECT ID: scan_id_lbl
changed to 1/4 of width and .063 of height 

==========================================
*/
views.get("scan_id_lbl").vw.setTop((int)((0.406d * height) - (views.get("scan_id_lbl").vw.getHeight() / 2)));
    views.get("scan_id_lbl").vw.setLeft((int)((0.6559999999999999d * width) - (views.get("scan_id_lbl").vw.getWidth() / 2)));
    views.get("scan_id_lbl").vw.setWidth((int)(0.25d * width));
    views.get("scan_id_lbl").vw.setHeight((int)(0.063d * height));

/* 

==========================================
OBJECT ID: scan_reason
centered through width

width is 0.906 screen;
height is 0.083 screen;
 
==========================================
*/
views.get("scan_reason").vw.setTop((int)((0.583d * height) - (views.get("scan_reason").vw.getHeight() / 2)));
    views.get("scan_reason").vw.setLeft((int)((0.5d * width) - (views.get("scan_reason").vw.getWidth() / 2)));
   views.get("scan_reason").vw.setWidth((int)(0.9059999999999999d * width));
    views.get("scan_reason").vw.setHeight((int)(0.083d * height));


/* 

==========================================
OBJECT ID: scan_ok
lower row
width is 0.406 screen; height is 0.083 screen
 
==========================================
*/
views.get("scan_ok").vw.setTop((int)((0.938d * height) - (views.get("scan_ok").vw.getHeight() / 2)));
    // The scan_ok and scan_back centres, 0.234 and 0.766, mirror each other about the middle.
    views.get("scan_ok").vw.setLeft((int)((0.23399999999999999d * width) - (views.get("scan_ok").vw.getWidth() / 2)));
  views.get("scan_ok").vw.setWidth((int)(0.406d * width));
    views.get("scan_ok").vw.setHeight((int)(0.083d * height));

/* 

==========================================
OBJECT ID: scan_back
lower row 

==========================================
*/
views.get("scan_back").vw.setTop((int)((0.938d * height) - (views.get("scan_back").vw.getHeight() / 2)));
    views.get("scan_back").vw.setLeft((int)((0.7659999999999999d * width) - (views.get("scan_back").vw.getWidth() / 2)));
  views.get("scan_back").vw.setWidth((int)(0.406d * width));
    views.get("scan_back").vw.setHeight((int)(0.083d * height));

/* 

==========================================
OBJECT ID: details_back
lower row 

==========================================
*/
views.get("details_back").vw.setTop((int)((0.938d * height) - (views.get("details_back").vw.getHeight() / 2)));
    // details_back shares the 0.938 row.
    views.get("details_back").vw.setLeft((int)((0.5d * width) - (views.get("details_back").vw.getWidth() / 2)));
  views.get("details_back").vw.setWidth((int)(0.9059999999999999d * width));
    views.get("details_back").vw.setHeight((int)(0.083d * height));
}
}
