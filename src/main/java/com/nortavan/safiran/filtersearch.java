/*
 * Builds and runs a full-screen category filter page as a B4A class. _initialize lays out a hidden
 * panel with a toolbar, a horizontal breadcrumb list, a category area and an apply button, then
 * opens the top level through _addlistcategorys(0). Each level is a new scroll view stacked over
 * the previous one in _panelcategory, filled with rows from _itemall, _itemcategory (a checkable
 * leaf) and _itemcategoryarrow (opens the next level). _selectcategory holds one breadcrumb title
 * per stacked level. Checkbox and row handlers keep the shared datafilter list in step with the
 * checked leaves as "id"+category-id strings, and the _tf flag lets unchecking one item clear the
 * "All" row without clearing its siblings. _pressback pops one level or closes the page, and
 * btnFilter applies the filter through datafilter before closing.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can pass the event sender through callSub before it
 * dispatches this class's subs by name.
 */
public class filtersearch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call on an instance creates its BA; repeated calls keep the existing one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.filtersearch");
            // The table is built by reflection over this class once per process, then cached in
            // the static field.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals is invoked by reflection, otherwise through the event
        // system; either way all view fields are replaced with fresh, uninitialized wrappers.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.filtersearch.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
/**
 * Set to "FilterSearch" in _class_globals and not read anywhere else in this class.
 */
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcategory = null;
/**
 * Rows of the level being built. _itemcategory reads "id" and "icon" from whatever row this cursor
 * is positioned on, so it is shared state between _addlistcategorys and _itemcategory.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorcategories = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfilter = null;
/**
 * Gate for _checkbox_checkedchange: when false, a change of the "All" checkbox does not spread to
 * the item checkboxes. It starts false and is set back to true after every run of that handler.
 */
public boolean _tf = false;
/**
 * Breadcrumb titles, one per scroll view stacked in _panelcategory: the first entry is added in
 * _initialize for the top level, and each deeper level adds one. _pressback relies on both counts
 * matching.
 */
public anywheresoftware.b4a.objects.collections.List _selectcategory = null;
/**
 * Horizontal list that shows _selectcategory; its item subs are the RVSelectCategorys_* methods
 * below.
 */
public com.aghajari.rv.Amir_RecyclerView _rvselectcategorys = null;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.safiran.main _main = null;
public com.nortavan.safiran.mysubs _mysubs = null;
public com.nortavan.safiran.manageactivitys _manageactivitys = null;
public com.nortavan.safiran.theme _theme = null;
public com.nortavan.safiran.api _api = null;
public com.nortavan.safiran.socketchat _socketchat = null;
public com.nortavan.safiran.starter _starter = null;
public com.nortavan.safiran.chatutils _chatutils = null;
public com.nortavan.safiran.datafilter _datafilter = null;
public com.nortavan.safiran.db _db = null;
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
/**
 * Opens one category level. An _id of 0 builds the top level with no breadcrumb and no "All" row.
 * Any positive _id adds that category's name to the breadcrumb and puts an "All" row first.
 */
public String  _addlistcategorys(int _id) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _pn = null;
// The breadcrumb grows before the new scroll view exists, so the list shows the new level's title
// while it fades in.
if (_id>0) { 
_selectcategory.Add((Object)(_db._getcategoryname(ba,_id)));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
 };
// Replaces the previous level's cursor. Earlier levels stay on screen as already-built views and
// do not read it again.
_cursorcategories = _db._getcategories(ba,_id);
// Every call creates a new scroll view the full size of _panelcategory at (0,0), so it covers the
// levels beneath it. _pressback later removes the last one added.
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scroll.Initialize(ba,_panelcategory.getHeight());
_panelcategory.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),_panelcategory.getWidth(),_panelcategory.getHeight());
_scroll.setColor(_theme._backgroundcolor(ba));
// Starts hidden so the finished list can fade in with SetVisibleAnimated once all rows are added.
_scroll.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_id>0) { 
// The "All" row goes in at top 0 before any other row; _itemcategory and _itemcategoryarrow then
// place their rows under the last child, so the items start below it.
_itemall(_scroll.getPanel(),_db._getsingleresult(ba,"SELECT title FROM category WHERE id="+BA.NumberToString(_id)));
 };
{
final int step24 = 1;
// With zero rows the limit is -1 and the loop body never runs.
final int limit24 = (int) (_cursorcategories.getRowCount()-1);
for (int _i = (int) (0) ; (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
// Positioning must happen before _itemcategory, because that method reads the id and icon of the
// current row of _cursorcategories.
_cursorcategories.setPosition(_i);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A second query per row decides the row type: any result for this row's id means it has child
// categories.
_cursor = _db._getcategories(ba,_cursorcategories.GetInt("id"));
// categories without subcategories get a checkbox, the others an arrow to open them
if (_cursor.getRowCount()==0) { 
_itemcategory(_scroll.getPanel(),_cursorcategories.GetString("title"));
 }else {
_itemcategoryarrow(_scroll.getPanel(),_cursorcategories.GetString("title"),_cursorcategories.GetInt("id"));
 };
// Only the per-row cursor is closed here; _cursorcategories stays open because it is still
// positioned for the next iteration.
_cursor.Close();
 }
};
_pn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sizes the inner panel to end at the bottom of its last row. Example: an "All" row of 48 dip plus
// two leaf rows of 56 dip places the last row at top 104 with height 56, giving an inner height of
// 160 dip.
_pn = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_scroll.getPanel().GetView((int) (_scroll.getPanel().getNumberOfViews()-1)));
_scroll.getPanel().setHeight((int) (_pn.getTop()+_pn.getHeight()));
// Fades the finished level in over 200 ms.
_scroll.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adds a view to a panel through the Android API with FrameLayout.LayoutParams, so width or height
 * can be the platform constants -2 (WRAP_CONTENT) or -1 (MATCH_PARENT). The margins place the view
 * at _left/_top.
 */
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_p = new anywheresoftware.b4j.object.JavaObject();
_p.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_width),(Object)(_height)});
_p.SetField("leftMargin",(Object)(_left));
_p.SetField("topMargin",(Object)(_top));
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the panel's native ViewGroup so addView(View, LayoutParams) can be called on it directly.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo,(_panel.getObject()));
_jo.RunMethod("addView",new Object[]{(Object)(_view.getObject()),(Object)(_p.getObject())});
return "";
}
/**
 * Click on the "All" row: flips its checkbox and copies the new state to every checkbox row in the
 * same level.
 */
public String  _allitemcategory_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch = null;
anywheresoftware.b4a.objects.PanelWrapper _panelscroll = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chile = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the "All" row panel itself; its checkbox is child 0, as built by _itemall.
_pn = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pn, (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_ch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ch = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ch, (android.widget.CheckBox)(_pn.GetView((int) (0)).getObject()));
// Setting the checkbox from code also raises CheckBox_CheckedChange. When _tf is true, that
// handler runs the same spread as the loop below. Re-setting a checkbox to the state it already
// has does not raise another change.
_ch.setChecked(anywheresoftware.b4a.keywords.Common.Not(_ch.getChecked()));
_panelscroll = new anywheresoftware.b4a.objects.PanelWrapper();
_panelscroll = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelscroll, (android.view.ViewGroup)(_pn.getParent()));
{
final int step4 = 1;
final int limit4 = (int) (_panelscroll.getNumberOfViews()-1);
// Starts at index 1 to skip the "All" row, which _addlistcategorys always places at index 0 of a
// sub-level.
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_item, (android.view.ViewGroup)(_panelscroll.GetView(_i).getObject()));
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = _item.GetView((int) (0));
// Rows that open a subcategory have an icon label as child 0, so the instanceof test leaves them
// out and only leaf checkboxes are set.
if (_child.getObjectOrNull() instanceof android.widget.CheckBox) { 
_chile = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chile = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_chile, (android.widget.CheckBox)(_child.getObject()));
 };
if (_child.getObjectOrNull() instanceof android.widget.CheckBox) { 
// Each changed checkbox raises CheckBoxCategory_CheckedChange, and that handler adds or removes
// the row's entry in the datafilter list.
_chile.setChecked(_ch.getChecked());};
 }
};
return "";
}
public String  _back_click() throws Exception{
// Disables the Back label before closing, so further taps on it have no effect while the page
// closes.
_back.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_closevisible();
return "";
}
public String  _btnfilter_click() throws Exception{
// Applies the current datafilter list first, then marks the filter as enabled, then hides the
// page.
_datafilter._applyfilter(ba);
_datafilter._enable = anywheresoftware.b4a.keywords.Common.True;
_closevisible();
return "";
}
/**
 * Checked-change handler of the "All" checkbox, raised by user taps and by setChecked calls from
 * the other handlers.
 */
public String  _checkbox_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _sender = null;
anywheresoftware.b4a.objects.PanelWrapper _panelitem = null;
anywheresoftware.b4a.objects.PanelWrapper _panelscroll = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch = null;
_sender = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// Walks up two levels, from the checkbox to its row panel and then to the scroll view's inner
// panel that holds all rows of this level.
_sender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_sender, (android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_panelitem = new anywheresoftware.b4a.objects.PanelWrapper();
_panelitem = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelitem, (android.view.ViewGroup)(_sender.getParent()));
_panelscroll = new anywheresoftware.b4a.objects.PanelWrapper();
_panelscroll = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelscroll, (android.view.ViewGroup)(_panelitem.getParent()));
// tf is false while the "All" box is unchecked from code, so the items keep their state
if (_tf==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step4 = 1;
final int limit4 = (int) (_panelscroll.getNumberOfViews()-1);
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_item, (android.view.ViewGroup)(_panelscroll.GetView(_i).getObject()));
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = _item.GetView((int) (0));
if (_child.getObjectOrNull() instanceof android.widget.CheckBox) { 
_ch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ch = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ch, (android.widget.CheckBox)(_child.getObject()));
 };
if (_child.getObjectOrNull() instanceof android.widget.CheckBox) { 
_ch.setChecked(_sender.getChecked());};
 }
};
 };
// Reset after every run, so only the one change made right after a handler sets _tf false is kept
// from spreading. Since _tf starts false, the first direct tap on the "All" box also leaves the
// items as they are.
_tf = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Checked-change handler of a leaf checkbox. It keeps the datafilter list in step and clears the
 * "All" box when any item is unchecked.
 */
public String  _checkboxcategory_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panelscroll = null;
anywheresoftware.b4a.objects.PanelWrapper _pnall = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch = null;
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cb, (android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_item, (android.view.ViewGroup)(_cb.getParent()));
// The sibling lookup is only needed on uncheck, because checking an item never changes the "All"
// box.
if (_cb.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_panelscroll = new anywheresoftware.b4a.objects.PanelWrapper();
_panelscroll = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelscroll, (android.view.ViewGroup)(_item.getParent()));
_pnall = new anywheresoftware.b4a.objects.PanelWrapper();
_pnall = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pnall, (android.view.ViewGroup)(_panelscroll.GetView((int) (0)).getObject()));
// Only sub-levels have an "All" row at index 0. At the top level, child 0 is a category row tagged
// with its integer id, so the comparison is false and nothing is changed.
if ((_pnall.getTag()).equals((Object)("All"))) { 
// Clearing _tf first makes _checkbox_checkedchange skip its spread when the "All" box is unchecked
// on the next line, so the other items keep their state.
_tf = anywheresoftware.b4a.keywords.Common.False;
_ch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ch = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ch, (android.widget.CheckBox)(_pnall.GetView((int) (0)).getObject()));
_ch.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_cb.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// The entry is the row tag prefixed with "id", for example tag 12 gives "id12". The IndexOf check
// keeps the list free of duplicates when both the row click and this handler report the same
// change.
if (_datafilter._list(ba).IndexOf((Object)("id"+BA.ObjectToString(_item.getTag())))<0) { 
_datafilter._list(ba).Add((Object)("id"+BA.ObjectToString(_item.getTag())));
 };
 }else {
// Removal is guarded the same way, so unchecking an item that is not in the list does nothing.
if (_datafilter._list(ba).IndexOf((Object)("id"+BA.ObjectToString(_item.getTag())))>=0) { 
_datafilter._list(ba).RemoveAt(_datafilter._list(ba).IndexOf((Object)("id"+BA.ObjectToString(_item.getTag()))));
 };
 };
return "";
}
/**
 * Gives every view field a fresh, uninitialized wrapper and resets _tf to false. innerInitialize
 * runs it before _initialize builds the layout.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "FilterSearch";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_panelcategory = new anywheresoftware.b4a.objects.PanelWrapper();
_cursorcategories = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_btnfilter = new anywheresoftware.b4a.objects.ButtonWrapper();
_tf = anywheresoftware.b4a.keywords.Common.False;
_selectcategory = new anywheresoftware.b4a.objects.collections.List();
_rvselectcategorys = new com.aghajari.rv.Amir_RecyclerView();
return "";
}
public String  _closedrawer() throws Exception{
// The open and close animations of _panelactivity are delegated to manageactivitys.
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Entry point: _act1 is the parent that receives the page panel, sized to 100% of the screen width
 * and height.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act1) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.LabelWrapper _label = null;
com.aghajari.rv.Amir_RVBasicAdapter _adapter = null;
anywheresoftware.b4a.objects.LabelWrapper _labelbtnfilter = null;
_act = _act1;
// Runs before any row is built, because _itemcategory checks the datafilter list to pre-check
// rows.
_datafilter._formatlist(ba);
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// Tagging the page panel with this instance lets code that only holds the panel reach the class.
_panelactivity.setTag((Object)(this));
// The page starts hidden; _showvisible or _showdrawer reveals it.
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_toolbar.Initialize(ba,"");
// Placed 1 dip outside the top-left corner and 2 dip wider than the screen, so only the toolbar's
// bottom edge falls inside the visible page.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_toolbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject())),_theme._toolbarcolor(ba),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),(float) (0));
_toolbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
// The title starts two toolbar heights from the left, 110 dip for a 55 dip toolbar, and ends 15
// dip short of the right edge, where its right gravity places the text.
_toolbar.AddView((android.view.View)(_label.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_label,_theme._getfontmainbold(ba),(int) (16),_theme._secendcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"FilterCategory")));
_back.Initialize(ba,"Back");
// Square Back button at the left end, as tall as the toolbar. Its "Back" event name routes taps to
// _back_click.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe5c4)),(float) (0.45));
_selectcategory.Initialize();
// First breadcrumb entry, paired with the top-level scroll view that _addlistcategorys(0) creates
// below.
_selectcategory.Add((Object)(_theme._getstring(ba,"category")));
// Horizontal list forced to right-to-left order, 40 dip tall and directly under the toolbar.
_rvselectcategorys.Initializer(ba,"RVSelectCategorys").ListView().Horizontal().ForceRTL(anywheresoftware.b4a.keywords.Common.True).Build();
_panelactivity.AddView((android.view.View)(_rvselectcategorys.getObject()),(int) (0),_toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_rvselectcategorys.setColor(_theme._backgroundcolor(ba));
_adapter = new com.aghajari.rv.Amir_RVBasicAdapter();
// The adapter uses the same "RVSelectCategorys" event prefix, so item count, binding and view
// creation are served by the RVSelectCategorys_* subs of this class.
_adapter.Initialize(ba,"RVSelectCategorys");
_rvselectcategorys.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
_panelcategory.Initialize(ba,"");
// Fills the space between the breadcrumb and the bottom 60 dip. Example at density 1 with a 700 px
// screen: 700 - 55 - 60 - 40 = 545 px.
_panelactivity.AddView((android.view.View)(_panelcategory.getObject()),(int) (0),(int) (_toolbar.getHeight()+_rvselectcategorys.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_rvselectcategorys.getHeight()));
_btnfilter.Initialize(ba,"btnFilter");
// Button 45 dip tall, 60 dip above the bottom, with a 20 dip margin on each side.
_panelactivity.AddView((android.view.View)(_btnfilter.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnfilter.getObject())),_mysubs._getcolordrawable(ba,_theme._buttoncolorpressed(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._buttoncolorpressed(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._buttoncolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (0),(int) (0)),(float) (0));
_labelbtnfilter = new anywheresoftware.b4a.objects.LabelWrapper();
_labelbtnfilter = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_labelbtnfilter, (android.widget.TextView)(_btnfilter.getObject()));
_mysubs._setoptionlabel(ba,_labelbtnfilter,_theme._getfontmainbold(ba),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The text size is fitted to a fixed sample string; the label shown is then replaced with the
// theme's "AddFilter" string on the next line.
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnfilter.getObject())),"اعمال فیلتر",(float) (0.55));
_btnfilter.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"AddFilter")));
// Builds the top level, which has no "All" row and no new breadcrumb entry.
_addlistcategorys((int) (0));
return "";
}
/**
 * Builds the "All" row of a sub-level at top 0, 48 dip tall. The "All" tag and the checkbox at
 * child 0 are what the other handlers look for.
 */
public String  _itemall(anywheresoftware.b4a.objects.PanelWrapper _panel,String _name) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// The "AllItemCategory" event name routes taps on the row to _allitemcategory_click.
_pn.Initialize(ba,"AllItemCategory");
_panel.AddView((android.view.View)(_pn.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pn.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,(int) (0x14828282),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),(float) (0));
_pn.setTag((Object)("All"));
_check = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The "CheckBox" event name routes this box's changes to _checkbox_checkedchange.
_check.Initialize(ba,"CheckBox");
_pn.AddView((android.view.View)(_check.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),_pn.getHeight(),_pn.getHeight());
_check.setChecked(anywheresoftware.b4a.keywords.Common.False);
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
_pn.AddView((android.view.View)(_text.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_pn.getHeight());
_mysubs._setoptionlabel(ba,_text,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The label is the theme's "all-post-category" string, a space, then the category title passed in.
_text.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"all-post-category")+" "+_name));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
_pn.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),(int) (_pn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(_theme._linecolor(ba));
return "";
}
/**
 * Adds a checkable leaf row below the last child of _panel. Precondition: _cursorcategories must
 * be positioned on the row being shown, because the tag and the icon are read from it.
 */
public String  _itemcategory(anywheresoftware.b4a.objects.PanelWrapper _panel,String _name) throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
anywheresoftware.b4a.objects.PanelWrapper _pnimage = null;
anywheresoftware.b4a.objects.ImageViewWrapper _glide = null;
_top = 0;
// new items are placed below the last item already in the panel
if (_panel.getNumberOfViews()>0) { 
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pn, (android.view.ViewGroup)(_panel.GetView((int) (_panel.getNumberOfViews()-1)).getObject()));
// Example: if the last child is an "All" row at top 0 with height 48 dip, this row starts at 48
// dip.
_top = (int) (_pn.getTop()+_pn.getHeight());
 };
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(ba,"ItemCategory");
_panel.AddView((android.view.View)(_pn.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pn.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,(int) (0x14828282),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),(float) (0));
// The integer category id becomes the row tag; the handlers turn it into the "id"+tag list entry.
_pn.setTag((Object)(_cursorcategories.GetInt("id")));
_checkbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkbox.Initialize(ba,"CheckBoxCategory");
// Square checkbox, as tall as the 56 dip row, 15 dip from the left. Its "CheckBoxCategory" event
// name routes changes to _checkboxcategory_checkedchange.
_pn.AddView((android.view.View)(_checkbox.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),_pn.getHeight(),_pn.getHeight());
// Restores the earlier selection when a level is rebuilt. If setChecked raises the change event,
// the entry is already in the list, so the handler adds nothing.
if (_datafilter._list(ba).IndexOf((Object)("id"+BA.NumberToString(_cursorcategories.GetInt("id"))))>=0) { 
_checkbox.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
// At density 1 on a 360 px screen: the checkbox spans 15..71, so the text starts at 71 with width
// 360 - 50 - 56 = 254.
_pn.AddView((android.view.View)(_text.getObject()),(int) (_checkbox.getWidth()+_checkbox.getLeft()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_checkbox.getWidth()),_pn.getHeight());
_mysubs._setoptionlabel(ba,_text,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_text.setText(BA.ObjectToCharSequence(_name));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
// Divider from 17 dip with width text + checkbox + 16 dip. In the example above it spans 17..343.
_pn.AddView((android.view.View)(_line.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (_pn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_text.getWidth()+_checkbox.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(_theme._linecolor(ba));
// An icon is shown only when the row's "icon" value starts with "http"; other values get no image
// and keep the wider text.
if (_cursorcategories.GetString("icon").startsWith("http")) { 
_pnimage = new anywheresoftware.b4a.objects.PanelWrapper();
_pnimage.Initialize(ba,"");
// The 32 dip icon box is right-aligned to the divider's end, so in the example it spans 311..343,
// 12 dip from the top.
_pn.AddView((android.view.View)(_pnimage.getObject()),(int) (_line.getLeft()+_line.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnimage.getObject())),(int) (0x1a6d6d6d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (0),(float) (0));
_glide = new anywheresoftware.b4a.objects.ImageViewWrapper();
_glide.Initialize(ba,"");
_pnimage.AddView((android.view.View)(_glide.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// Tint depends on the theme mode: DarkGray when _modetheme returns 1, White otherwise.
_mysubs._loadimagewithglidecolordrawable(ba,_glide,_cursorcategories.GetString("icon"),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),((_theme._modetheme(ba)==1) ? anywheresoftware.b4a.keywords.Common.Colors.DarkGray : anywheresoftware.b4a.keywords.Common.Colors.White));
// Narrows the text to make room for the icon. In the example: 360 - 70 - 56 - 15 = 219, so the
// text ends at 290, before the icon at 311.
_text.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))-_checkbox.getWidth()-_checkbox.getLeft()));
 };
return "";
}
/**
 * Tap on a leaf row (not its checkbox): flips the checkbox, clears "All" on uncheck and updates
 * the datafilter list.
 */
public String  _itemcategory_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch = null;
anywheresoftware.b4a.objects.PanelWrapper _panelscroll = null;
anywheresoftware.b4a.objects.PanelWrapper _pnall = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch2 = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pn, (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_ch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ch = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ch, (android.widget.CheckBox)(_pn.GetView((int) (0)).getObject()));
// Flipping the box also raises CheckBoxCategory_CheckedChange, which repeats the steps below.
// Thanks to the IndexOf guards, whichever pass runs second changes nothing.
_ch.setChecked(anywheresoftware.b4a.keywords.Common.Not(_ch.getChecked()));
if (_ch.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_panelscroll = new anywheresoftware.b4a.objects.PanelWrapper();
_panelscroll = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelscroll, (android.view.ViewGroup)(_pn.getParent()));
_pnall = new anywheresoftware.b4a.objects.PanelWrapper();
_pnall = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pnall, (android.view.ViewGroup)(_panelscroll.GetView((int) (0)).getObject()));
// Same rule as in _checkboxcategory_checkedchange: only a sub-level has an "All" row at index 0,
// and _tf is cleared so unchecking it does not spread.
if ((_pnall.getTag()).equals((Object)("All"))) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
_ch2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ch2 = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ch2, (android.widget.CheckBox)(_pnall.GetView((int) (0)).getObject()));
_ch2.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_ch.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (_datafilter._list(ba).IndexOf((Object)("id"+BA.ObjectToString(_pn.getTag())))<0) { 
_datafilter._list(ba).Add((Object)("id"+BA.ObjectToString(_pn.getTag())));
 };
 }else {
if (_datafilter._list(ba).IndexOf((Object)("id"+BA.ObjectToString(_pn.getTag())))>=0) { 
_datafilter._list(ba).RemoveAt(_datafilter._list(ba).IndexOf((Object)("id"+BA.ObjectToString(_pn.getTag()))));
 };
 };
return "";
}
/**
 * Adds a row that opens a subcategory, 48 dip tall, below the last child of _panel. It has no
 * checkbox, so the "All" spreads skip it.
 */
public String  _itemcategoryarrow(anywheresoftware.b4a.objects.PanelWrapper _panel,String _name,Object _id) throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.LabelWrapper _font = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
_top = 0;
if (_panel.getNumberOfViews()>0) { 
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pn, (android.view.ViewGroup)(_panel.GetView((int) (_panel.getNumberOfViews()-1)).getObject()));
_top = (int) (_pn.getTop()+_pn.getHeight());
 };
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(ba,"ItemCategoryArrow");
_panel.AddView((android.view.View)(_pn.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pn.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,(int) (0x14828282),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),(float) (0));
// The tag is later converted to a number by _itemcategoryarrow_click to open this id's level.
_pn.setTag(_id);
_font = new anywheresoftware.b4a.objects.LabelWrapper();
_font.Initialize(ba,"");
// The icon label is child 0. Because it is not a CheckBox, the instanceof tests in the "All"
// handlers pass over this row.
_pn.AddView((android.view.View)(_font.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),_pn.getHeight(),_pn.getHeight());
_mysubs._setoptionlabel(ba,_font,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()),(int) (12),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_mysubs._setlabeltextsize(ba,_font,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf104)),(float) (0.5));
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
_pn.AddView((android.view.View)(_text.getObject()),(int) (_font.getWidth()+_font.getLeft()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_font.getWidth()),_pn.getHeight());
_mysubs._setoptionlabel(ba,_text,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_text.setText(BA.ObjectToCharSequence(_name));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
// Divider from 17 dip, spanning the text plus one row height plus 16 dip.
_pn.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),(int) (_pn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_text.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+_pn.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(_theme._linecolor(ba));
return "";
}
/**
 * Opens the tapped row's subcategories as a new stacked level.
 */
public String  _itemcategoryarrow_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _pn = null;
_pn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pn = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pn, (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_addlistcategorys((int) (BA.ObjectToNumber(_pn.getTag())));
return "";
}
/**
 * Creates a plain FrameLayout from the application context and wraps it as a panel. Used as the
 * root view of each breadcrumb item.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _newpanel() throws Exception{
anywheresoftware.b4j.object.JavaObject _f = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_f = new anywheresoftware.b4j.object.JavaObject();
_f.InitializeNewInstance("android.widget.FrameLayout",new Object[]{(Object)(_r.GetContext(ba))});
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_p, (android.view.ViewGroup)(_f.getObject()));
return _p;
}
/**
 * Empty hook, no work on close.
 */
public String  _closed() throws Exception{
return "";
}
/**
 * Empty hook; _showdrawer and _showvisible call it after opening the page.
 */
public String  _opened() throws Exception{
return "";
}
/**
 * Handler for the "PanelActivity" event name given to the page panel; it does nothing.
 */
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _pressback() throws Exception{
// closes the deepest open subcategory list, or the page when none is open
if (_panelcategory.getNumberOfViews()>1) { 
// Child 0 is always the top-level scroll view, so the back press closes the page only when that is
// the only level left.
_panelcategory.GetView((int) (_panelcategory.getNumberOfViews()-1)).RemoveView();
// Removes the matching breadcrumb title. Example: with two sub-levels open there are 3 scroll
// views and 3 titles, and one back press leaves 2 of each.
_selectcategory.RemoveAt((int) (_selectcategory.getSize()-1));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
 }else {
_closevisible();
 };
return "";
}
/**
 * Empty hook, no work on resume.
 */
public String  _resume() throws Exception{
return "";
}
/**
 * Item count equals the number of breadcrumb titles, so every call to NotifyDataSetChanged
 * re-reads _selectcategory.
 */
public int  _rvselectcategorys_getitemcount() throws Exception{
return _selectcategory.getSize();
}
public String  _rvselectcategorys_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outoffsets,Object _id,int _position) throws Exception{
// Adds 5 dip on each side of every item, giving 10 dip between neighbouring titles.
_outoffsets.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_outoffsets.setRight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Shows the title at _position followed by two spaces and a FontAwesome glyph. The label is child
 * 0 of the holder root, as built in _rvselectcategorys_oncreateviewholder.
 */
public String  _rvselectcategorys_onbindviewholder(com.aghajari.rv.ViewHolderData _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
String _name = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_name = BA.ObjectToString(_selectcategory.Get(_position));
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pn, (android.view.ViewGroup)(_holder.getItemView()));
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_text, (android.widget.TextView)(_pn.GetView((int) (0)).getObject()));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Each Pop closes the preceding typeface span, so the title uses the theme's main font and only
// the glyph uses FontAwesome.
_cs.Initialize().Typeface(_theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(_name+"  ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf104))).PopAll();
_text.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
/**
 * Builds one breadcrumb item: a FrameLayout root that wraps its content in width and matches the
 * list in height, holding one label.
 */
public com.aghajari.rv.ViewHolderData  _rvselectcategorys_oncreateviewholder(int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4j.object.JavaObject _params = null;
com.aghajari.rv.ViewHolderData _holder = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn = _newpanel();
_params = new anywheresoftware.b4j.object.JavaObject();
// -2 and -1 are FrameLayout.LayoutParams' WRAP_CONTENT and MATCH_PARENT, for width and height.
_params.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _pn.getObject())).RunMethod("setLayoutParams",new Object[]{_params.getObject()});
_holder = new com.aghajari.rv.ViewHolderData();
_holder.Initialize2(_pn.getObject());
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
// _addview is used so the label width can be WRAP_CONTENT. Its height is the list height minus 6
// dip, with a 3 dip top margin: for the 40 dip list this is 34 dip, with 3 dip left above and
// below.
_addview(_pn,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_text.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (-2),(int) (_rvselectcategorys.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_mysubs._setoptionlabel(ba,_text,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// 8 dip of horizontal padding keeps the text away from the edges of its background.
_text.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0)});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_text.getObject())),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),(float) (0));
return _holder;
}
/**
 * Opens the page with the drawer animation, then calls _opened.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Opens the page with the visibility animation, then calls _opened.
 */
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
				BA.senderHolder.set(sender);
				return BA.SubDelegator.SubNotFound;
			}
}
