/*
 * Auto-scales every view at rate 0.3, then gives b4xgifview1 a width equal to its scaled height,
 * making it square; the scaling must run first because the width copies that height.
 */
package com.nortavan.safiran.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_record_gif {
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
java.util.Map changedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("b4xgifview1").vw.setWidth((int)(views.get("b4xgifview1").vw.getHeight()));
}
}
