/*
 * Exposes CropIwa's crop-overlay settings to B4A as CropIwaOverlayConfig. Initialize creates a
 * CropIwaOverlayConfig, calls createDefault on it with the B4A context and holds it as the wrapped
 * object. Each setter then forwards one value unchanged and returns the wrapper for chaining, and
 * each getter reads one value back. The crop shape can be chosen by name through setCropShape or
 * given as a ready shape object through setCropShape2. apply() forwards to the config and also
 * returns the wrapper.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

@BA.ShortName("CropIwaOverlayConfig")
public class CropIwaOverlayConfigwrapper extends AbsObjectWrapper<CropIwaOverlayConfig> {
    private String eventName;
    private BA ba;

    /**
     * Must run before any setter or getter, because they all dereference getObject.
     */
    public void Initialize(final BA ba) {
        this.ba = ba;

        setObject(new CropIwaOverlayConfig());

        getObject().createDefault(ba.context);
    }

    public CropIwaOverlayConfigwrapper setDynamicCrop(boolean dynamicCrop) {
        getObject().setDynamicCrop(dynamicCrop);
        return this;
    }

    /**
     * Only the exact, case-sensitive string "Oval" selects an oval shape; "oval", an empty string,
     * null or any other text all fall back to a rectangle. Calling equals on the literal means a
     * null argument takes the rectangle branch instead of throwing.
     */
    public CropIwaOverlayConfigwrapper setCropShape(String shape) {

        if ("Oval".equals(shape)) {
            // Each call builds a new shape bound to this wrapper's config object, so the shape is
            // tied to the config it was created for.
            getObject().setCropShape(new CropIwaOvalShape(getObject()));
        } else {
            getObject().setCropShape(new CropIwaRectShape(getObject()));
        }
        return this;
    }

    public CropIwaOverlayConfigwrapper apply() {
        getObject().apply();
        return this;
    }

    /**
     * Takes a shape object directly, for callers that already hold one, for example the value
     * returned by getCropShape.
     */
    public CropIwaOverlayConfigwrapper setCropShape2(CropIwaShape shape) {
        getObject().setCropShape(shape);
        return this;
    }

    public CropIwaOverlayConfigwrapper setCornerStrokeWidth(final int cornerStrokeWidth) {
        getObject().setCornerStrokeWidth(cornerStrokeWidth);
        return this;
    }

    /**
     * Colour values are plain ints passed through untouched; no range or format check happens
     * here.
     */
    public CropIwaOverlayConfigwrapper setCornerColor(final int cornerColor) {
        getObject().setCornerColor(cornerColor);
        return this;
    }

    public CropIwaOverlayConfigwrapper setBorderColor(int i) {
        getObject().setBorderColor(i);
        return this;
    }

    public CropIwaOverlayConfigwrapper setBorderStrokeWidth(int i) {
        getObject().setBorderStrokeWidth(i);
        return this;
    }

    public CropIwaOverlayConfigwrapper setGridColor(final int gridColor) {
        getObject().setGridColor(gridColor);
        return this;
    }

    public CropIwaOverlayConfigwrapper setGridStrokeWidth(final int gridStrokeWidth) {
        getObject().setGridStrokeWidth(gridStrokeWidth);
        return this;
    }

    /**
     * Minimum sizes are forwarded as given, with no validation of zero or negative values in this
     * wrapper.
     */
    public CropIwaOverlayConfigwrapper setMinHeight(final int minHeight) {
        getObject().setMinHeight(minHeight);
        return this;
    }

    public CropIwaOverlayConfigwrapper setMinWidth(int minWidth) {
        getObject().setMinWidth(minWidth);
        return this;
    }

    public CropIwaOverlayConfigwrapper setOverlayColor(final int overlayColor) {
        getObject().setOverlayColor(overlayColor);
        return this;
    }

    public CropIwaOverlayConfigwrapper setShouldDrawGrid(boolean shouldDrawGrid) {
        getObject().setShouldDrawGrid(shouldDrawGrid);
        return this;
    }

    /**
     * A typical argument is the IMG_SRC constant obtained from CropIwaViewWrapper.getIMG_SRC.
     */
    public CropIwaOverlayConfigwrapper setAspectRatio(AspectRatio aspectRatio) {
        getObject().setAspectRatio(aspectRatio);
        return this;
    }

    public int getCornerColor() {
        return getObject().getCornerColor();
    }

    public int getCornerStrokeWidth() {
        return getObject().getCornerStrokeWidth();
    }

    public CropIwaShape getCropShape() {
        return getObject().getCropShape();
    }

    public int getGridColor() {
        return getObject().getGridColor();
    }

    public int getGridStrokeWidth() {
        return getObject().getGridStrokeWidth();
    }

    public int getMinHeight() {
        return getObject().getMinHeight();
    }

    public int getMinWidth() {
        return getObject().getMinWidth();
    }

    public int getOverlayColor() {
        return getObject().getOverlayColor();
    }

    /**
     * Reads the library's isDynamicCrop flag under a get name, matching the other getters here.
     */
    public boolean getDynamicCrop() {
        return getObject().isDynamicCrop();
    }

    public AspectRatio getAspectRatio() {
        return getObject().getAspectRatio();
    }

    public int getBorderColor() {
        return getObject().getBorderColor();
    }

    public int getBorderStrokeWidth() {
        return getObject().getBorderStrokeWidth();
    }

}
