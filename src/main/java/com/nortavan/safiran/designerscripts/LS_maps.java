/*
 * Fits mapfragment1 between 60-dip bands at the top and bottom, and sizes locationimage as an
 * upright image centered horizontally above the layout's middle, after auto-scaling every view at
 * rate 0.3.
 */
package com.nortavan.safiran.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_maps {
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
java.util.Map changedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("mapfragment1").vw.setTop((int)(60d*scale));
// With h = 1600 and scale 2 the map starts at 120 and is 1600 - 120 - 120 = 1360 pixels tall.
views.get("mapfragment1").vw.setHeight((int)(1d*h-(60d*scale)-(60d*scale)));
views.get("locationimage").vw.setLeft((int)((0.5d*w)-(views.get("locationimage").vw.getWidth()/2)));
// A 50-wide image becomes 68 tall.
views.get("locationimage").vw.setHeight((int)(1.36d*views.get("locationimage").vw.getWidth()));
// The top puts the image's bottom edge at mid-height, from the height just set.
views.get("locationimage").vw.setTop((int)((0.5d*h)-(views.get("locationimage").vw.getHeight()/2d) -(views.get("locationimage").vw.getHeight()/2)));
}
}
