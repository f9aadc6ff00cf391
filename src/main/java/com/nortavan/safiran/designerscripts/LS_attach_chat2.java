/*
 * After auto-scaling every view at rate 0.3, centers getloclive in pnlattachdown and chains
 * pnlgallery, then pnlcam, to its right, each reading a left edge set on the line before.
 */
package com.nortavan.safiran.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_attach_chat2 {
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
java.util.Map changedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("getloclive").vw.setLeft((int)((views.get("pnlattachdown").vw.getWidth()/(double)2)-(views.get("getloclive").vw.getWidth()/2)));
// The gap is (pnlattachdown width minus five getloclive widths)/10*1.7; for 500 and 60 that is 34,
// and getloclive at 220 puts pnlgallery at 220+60+34 = 314.
views.get("pnlgallery").vw.setLeft((int)(((views.get("getloclive").vw.getLeft() + views.get("getloclive").vw.getWidth()) + (views.get("pnlattachdown").vw.getWidth() - (5 * views.get("getloclive").vw.getWidth())) / 10d *1.7)));
views.get("pnlcam").vw.setLeft((int)(((views.get("pnlgallery").vw.getLeft() + views.get("pnlgallery").vw.getWidth()) + (views.get("pnlattachdown").vw.getWidth() - (5 * views.get("getloclive").vw.getWidth())) / 10d *1.7)));
}
}
