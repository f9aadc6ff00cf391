/*
 * Exposes CropIwa's image-view settings to B4A under the short name CropIwaImageViewConfig, with
 * one CropIwaImageViewConfig as the wrapped object. Initialize must run first because it creates
 * that object. After that, each getter and setter reads or writes one value on it directly, and
 * apply() passes the call on to the config's own apply.
 */
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.InitialPosition;

@BA.ShortName("CropIwaImageViewConfig")
public class CropIwaImageViewConfigwrapper extends AbsObjectWrapper<CropIwaImageViewConfig> {

    private String eventName;
    private BA ba;

    /**
     * Must be called before any other member, since getObject has nothing to forward to until
     * setObject runs; the ba argument is kept in the field but is not used again in this class.
     */
    public void Initialize(final BA ba) {
        this.ba = ba;

        setObject(new CropIwaImageViewConfig());

        getObject().createDefault();
    }

    /**
     * Each getter reads the live value from the wrapped config, so it reflects every setter called
     * so far.
     */
    public float getMaxScale() {
        return getObject().getMaxScale();
    }

    public float getMinScale() {
        return getObject().getMinScale();
    }

    public boolean getImageScaleEnabled() {
        return getObject().isImageScaleEnabled();
    }

    public boolean isImageTranslationEnabled() {
        return getObject().isImageTranslationEnabled();
    }

    public InitialPosition getImageInitialPosition() {
        return getObject().getImageInitialPosition();
    }

    public float getScale() {
        return getObject().getScale();
    }

    /**
     * Every setter returns this wrapper rather than the library config, so a chain such as
     * setMinScale(...).setMaxScale(...) keeps working through the B4A wrapper type.
     */
    public CropIwaImageViewConfigwrapper setMinScale(float minScale) {
        getObject().setMinScale(minScale);
        return this;
    }

    public CropIwaImageViewConfigwrapper setMaxScale(float maxScale) {
        getObject().setMaxScale(maxScale);
        return this;
    }

    /**
     * The getter for this flag is named getImageScaleEnabled while the library method is
     * isImageScaleEnabled; the translation flag keeps the is prefix.
     */
    public CropIwaImageViewConfigwrapper setImageScaleEnabled(boolean imageScaleEnabled) {
        getObject().setImageScaleEnabled(imageScaleEnabled);
        return this;
    }

    public CropIwaImageViewConfigwrapper setImageTranslationEnabled(boolean imageTranslationEnabled) {
        getObject().setImageTranslationEnabled(imageTranslationEnabled);
        return this;
    }

    public CropIwaImageViewConfigwrapper setImageInitialPosition(InitialPosition imageInitialPosition) {
        getObject().setImageInitialPosition(imageInitialPosition);
        return this;
    }

    public CropIwaImageViewConfigwrapper setScale(float scale) {
        getObject().setScale(scale);
        return this;
    }

    /**
     * Unlike the overlay wrapper's apply, this returns nothing, so it has to end a chain.
     */
    public void apply() {
        getObject().apply();
    }
}
