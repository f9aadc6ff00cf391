/*
 * After auto-scaling every view at rate 0.3, centers plniconaddmultimedia and playicon in
 * pnladdmediapost and imgaddlocation in pnladdlocationpost.
 */
package com.nortavan.safiran.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_sendpost_p1 {
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
java.util.Map changedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The width becomes the right edge of imgaddpicture (left 20 plus width 40 gives 60); the next
// line centers using this new width, so the two lines must stay in this order.
views.get("plniconaddmultimedia").vw.setWidth((int)((views.get("imgaddpicture").vw.getLeft() + views.get("imgaddpicture").vw.getWidth())));
views.get("plniconaddmultimedia").vw.setLeft((int)((views.get("pnladdmediapost").vw.getWidth()/(double)2)-(views.get("plniconaddmultimedia").vw.getWidth()/2d)));
views.get("imgaddlocation").vw.setLeft((int)((views.get("pnladdlocationpost").vw.getWidth()/(double)2)-(views.get("imgaddlocation").vw.getWidth()/2d)));
views.get("playicon").vw.setLeft((int)((views.get("pnladdmediapost").vw.getWidth()/(double)2)-(views.get("playicon").vw.getWidth()/2)));
// Halving the icon height uses integer division: a 45-tall icon in a 200-tall panel gets 100 - 22
// = 78.
views.get("playicon").vw.setTop((int)((views.get("pnladdmediapost").vw.getHeight()/(double)2)-(views.get("playicon").vw.getHeight()/2)));
}
}
