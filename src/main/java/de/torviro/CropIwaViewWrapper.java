/*
 * Makes CropIwaView available as a B4A view, created either in code through Initialize or from the
 * designer through DesignerCreateView. _initialize creates the view on the B4A context and
 * attaches two listeners. They raise eventName_onerror with the error message and
 * eventName_oncroppedregionsaved with the saved URI string. configureOverlay and configureImage
 * return the view's own config objects for in-place edits. crop takes a config produced by
 * CropIwaSaveConfigwrapper.build.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.config.InitialPosition;

@BA.Version(0.5f)
@BA.ShortName("CropIwaView")
public class CropIwaViewWrapper extends ViewWrapper<CropIwaView> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;

    @Override
    public void Initialize(BA ba, String eventName) {
        // Passes a null prefix, which _initialize does not use.
        _initialize(ba, null, eventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {
        // Swaps the designer's base panel for the view held by getObject, so _initialize must
        // already have run on this wrapper when this is called.
        CustomViewWrapper.replaceBaseWithView(base, getObject());

    }

    @Override
    public void _initialize(BA ba, Object prefix, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;

        setObject(new CropIwaView(ba.context));
        getObject().setErrorListener(new CropIwaView.ErrorListener() {
            @Override public void onError(Throwable e) {
                // Qualified with CropIwaViewWrapper.this because the method parameter eventName
                // would otherwise shadow the field, and only the field holds the lowercased name.
                ba.raiseEventFromDifferentThread(this, null, 0, CropIwaViewWrapper.this.eventName + "_onerror", true, new Object[] {e.getLocalizedMessage() });
            }
        });

        getObject().setCropSaveCompleteListener(new CropIwaView.CropSaveCompleteListener() {
            @Override
            public void onCroppedRegionSaved(Uri uri) {
                ba.raiseEventFromDifferentThread(this, null, 0, CropIwaViewWrapper.this.eventName + "_oncroppedregionsaved", true, new Object[] {uri.toString() });

            }
        });

    }

    /**
     * Returns the view's live overlay config rather than a copy wrapped in
     * CropIwaOverlayConfigwrapper; changes are made on it directly.
     */
    public CropIwaOverlayConfig configureOverlay() {
        return getObject().configureOverlay();
    }

    /**
     * Constant meant for the overlay config's setAspectRatio.
     */
    public AspectRatio getIMG_SRC() {
        return AspectRatio.IMG_SRC;
    }

    /**
     * This and CENTER_INSIDE are the values taken by the image config's setImageInitialPosition.
     */
    public InitialPosition getCENTER_CROP() {
        return InitialPosition.CENTER_CROP;
    }

    public InitialPosition getCENTER_INSIDE() {
        return InitialPosition.CENTER_INSIDE;
    }

    public CropIwaImageViewConfig configureImage() {
        return getObject().configureImage();
    }

    /**
     * The string is parsed with Uri.parse, so a content or file URI string is passed through as
     * given.
     */
    public void setImageUri(String imageUri) {
        getObject().setImageUri(Uri.parse(imageUri));
    }

    public void setImage(Bitmap bitmap) {
        getObject().setImage(bitmap);
    }

    /**
     * The CropIwaSaveConfig comes from CropIwaSaveConfigwrapper.build; the outcome arrives through
     * the oncroppedregionsaved or onerror events set up in _initialize.
     */
    public void crop(CropIwaSaveConfig crop) {

        getObject().crop(crop);
    }
}
