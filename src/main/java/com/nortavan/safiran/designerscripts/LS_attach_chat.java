/*
 * Lays out the chat attachment bar: after every view is auto-scaled at rate 0.3, pnlfile is
 * centered in pnlattachdown and four panels are chained left to right with one shared gap, so each
 * left edge depends on a panel placed on an earlier line.
 */
package com.nortavan.safiran.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_attach_chat {
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
java.util.Map changedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlfile").vw.setLeft((int)((views.get("pnlattachdown").vw.getWidth()/(double)2)-(views.get("pnlfile").vw.getWidth()/2)));
// The gap is a tenth of the space left after five pnlgps widths, times 1.7: with pnlattachdown 500
// wide and 60-wide panels, (500-300)/10*1.7 = 34, so pnlcontact starts at 34 and pnlgps at
// 34+60+34 = 128.
views.get("pnlcontact").vw.setLeft((int)((views.get("pnlattachdown").vw.getWidth() - (5 * views.get("pnlgps").vw.getWidth())) / 10d *1.7));
views.get("pnlgps").vw.setLeft((int)(((views.get("pnlcontact").vw.getLeft() + views.get("pnlcontact").vw.getWidth()) + (views.get("pnlattachdown").vw.getWidth() - (5 * views.get("pnlgps").vw.getWidth())) / 10d *1.7)));
views.get("pnlgallery").vw.setLeft((int)(((views.get("pnlfile").vw.getLeft() + views.get("pnlfile").vw.getWidth()) + (views.get("pnlattachdown").vw.getWidth() - (5 * views.get("pnlgps").vw.getWidth())) / 10d *1.7)));
views.get("pnlcam").vw.setLeft((int)(((views.get("pnlgallery").vw.getLeft() + views.get("pnlgallery").vw.getWidth()) + (views.get("pnlattachdown").vw.getWidth() - (5 * views.get("pnlgps").vw.getWidth())) / 10d *1.7)));
}
}
