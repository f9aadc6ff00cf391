/*
 * Auto-scales every view at rate 0.3, then fits mapfragment1 between 60-dip bands at the top and
 * bottom, so with h = 1600 and scale 2 it spans 120 to 1480.
 */
package com.nortavan.safiran.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_showloc {
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
java.util.Map changedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("mapfragment1").vw.setTop((int)(60d*scale));
views.get("mapfragment1").vw.setHeight((int)(h*1d-(60d*scale)-(60d*scale)));
}
}
