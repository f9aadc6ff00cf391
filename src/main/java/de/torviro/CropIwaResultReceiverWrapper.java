/*
 * Lets B4A code receive CropIwa crop results through a CropIwaResultReceiver. Initialize builds
 * the receiver with a listener that turns success into the event eventName_oncropsuccess, carrying
 * the URI as a string, and failure into eventName_oncropfailed, carrying the error message.
 * register must be called to start receiving and unregister to stop.
 */
package de.torviro;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

@BA.ShortName("CropIwaResultReceiver")
public class CropIwaResultReceiverWrapper extends AbsObjectWrapper<CropIwaResultReceiver> {
    private String eventName;
    private BA ba;

    public void Initialize(final BA ba, String EventName) {
        this.ba = ba;
        // Lowercased with B4A's culture so the prefix matches the lowercase suffixes appended
        // below.
        eventName = EventName.toLowerCase(BA.cul);
        setObject(new CropIwaResultReceiver());
        getObject().setListener(new CropIwaResultReceiver.Listener() {
            @Override
            public void onCropSuccess(Uri croppedUri) {
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_oncropsuccess", true, new Object[] {croppedUri.toString() });
            }

            @Override
            public void onCropFailed(Throwable e) {
                // getLocalizedMessage can be null when the throwable has no message, so the event
                // argument may be null.
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_oncropfailed", true, new Object[] {e.getLocalizedMessage() });
            }
        });
    }

    /**
     * Uses the context of the BA passed here, while unregister uses the BA saved by Initialize.
     */
    public void register(BA ba) {
        getObject().register(ba.context);
    }

    public void unregister() {
        getObject().unregister(ba.context);
    }
}
