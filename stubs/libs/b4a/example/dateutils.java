// Stand-in for the B4A DateUtils code module (b4a.example.dateutils): the period between two times.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class dateutils {
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
public void Initialize() {
IsInitialized = true;
}
}
private static final int[] _fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
public static _period  _periodbetween(BA _ba,long _start,long _end) throws Exception{
int _sign = _end < _start ? -1 : 1;
Calendar _c = Calendar.getInstance();
_c.setTimeInMillis(Math.min(_start, _end));
long _to = Math.max(_start, _end);
int[] _v = new int[_fields.length];
for (int _i = 0; _i < _fields.length; _i++) {
while (true) {
Calendar _n = (Calendar) _c.clone();
_n.add(_fields[_i], _v[_i] + 1);
if (_n.getTimeInMillis() > _to) break;
_v[_i]++;
}
_c.add(_fields[_i], _v[_i]);
}
_period _p = new _period();
_p.Initialize();
_p.Years = _sign * _v[0];
_p.Months = _sign * _v[1];
_p.Days = _sign * _v[2];
_p.Hours = _sign * _v[3];
_p.Minutes = _sign * _v[4];
_p.Seconds = _sign * _v[5];
return _p;
}
public static String  _process_globals() throws Exception{
return "";
}
}
