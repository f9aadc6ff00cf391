// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (a plain text file in assets, not the designer's
// binary .bal), binds its views to the loader's fields, then runs the layout's designer script.
//
// File: assets/<layout name lower case>.bal, UTF-8. Blank lines and lines starting with '#' are skipped.
// One view a line, parents before their children:
//     <type> <name> <parent> <left> <top> <width> <height> [key=value ...]
// type:   Panel, Label, Button, EditText, ImageView, ScrollView, HorizontalScrollView, CheckBox, SeekBar, or a
//         full class name (a wrapper, a designer custom view or a B4X custom view class). The type of the
//         loader's field _<name lower case>, when there is one, decides instead (a ConcreteViewWrapper or
//         B4XViewWrapper field takes the view made from the type).
// parent: '-' for the panel or activity the layout is loaded into, else the name of an earlier view (children
//         of a ScrollView / HorizontalScrollView go into its inner panel).
// left top width height: sums of terms joined by + or - (no spaces): a number is dip, N%x / N%y is N percent
//         of the parent's width / height (a scroll view's: its inner panel's). E.g. 0 100%y 100%x-20 56.
//         The script's scaleAll scales only the dip terms.
// keys:   event (event name, default the view name), text, textsize (sp), textcolor, color (background),
//         radius (dip, corners of the background color), gravity (names joined by |: left right top bottom
//         center center_vertical center_horizontal fill), hint, font (asset file), image (asset file of an
//         ImageView), visible, enabled, tag, innerheight (ScrollView inner panel, default its height),
//         innerwidth (HorizontalScrollView). Colors are #RRGGBB or #AARRGGBB. Values with spaces go in "quotes".
// Custom views get a base panel with the position, a label with text/textsize/textcolor/gravity/font, and all
// the keys as the props map.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LayoutBuilder {
	private static double scaleRate = 0.3;
	private static final HashMap<String, Class<?>> TYPES = new HashMap<String, Class<?>>();
	static {
		TYPES.put("panel", PanelWrapper.class);
		TYPES.put("label", LabelWrapper.class);
		TYPES.put("button", ButtonWrapper.class);
		TYPES.put("edittext", EditTextWrapper.class);
		TYPES.put("imageview", ImageViewWrapper.class);
		TYPES.put("scrollview", ScrollViewWrapper.class);
		TYPES.put("horizontalscrollview", HorizontalScrollViewWrapper.class);
		TYPES.put("checkbox", CompoundButtonWrapper.CheckBoxWrapper.class);
		TYPES.put("seekbar", SeekBarWrapper.class);
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;
		/** The parts of left, top, width and height given in dip (in pixels); scaleAll scales only these. */
		final int[] dips;

		ViewWrapperAndAnchor(ViewWrapper<?> vw, int[] dips) {
			this.vw = vw;
			this.dips = dips;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales the dip parts of positions and sizes, and text sizes, by 1 + rate * (screen size / 320x480 dip - 1). */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
		if (Math.abs(s - 1) < 1e-3)
			return;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			int[] d = v.dips;
			w.SetLayout((int) Math.round(w.getLeft() + d[0] * (s - 1)), (int) Math.round(w.getTop() + d[1] * (s - 1)),
					(int) Math.round(w.getWidth() + d[2] * (s - 1)), (int) Math.round(w.getHeight() + d[3] * (s - 1)));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
			}
		}
	}

	public static LayoutValues loadLayout(String file, BA ba, ViewGroup root) throws Exception {
		String name = file.toLowerCase(BA.cul);
		if (name.endsWith(".bal"))
			name = name.substring(0, name.length() - 4);
		Object target = ba.eventsTarget;
		if (target == null && ba.activity != null && ba.activity.getClass().getName().equals(ba.className))
			target = ba.activity;
		Class<?> owner = target != null ? target.getClass() : Class.forName(ba.className);
		HashMap<String, View> parents = new HashMap<String, View>();
		HashMap<String, int[]> sizes = new HashMap<String, int[]>();
		sizes.put("-", new int[] {size(root, true), size(root, false)});
		parents.put("-", root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				ArrayList<String> t = tokens(line);
				String viewName = t.get(1), key = viewName.toLowerCase(BA.cul), parentName = t.get(2).toLowerCase(BA.cul);
				HashMap<String, String> props = new HashMap<String, String>();
				for (int i = 7; i < t.size(); i++) {
					int eq = t.get(i).indexOf('=');
					props.put(t.get(i).substring(0, eq).toLowerCase(BA.cul), t.get(i).substring(eq + 1));
				}
				View parentView = parents.get(parentName);
				if (parentView == null)
					throw new RuntimeException("Layout " + name + ": parent not found: " + t.get(2));
				int[] ps = sizes.get(parentName);
				int left = value(t.get(3), ps), top = value(t.get(4), ps), width = value(t.get(5), ps), height = value(t.get(6), ps);
				int[] inner = {value(props.getOrDefault("innerwidth", t.get(5)), ps), value(props.getOrDefault("innerheight", t.get(6)), ps)};
				if (parentView instanceof ScrollView || parentView instanceof HorizontalScrollView)
					parentView = ((ViewGroup) parentView).getChildAt(0);
				Field field = field(owner, "_" + key);
				if (field != null && !ViewWrapper.class.isAssignableFrom(field.getType()) && !Common.DesignerCustomView.class.isAssignableFrom(field.getType())
						&& !hasMethod(field.getType(), "_designercreateview"))
					field = null;
				Class<?> cls = TYPES.get(t.get(0).toLowerCase(BA.cul));
				if (cls == null)
					cls = Class.forName(t.get(0));
				if (field != null && field.getType() != ConcreteViewWrapper.class && field.getType() != B4XViewWrapper.class)
					cls = field.getType();
				String event = props.containsKey("event") ? props.get("event") : viewName;
				Object created = cls.getDeclaredConstructor().newInstance();
				View view;
				if (created instanceof Common.DesignerCustomView || !(created instanceof ViewWrapper)) {
					PanelWrapper base = new PanelWrapper();
					base.Initialize(ba, "");
					int index = ((ViewGroup) parentView).getChildCount();
					((ViewGroup) parentView).addView(base.getObject(), new BALayout.LayoutParams(left, top, width, height));
					LabelWrapper lbl = new LabelWrapper();
					lbl.Initialize(ba, "");
					applyText(ba, lbl.getObject(), props);
					Map m = new Map();
					m.Initialize();
					for (java.util.Map.Entry<String, String> e : props.entrySet())
						m.Put(e.getKey(), e.getValue());
					if (created instanceof Common.DesignerCustomView) {
						((Common.DesignerCustomView) created)._initialize(ba, target, event);
						((Common.DesignerCustomView) created).DesignerCreateView(base, lbl, m);
					} else {
						created.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(created, ba, target, event);
						created.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(created,
								base.getObject(), lbl, m);
					}
					view = ((ViewGroup) parentView).getChildAt(index);
				} else {
					ViewWrapper w = (ViewWrapper) created;
					w.Initialize(ba, event);
					view = (View) w.getObject();
					((ViewGroup) parentView).addView(view, new BALayout.LayoutParams(left, top, width, height));
					if (w instanceof ScrollViewWrapper)
						((ScrollViewWrapper) w).getPanel().setHeight(inner[1]);
					else if (w instanceof HorizontalScrollViewWrapper)
						((HorizontalScrollViewWrapper) w).getPanel().setWidth(inner[0]);
				}
				apply(ba, view, props);
				if (field != null) {
					Object value = created;
					if (!field.getType().isInstance(created)) {
						value = field.getType().getDeclaredConstructor().newInstance();
						((ObjectWrapper) value).setObject(view);
					}
					field.set(java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : target, value);
				}
				parents.put(key, view);
				sizes.put(key, inner);
				ConcreteViewWrapper cv = new ConcreteViewWrapper();
				cv.setObject(view);
				views.put(key, new ViewWrapperAndAnchor(cv, new int[] {dip(t.get(3)), dip(t.get(4)), dip(t.get(5)), dip(t.get(6))}));
			}
		} finally {
			r.close();
		}
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			script = null;
		}
		LayoutValues lv = new LayoutValues();
		if (script != null) {
			Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class,
					int.class, float.class);
			m.invoke(null, ba, root, lv, new HashMap<Object, Object>(), new ViewsMap(views), sizes.get("-")[0], sizes.get("-")[1],
					BA.applicationContext.getResources().getDisplayMetrics().density);
		}
		return lv;
	}

	/** views.get of a name missing from the layout fails, as the runtime's does. */
	private static class ViewsMap extends LinkedHashMap<String, ViewWrapperAndAnchor> {
		ViewsMap(java.util.Map<String, ViewWrapperAndAnchor> m) {
			super(m);
		}

		@Override
		public ViewWrapperAndAnchor get(Object key) {
			ViewWrapperAndAnchor v = super.get(key);
			if (v == null)
				throw new RuntimeException("Cannot find view: " + key);
			return v;
		}
	}

	private static boolean hasMethod(Class<?> cls, String name) {
		for (Method m : cls.getMethods())
			if (m.getName().equals(name))
				return true;
		return false;
	}

	private static Field field(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// next super class
			}
		}
		return null;
	}

	/** The size a view has or will have: its layout params, else its laid out size, else its parent's. */
	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? -1 : width ? p.width : p.height;
		if (s >= 0)
			return s;
		s = width ? v.getWidth() : v.getHeight();
		if (s > 0 || !(v.getParent() instanceof View))
			return s > 0 ? s : width ? BA.applicationContext.getResources().getDisplayMetrics().widthPixels
					: BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return size((View) v.getParent(), width);
	}

	private static int dip(String expr) {
		return value(expr, null);
	}

	/** With parentSize null, only the dip terms are summed. */
	private static int value(String expr, int[] parentSize) {
		float density = BA.applicationContext.getResources().getDisplayMetrics().density;
		double total = 0;
		int i = 0;
		while (i < expr.length()) {
			int sign = 1;
			if (expr.charAt(i) == '+' || expr.charAt(i) == '-') {
				sign = expr.charAt(i) == '-' ? -1 : 1;
				i++;
			}
			int j = i;
			while (j < expr.length() && (Character.isDigit(expr.charAt(j)) || expr.charAt(j) == '.'))
				j++;
			double n = Double.parseDouble(expr.substring(i, j));
			if (expr.startsWith("%x", j) || expr.startsWith("%y", j)) {
				n = parentSize == null ? 0 : n * parentSize[expr.charAt(j + 1) == 'x' ? 0 : 1] / 100;
				j += 2;
			} else
				n = n * density;
			total += sign * n;
			i = j;
		}
		return (int) Math.round(total);
	}

	private static ArrayList<String> tokens(String line) {
		ArrayList<String> t = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false, any = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"')
				quoted = !quoted;
			else if (c == ' ' && !quoted) {
				if (any)
					t.add(sb.toString());
				sb.setLength(0);
				any = false;
				continue;
			} else
				sb.append(c);
			any = true;
		}
		if (any)
			t.add(sb.toString());
		return t;
	}

	private static void apply(BA ba, View v, HashMap<String, String> p) throws Exception {
		if (v instanceof TextView)
			applyText(ba, (TextView) v, p);
		if (p.containsKey("color")) {
			GradientDrawable g = new GradientDrawable();
			g.setColor(Color.parseColor(p.get("color")));
			if (p.containsKey("radius"))
				g.setCornerRadius(Float.parseFloat(p.get("radius")) * BA.applicationContext.getResources().getDisplayMetrics().density);
			v.setBackground(g);
		}
		if (p.containsKey("image") && v instanceof ImageView)
			((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(ba.context.getAssets().open(p.get("image"))));
		if (p.containsKey("visible"))
			v.setVisibility(Boolean.parseBoolean(p.get("visible")) ? View.VISIBLE : View.GONE);
		if (p.containsKey("enabled"))
			v.setEnabled(Boolean.parseBoolean(p.get("enabled")));
		if (p.containsKey("tag"))
			v.setTag(p.get("tag"));
	}

	private static void applyText(BA ba, TextView v, HashMap<String, String> p) throws Exception {
		if (p.containsKey("text"))
			v.setText(p.get("text"));
		if (p.containsKey("textsize"))
			v.setTextSize(Float.parseFloat(p.get("textsize")));
		if (p.containsKey("textcolor"))
			v.setTextColor(Color.parseColor(p.get("textcolor")));
		if (p.containsKey("hint"))
			v.setHint(p.get("hint"));
		if (p.containsKey("font"))
			v.setTypeface(Typeface.createFromAsset(ba.context.getAssets(), p.get("font")));
		if (p.containsKey("gravity")) {
			int g = 0;
			for (String s : p.get("gravity").split("\\|"))
				g |= (Integer) android.view.Gravity.class.getField(s.toUpperCase(BA.cul)).get(null);
			v.setGravity(g);
		}
	}
}
