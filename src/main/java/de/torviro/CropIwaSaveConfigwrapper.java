/*
 * Wraps CropIwaSaveConfig.Builder so B4A code can describe where and how a cropped image is
 * written. Initialize starts the builder with a destination URI parsed from a string. The
 * chainable setters adjust that builder, and build() produces the CropIwaSaveConfig that
 * CropIwaViewWrapper.crop accepts.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

@BA.ShortName("CropIwaSaveConfig")
public class CropIwaSaveConfigwrapper extends AbsObjectWrapper<CropIwaSaveConfig.Builder> {
    private String eventName;
    private BA ba;

    /**
     * Returns the wrapper itself, so further setters can be chained straight after initialization.
     */
    public CropIwaSaveConfigwrapper Initialize(BA ba, String outpuUri) {
        this.ba = ba;
        CropIwaSaveConfig.Builder builder = new CropIwaSaveConfig.Builder((Uri.parse(outpuUri)));
        setObject(builder);
        return this;
    }

    /**
     * Parses a second URI string and hands it to the builder's saveToFile; Uri.parse does not
     * check that the text is a well-formed URI.
     */
    public CropIwaSaveConfigwrapper saveToFile(String outUri) {
        getObject().saveToFile(Uri.parse(outUri));
        return this;
    }

    public CropIwaSaveConfigwrapper setCompressFormat(Bitmap.CompressFormat format) {
        getObject().setCompressFormat(format);
        return this;
    }

    public CropIwaSaveConfigwrapper setQuality(int quality) {
        getObject().setQuality(quality);
        return this;
    }

    public CropIwaSaveConfigwrapper setSize(int width, int height) {
        getObject().setSize(width, height);
        return this;
    }

    /**
     * Builds from the builder's state at the moment of the call, so setters called later only
     * affect later builds.
     */
    public CropIwaSaveConfig build() {
        return getObject().build();
    }
}
