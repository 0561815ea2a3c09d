package dsds.dive_gear;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   // Loads the size list from the server; resumes with true on success, false on any error.
   public static class ResumableSub_get_sizes extends BA.ResumableSub {
       public ResumableSub_get_sizes(dsds.dive_gear.b4xmainpage parent) {
           this.parent = parent;
       }
       dsds.dive_gear.b4xmainpage parent;
       httpjob _job4 = null;
       int _app_pin = 0;
       String _ret = "";
       JSONParser _parser = null;
       List _item_root = null;
       Map _colroot = null;
       BA.IterableList group3;
       int index3;
       int groupLen3;

   @Override
		public void resume(BA ba, Object[] result) throws Exception{

       // Each call runs states until one returns. WaitFor returns after registering, and the
       // framework calls resume again with the finished job in result[0], continuing at state 21.
       while (true) {
           try {
               switch (state) {
                   case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_job4 = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
if (true) break;

case 1:
//try
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
// With catchState 19, any exception thrown from here until the catch state goes to state 19, which
// logs it and resumes with false.
this.catchState = 19;
_job4._initialize(ba,"",parent);
_job4._download2(parent._strurl+"system-new.php",new String[]{"Action","sizes_get","code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job4);
this.state = 21;
return;
case 21:
this.state = 4;
_job4 = (httpjob) result[0];
if (true) break;

case 4:
//if
this.state = 17;
if (_job4._success==parent.__c.True) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
_ret = "";
_ret = _job4._getstring();
if (true) break;

case 7:
//if
this.state = 10;
// The reply is compared with its double quotes because the server sends this message as a JSON
// string. Any other reply goes on to be parsed as an array.
if ((_ret).equals("\"Incorrect PIN\"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]"));
parent.__c.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
// NextArray throws if the reply is not a JSON array. The catch state then resumes with false.
_item_root = _parser.NextArray();
if (true) break;

case 11:
//for
this.state = 14;
_colroot = new Map();
group3 = _item_root;
index3 = 0;
// The length is read once before the loop. An empty array gives zero, so the body never runs and
// the sub still resumes with true.
groupLen3 = group3.getSize();
this.state = 22;
if (true) break;

case 13:
this.state = 23;
// Entries are appended. Nothing here clears size_list first, so each call adds to what earlier
// calls stored.
parent._size_list.Add(_colroot.Get((Object)("size")));
 if (true) break;

case 14:
this.state = 17;
parent.__c.ReturnFromResumableSub(this, true);
return;

case 16:
this.state = 17;
// -65536 is opaque red
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(-65536).Append(BA.ObjectToCharSequence("Error : "+_job4._getstring())).PopAll();
parent._toast._show(("[Color=#ff0000]ERROR : [plain]"+_job4._getstring()+"[/plain][/color]"));
parent.__c.LogImpl("82621465","Error : "+_job4._getstring(),0);
parent.__c.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
parent.__c.LogImpl("82621469",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = -1;
this.catchState = 0;
 if (true) break;
case 22:
this.state = 14;
// This is the loop head. While index3 is below the stored length, it wraps the next element as a
// Map and runs the body. Otherwise it leaves to state 14.
if (index3 < groupLen3) {
this.state = 13;
_colroot = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), group3.Get(index3)));}
if (true) break;
case 23:
this.state = 22;
index3++;
if (true) break;

                   default:
                   break;
             }
           } catch (Exception e) {
               // catchState 0 means no try block is active, so the exception leaves resume.
               // Otherwise execution continues at the catch state, with the exception kept for
               // LastException.
               if (catchState == 0)
                   throw e;
               else {
                   state = catchState;
                   ba.setLastException(e);
               }
           }

       }
   }
}
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public CSBuilder _cs = null;
public List _size_list = null;
public List _reason_list = null;
public String _strurl = "";
public b4xorderedmap _movelist = null;
public bctoast _toast = null;
public b4xmainpage._gearmove _mymoves = null;
public sd_loadingindicator _load1 = null;
public keyvaluestore _kvs = null;

// Loads the reason list from the server; resumes with true on success, false on any error.
public static class ResumableSub_get_reasons extends BA.ResumableSub {
   public ResumableSub_get_reasons(dsds.dive_gear.b4xmainpage parent) {
       this.parent = parent;
   }
   dsds.dive_gear.b4xmainpage parent;
   httpjob _job6 = null;
   int _app_pin = 0;
   String _ret = "";
   JSONParser _parser = null;
   List _item_root = null;
   Map _colroot = null;
   BA.IterableList group3;
   int index3;
   int groupLen3;

   @Override
	public void resume(BA ba, Object[] result) throws Exception{

   while (true) {
       try {
           switch (state) {
               case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_job6 = new httpjob();
// The stored PIN is converted to an int and sent as decimal text in the "code" field.
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
if (true) break;

case 1:
//try
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_job6._initialize(ba,"",parent);
_job6._download2(parent._strurl+"system-new.php",new String[]{"Action","reasons_get","code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job6);
this.state = 21;
return;
case 21:
this.state = 4;
_job6 = (httpjob) result[0];
if (true) break;

case 4:
//if
this.state = 17;
if (_job6._success==parent.__c.True) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
_ret = "";
_ret = _job6._getstring();
if (true) break;

case 7:
//if
this.state = 10;
// This is the same quoted-string check as for sizes. Any other text, including a JSON error
// object, must parse as an array.
if ((_ret).equals("\"Incorrect PIN\"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]"));
parent.__c.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
_item_root = _parser.NextArray();
if (true) break;

case 11:
//for
this.state = 14;
_colroot = new Map();
group3 = _item_root;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 22;
if (true) break;

case 13:
this.state = 23;
// Entries are appended to reason_list without clearing it first.
parent._reason_list.Add(_colroot.Get((Object)("reason")));
 if (true) break;

case 14:
this.state = 17;
parent.__c.ReturnFromResumableSub(this, true);
return;

case 16:
this.state = 17;
// -65536 is opaque red
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(-65536).Append(BA.ObjectToCharSequence("Error : "+_job6._getstring())).PopAll();
parent._toast._show(("[Color=#ff0000]ERROR : [plain]"+_job6._getstring()+"[/plain][/color]"));
parent.__c.LogImpl("82752537","Error : "+_job6._getstring(),0);
parent.__c.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
parent.__c.LogImpl("82752541",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = -1;
this.catchState = 0;
 if (true) break;
case 22:
this.state = 14;
if (index3 < groupLen3) {
this.state = 13;
_colroot = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), group3.Get(index3)));}
if (true) break;
case 23:
this.state = 22;
index3++;
if (true) break;

                   default:
                   break;
             }
           } catch (Exception e) {
               if (catchState == 0)
                   throw e;
               else {
                   state = catchState;
                   ba.setLastException(e);
               }
           }

       }
   }
}

// Loads all gear moves into movelist, keyed by QR code; resumes with false when offline or on error.
public static class ResumableSub_get_moves extends BA.ResumableSub {
   public ResumableSub_get_moves(dsds.dive_gear.b4xmainpage parent) {
       this.parent = parent;
   }
   dsds.dive_gear.b4xmainpage parent;
   httpjob _job1g = null;
   int _app_pin = 0;
   String _ret = "";
   JSONParser _parser = null;
   List _item_root = null;
   Map _colroot = null;
   BA.IterableList group3;
   int index3;
   int groupLen3;

   @Override
	public void resume(BA ba, Object[] result) throws Exception{

   while (true) {
       try {
           switch (state) {
               case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 28;
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
if (true) break;

case 4:
//if
this.state = 25;
// When offline, no request is made and the loader is never shown. The sub goes straight to
// resuming with false.
if (parent._connected()==parent.__c.True) { 
this.state = 6;
}else {
this.state = 24;
}if (true) break;

case 6:
this.state = 7;
parent._load1._show();
_job1g = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1g._initialize(ba,"",parent);
_job1g._download2(parent._strurl+"moves-new.php",new String[]{"Action","moves_all","dt","1","code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job1g);
this.state = 29;
return;
case 29:
this.state = 7;
_job1g = (httpjob) result[0];
if (true) break;

case 7:
//if
this.state = 22;
if (_job1g._success==parent.__c.True) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("82424848","SYNCED, "+_job1g._getstring(),0);
_ret = "";
_ret = _job1g._getstring();
 if (true) break;

case 10:
//if
this.state = 19;
// "NO DATA" is compared without quotes, unlike the PIN message, so it must arrive as plain text.
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 19;
// -65536 is opaque red
parent.__c.LogImpl("82424852","MOVES - NO DATA SYNC'D",-65536);
 if (true) break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
_item_root = _parser.NextArray();
// movelist is re-initialized only once a JSON array has been parsed. A NO DATA reply leaves the
// earlier entries in place.
parent._movelist._initialize(ba);
if (true) break;

case 15:
//for
this.state = 18;
_colroot = new Map();
group3 = _item_root;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 30;
if (true) break;

case 17:
this.state = 31;
// each entry of movelist needs its own record
parent._mymoves = new b4xmainpage._gearmove();
parent._mymoves.Initialize();
parent._mymoves.QRcode = BA.ObjectToString(_colroot.Get((Object)("qr_code")));
parent._mymoves.Mstate = BA.ObjectToString(_colroot.Get((Object)("state")));
// The date is read as a long number. The other fields are converted to strings.
parent._mymoves.Mdate = BA.ObjectToLongNumber(_colroot.Get((Object)("date")));
parent._mymoves.Mwho = BA.ObjectToString(_colroot.Get((Object)("who")));
parent._mymoves.Mtupe = BA.ObjectToString(_colroot.Get((Object)("type")));
parent._mymoves.Mnote = BA.ObjectToString(_colroot.Get((Object)("note")));
// The key is the raw qr_code value from the JSON, not the string stored in QRcode.
parent._movelist._put(_colroot.Get((Object)("qr_code")),(Object)(parent._mymoves));
 if (true) break;

case 18:
this.state = 19;
// The job is released only after the loop has finished reading its parsed data.
_job1g._release();
 if (true) break;

case 19:
this.state = 22;
parent._load1._hide();
 if (true) break;

case 21:
this.state = 22;
parent._load1._hide();
parent.__c.LogImpl("82424873","ERROR"+_job1g._getstring(),0);
_job1g._release();
 if (true) break;

// A parsed reply, a NO DATA reply and a failed download all arrive here. So the sub resumes with
// true even after a failed download. Only the offline and exception paths give false.
case 22:
this.state = 25;
parent.__c.ReturnFromResumableSub(this, true);
return;

case 24:
this.state = 25;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
// The exception path logs in red and shows a toast before resuming with false.
parent.__c.LogImpl("82424881","ERROR : Getting moves: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync"));
parent.__c.ReturnFromResumableSub(this, false);
return;

case 28:
this.state = -1;
this.catchState = 0;
 if (true) break;
case 30:
this.state = 18;
if (index3 < groupLen3) {
this.state = 17;
_colroot = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), group3.Get(index3)));}
if (true) break;
case 31:
this.state = 30;
index3++;
if (true) break;

                   default:
                   break;
             }
           } catch (Exception e) {
               if (catchState == 0)
                   throw e;
               else {
                   state = catchState;
                   ba.setLastException(e);
               }
           }

       }
   }
}
}
