/*
 * Wraps a PagerBullet view pager as a B4A custom view and forwards its page-change callbacks to
 * B4A subs named after a lowercased prefix. _initialize creates the view and its listener, so it
 * must run before the adapter is set, before DesignerCreateView or AddToParent places the view,
 * and before any property call. The position and size getters and setters work on
 * BALayout.LayoutParams, which exist only after the view has been added through AddToParent,
 * either directly or from DesignerCreateView.
 */
package com.dortenex.pagerbullet;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.robohorse.pagerbullet.PagerBullet;

@BA.Version(1.00f)
@BA.Author("Example Author")
@BA.ShortName("PagerBullet")
public class PagerBullet1 extends ViewWrapper<PagerBullet> implements Common.DesignerCustomView {
    private String eventName;
    /**
     * Created in _initialize and used by every other method; it is null until then.
     */
    private PagerBullet por;
    private BA ba;

    /**
     * Calls _initialize first because setAdapter needs the view that _initialize creates.
     */
    public void Initialize(final anywheresoftware.b4a.BA ba, PagerBulletAdapter Adp, String EventName) {
        _initialize(ba, null, EventName);
        por.setAdapter(Adp);
    }

    @Override
    public void _initialize(final anywheresoftware.b4a.BA ba, Object optionalArgs,
                            String EventName) {
        // Lowercased with the B4A culture, so "Pager" yields sub names such as
        // pager_onpagechanged.
        this.eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        por = new PagerBullet(ba.context);
        setObject(por);
        por.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Each callback checks subExists first, so nothing is raised for a sub the B4A
                // code does not define.
                if (ba.subExists(eventName.toLowerCase()+"_onpagescrolled")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, eventName.toLowerCase()+"_onpagescrolled", true, new Object[]{i, v, i1});
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (ba.subExists(eventName.toLowerCase()+"_onpagescrollstatechanged")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, eventName.toLowerCase()+"_onpagescrollstatechanged", true, new Object[]{i});
                }
            }

            @Override
            public void onPageSelected(int i) {
                // A page selection is reported as _onpagechanged, with the new page index as its
                // only parameter.
                if (ba.subExists(eventName.toLowerCase()+"_onpagechanged")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, eventName.toLowerCase()+"_onpagechanged", true, new Object[]{i});
                }
            }
        });
    }


    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {
        // Puts the pager into the placeholder panel's parent at the same left, top, width and
        // height, then removes the placeholder so only the pager remains. The label and the
        // property map are not read.
        ViewGroup vg = (ViewGroup) base.getObject().getParent();
        AddToParent(vg, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    public void AddToParent(ViewGroup vg, int Left, int Top, int Width, int Height) {
        // Uses BALayout.LayoutParams, which the getters and setters below cast to; a view added
        // any other way would make those casts fail.
        vg.addView(por, new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    public void setLeft(int left) {
        // Changing the field alone does not move the view, so the parent is asked to lay out
        // again; this requires the pager to have a parent.
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        lp.left = left;
        por.getParent().requestLayout();
    }

    public int getLeft() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        return lp.left;
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        lp.top = top;
        por.getParent().requestLayout();
    }

    public int getTop() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        return lp.top;
    }

    public void setWidth(int width) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        lp.width = width;
        por.getParent().requestLayout();

    }

    public int getWidth() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        return lp.width;
    }

    public void setHeight(int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        lp.height = height;
        por.getParent().requestLayout();
    }

    public int getHeight() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) por.getLayoutParams();
        return lp.height;
    }

    public void setDotsColor( int Ic_Normal,  int Ic_Selected){
        // Passes both colours to setIndicatorTintColorScheme unchanged and in the same order.
        por.setIndicatorTintColorScheme(Ic_Normal, Ic_Selected);
    }


    public void setCurrentItem(int item){
        por.setCurrentItem(item);
    }

    /**
     * Makes the same call as setCurrentItem.
     */
    public void GotoPage(int item){
        por.setCurrentItem(item);
    }
    public void setTextSeparatorOffset(int item){
        por.setTextSeparatorOffset(item);
    }
}
