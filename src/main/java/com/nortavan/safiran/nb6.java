/*
 * Wraps an Android Notification.Builder in calls that each return this, so they can be chained.
 * _initialize creates the builder; on API 26 and later it first registers the named channel with
 * the system. _smallicon, _progress and _onlyalertonce then set fields on that same builder.
 * _build adds the tap intent, title and text and returns the built notification. _initialize must
 * come first, because every other call uses _nbuilder, which starts as null.
 */
package com.nortavan.safiran;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Notification builder class. The calls chain on one Notification.Builder, made on the channel
 * given to _initialize (the channel is created on Android 8 and later), and _build wraps the
 * result so the caller can Notify or Cancel it by id.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance and filled from this class's methods on the first innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Null until _initialize. Every setter writes to this single builder, so its settings carry
     * over into each later _build.
     */
    public Notification.Builder _nbuilder = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public mysubs _mysubs = null;
    public manageactivitys _manageactivitys = null;
    public theme _theme = null;
    public api _api = null;
    public socketchat _socketchat = null;
    public starter _starter = null;
    public chatutils _chatutils = null;
    public datafilter _datafilter = null;
    public db _db = null;
    public firebasemessaging _firebasemessaging = null;
    public mediavoice _mediavoice = null;
    public select_file _select_file = null;
    public tracker _tracker = null;
    public updatepost _updatepost = null;
    public uploadpost _uploadpost = null;
    public user _user = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", nb6.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        // Any builder left from an earlier use is dropped when class_globals runs again.
        _nbuilder = null;
        return "";
    }

    /**
     * _importancelevel is one of "MIN", "LOW", "DEFAULT" or "HIGH" (NotificationManager levels 1 to
     * 4).
     */
    public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importancelevel) throws Exception {
        innerInitialize(_ba);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel _channel = new NotificationChannel(_channelid, _channelname,
                    BA.switchObjectToInt(_importancelevel, "MIN", "LOW", "DEFAULT", "HIGH") + 1);
            ((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(_channel);
            // On API 26 and later the builder is tied to the channel id just registered.
            _nbuilder = new Notification.Builder(ba.context, _channelid);
        } else {
            // Older systems have no channels, so the id and name are not used.
            _nbuilder = new Notification.Builder(ba.context);
        }
        return this;
    }

    public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
        if (Build.VERSION.SDK_INT >= 23) {
            // A bitmap icon needs API 23. Older systems use the application's icon and ignore
            // _icon.
            _nbuilder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
        } else {
            _nbuilder.setSmallIcon(ba.context.getApplicationInfo().icon);
        }
        return this;
    }

    public nb6 _progress(int _value, int _max, boolean _indeterminate) throws Exception {
        // setProgress takes max before value, so the arguments are swapped here.
        _nbuilder.setProgress(_max, _value, _indeterminate);
        return this;
    }

    public nb6 _onlyalertonce(boolean _only) throws Exception {
        _nbuilder.setOnlyAlertOnce(_only);
        return this;
    }

    /**
     * A tap opens _activity (an activity or service class), with _tag in the "Notification_Tag"
     * extra.
     */
    public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) throws Exception {
        // _activity must be a Class object; any other value fails this cast.
        Intent _in = new Intent(ba.context, (Class<?>) _activity);
        _in.putExtra("Notification_Tag", _tag);
        // FLAG_IMMUTABLE is needed on Android 12 and later. Because every call uses request code
        // 0, FLAG_UPDATE_CURRENT makes the newest tag replace the extras of earlier intents to the
        // same target.
        int _flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // A Service subclass is started as a service; any other class is started as an activity.
        if (Service.class.isAssignableFrom((Class<?>) _activity)) {
            _nbuilder.setContentIntent(PendingIntent.getService(ba.context, 0, _in, _flags));
        } else {
            _nbuilder.setContentIntent(PendingIntent.getActivity(ba.context, 0, _in, _flags));
        }
        _nbuilder.setContentTitle(_title).setContentText(_content);
        NotificationWrapper _n = new NotificationWrapper();
        // Each call builds a new Notification from the builder's current state.
        _n.setObject(_nbuilder.build());
        return _n;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // This class handles no events, so every sub name is reported as not handled.
        return BA.SubDelegator.SubNotFound;
    }
}
