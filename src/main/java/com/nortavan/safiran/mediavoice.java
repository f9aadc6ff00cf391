/*
 * Keeps one shared media player for voice clips and passes its completion event to a caller-chosen
 * target. _process_globals creates the player, then _initialize binds it and records the target.
 * Load, play, pause and the position and duration queries all act on that same static player. The
 * _medianame and _targetact fields are overwritten by each load and each initialize.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import b4a.example.dateutils;

public class mediavoice
{
   private static mediavoice mostCurrent = new mediavoice();
   public static MediaPlayerWrapper _media = null;
   public static Object _targetact = null;
   public static String _medianame = "";
   public Common __c = null;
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
   public select_file _select_file = null;
   public tracker _tracker = null;
   public updatepost _updatepost = null;
   public uploadpost _uploadpost = null;
   public user _user = null;

   public static Object getObject()
   {
     throw new RuntimeException("Code module does not support this method.");
   }
public static int  _duration(BA ba) throws Exception{
return _media.getDuration();
}
public static String  _initialize(BA ba,Object _ptargetact) throws Exception{
// processBA is used when present so player events are raised in the process context, and the
// "Media" prefix is what routes the finished-playback event to _media_complete. The _media player
// is null until _process_globals has run.
_media.Initialize2(ba.processBA != null ? ba.processBA : ba,"Media");
_targetact = _ptargetact;
// Clears the name left from a previous load, so nothing is reported before the next _load.
_medianame = "";
return "";
}
public static boolean  _isplaying(BA ba) throws Exception{
return _media.IsPlaying();
}
public static String  _load(BA ba,String _dir,String _name) throws Exception{
// The name is stored before Load runs, so it changes even if loading throws.
_medianame = _name;
_media.Load(_dir,_name);
return "";
}
public static String  _media_complete(BA ba) throws Exception{
// Forward the completion event to the target module
Common.CallSubNew(ba.processBA != null ? ba.processBA : ba,_targetact,"Media_Complete");
return "";
}
public static String  _pause(BA ba) throws Exception{
_media.Pause();
return "";
}
public static String  _play(BA ba) throws Exception{
_media.Play();
return "";
}
public static int  _position(BA ba) throws Exception{
return _media.getPosition();
}
public static String  _process_globals() throws Exception{
_media = new MediaPlayerWrapper();
// A plain placeholder that _initialize replaces with the real target.
_targetact = new Object();
_medianame = "";
return "";
}
public static String  _release(BA ba) throws Exception{
// After release the player must be initialized again before it is reused.
_media.Release();
return "";
}
}
