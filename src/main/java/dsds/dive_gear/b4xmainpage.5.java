package dsds.dive_gear;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Main page. The three nested classes run as resumable state machines over these fields, and each
 * shares its HTTP, PIN and JSON handling with the others.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public CSBuilder _cs = null;
public List _brand_list = null;
public String  _strurl = "";
public b4xorderedmap _itemlist = null;
public bctoast _toast = null;
public _gearitem _myitems = null;
public sd_loadingindicator _load1 = null;
public keyvaluestore _kvs = null;
public b4xtable _details_tbl = null;

/**
 * Fetches every item and rebuilds _itemlist from it. Completes with True once a reply has been
 * handled, success or not. Completes with False when _connected() is false or an exception is
 * caught.
 */
public static class ResumableSub_get_items extends BA.ResumableSub {
public ResumableSub_get_items(dsds.dive_gear.b4xmainpage parent) {
this.parent = parent;
}
dsds.dive_gear.b4xmainpage parent;
BA.IterableList group;
int index;
int groupLen;
httpjob _job1h = null;
int _app_pin = 0;
String _ret = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. The method returns only to
    // wait for a job or to finish, and it is called again with the result.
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
// From here until the catch case clears it, an exception jumps to state 27 instead of leaving
// resume.
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
if (true) break;

case 4:
this.state = 25;
if (parent._connected()) { 
this.state = 6;
}else {
this.state = 24;
}
if (true) break;

case 6:
this.state = 7;
parent._load1._show();
_job1h = new httpjob();
_job1h._initialize(ba,"",parent);
// The stored PIN is converted to a number and sent as the "code" parameter.
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1h._download2(parent._strurl+"items-new.php",new String[]{"Action","items_all","code",BA.NumberToString(_app_pin)});
// resumes in state 29 once the job is done
parent.__c.WaitFor("jobdone", ba, this, _job1h);
this.state = 29;
return;
case 29:
this.state = 7;
_job1h = (httpjob) result[0];
if (true) break;

case 7:
this.state = 22;
// A failed job still goes on to state 22, so the caller gets True for it as well.
if (_job1h._success) { 
this.state = 9;
}else {
this.state = 21;
}
if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("82359312","SYNCED, "+_job1h._getstring(),0);
_ret = "";
_ret = _job1h._getstring();
if (true) break;

case 10:
this.state = 19;
// An exact match on the raw body. Any other reply, including an empty one, is handed to the JSON
// parser.
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}
if (true) break;

case 12:
this.state = 19;
parent.__c.LogImpl("82359316","ITEMS - NO DATA SYNC'D",parent.__c.Colors.Red);
// _itemlist is not reinitialized on this path, so the items it already held stay in place.
parent._toast._show("ITEMS - NO DATA SYNC'D");
 if (true) break;

case 14:
this.state = 15;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a JSON array of objects. Each object is read for qr_code, type, size, state,
// brand and note.
_item_root = _parser.NextArray();
// The old contents are dropped only now, after the reply has been parsed as an array.
parent._itemlist._initialize(ba);
if (true) break;

case 15:
//for
this.state = 18;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group = _item_root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 30;
if (true) break;

case 17:
this.state = 31;
// a fresh item per entry, so the map entries do not share one object
parent._myitems = new _gearitem();
parent._myitems.Initialize();
parent._myitems.QRcode = BA.ObjectToString(_colroot.Get((Object)("qr_code")));
parent._myitems.Itype = BA.ObjectToString(_colroot.Get((Object)("type")));
parent._myitems.Isize = BA.ObjectToString(_colroot.Get((Object)("size")));
parent._myitems.Istate = BA.ObjectToString(_colroot.Get((Object)("state")));
parent._myitems.Ibrand = BA.ObjectToString(_colroot.Get((Object)("brand")));
parent._myitems.Inote = BA.ObjectToString(_colroot.Get((Object)("note")));
// The raw qr_code value is the key, and the whole item is the value.
parent._itemlist._put(_colroot.Get((Object)("qr_code")),(Object)(parent._myitems));
 if (true) break;

case 18:
this.state = 19;
_job1h._release();
 if (true) break;

case 19:
this.state = 22;
parent._load1._hide();
 if (true) break;

case 21:
this.state = 22;
parent._load1._hide();
parent.__c.LogImpl("82359338","ERROR"+_job1h._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1h.GetString[/plain]");
_job1h._release();
 if (true) break;

case 22:
this.state = 25;
// Both the parsed reply and the NO DATA reply reach this point.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 24:
this.state = 25;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 25:
this.state = 28;
 if (true) break;

case 27:
//catch
this.state = 28;
this.catchState = 0;
parent.__c.LogImpl("82359347","ERROR : Getting items: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 28:
this.state = -1;
this.catchState = 0;
if (true) break;

case 30:
//for loop condition
this.state = 18;
if (this.index < this.groupLen) {
this.state = 17;
// Each array element arrives as a plain java.util.Map. It is wrapped so that Get can read its
// fields.
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this.group.Get(this.index));
}
if (true) break;

case 31:
this.state = 30;
this.index++;
if (true) break;
}
        }
        catch (Exception e) {
			// catchState 0 means no try is active, so the exception propagates to the caller.
			// Otherwise the exception is stored for LastException and the loop moves on to the
			// catch state.
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);
        }
    }

}
}
/**
 * Loads brand names into _brand_list. Completes with True after the loop, and with False on a
 * wrong PIN, a failed job or an exception.
 */
public static class ResumableSub_get_brands extends BA.ResumableSub {
public ResumableSub_get_brands(dsds.dive_gear.b4xmainpage parent) {
this.parent = parent;
}
dsds.dive_gear.b4xmainpage parent;
BA.IterableList group;
int index;
int groupLen;
httpjob _job5 = null;
int _app_pin = 0;
String _ret = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;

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
_job5 = new httpjob();
// The PIN is read before the try starts, so an error while reading it is not caught by state 19.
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
_job5._initialize(ba,"",parent);
_job5._download2(parent._strurl+"system-new.php",new String[]{"Action","brands_get","code",BA.NumberToString(_app_pin)});
// resumes in state 21 once the job is done
parent.__c.WaitFor("jobdone", ba, this, _job5);
this.state = 21;
return;
case 21:
this.state = 4;
_job5 = (httpjob) result[0];
if (true) break;

case 4:
this.state = 17;
if (_job5._success) { 
this.state = 6;
}else {
this.state = 16;
}
if (true) break;

case 6:
this.state = 7;
_ret = "";
_ret = _job5._getstring();
if (true) break;

case 7:
this.state = 10;
// The comparison includes the double quotes, so the reply must be exactly the JSON string
// "Incorrect PIN". There is no else branch: every other reply goes on to parsing.
if ((_ret).equals("\"Incorrect PIN\"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]");
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 10:
this.state = 11;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 11:
//for
this.state = 14;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group = _item_root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 22;
if (true) break;

case 13:
this.state = 23;
// Names are appended and the list is never cleared here, so each call adds to the entries already
// present.
parent._brand_list.Add(_colroot.Get((Object)("brand")));
 if (true) break;

case 14:
this.state = 17;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 16:
this.state = 17;
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(parent._xui.Color_Red).Append(BA.ObjectToCharSequence("Error : "+_job5._getstring())).PopAll();
parent._toast._show("[Color=#ff0000]ERROR : [plain]job5.GetString[/plain][/color]");
parent.__c.LogImpl("82687001","Error : "+_job5._getstring(),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 17:
this.state = 20;
 if (true) break;

case 19:
//catch
this.state = 20;
this.catchState = 0;
parent.__c.LogImpl("82687005",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

case 22:
//for loop condition
this.state = 14;
if (this.index < this.groupLen) {
this.state = 13;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this.group.Get(this.index));
}
if (true) break;

case 23:
this.state = 22;
this.index++;
if (true) break;
}
        }
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);
        }
    }

}
}
/**
 * Handles a click on a details_tbl cell. It looks up the item by the cell's id and shows its
 * details in a message box. It returns no value, so states 3, 18 and -1 simply return.
 */
public static class ResumableSub_details_tbl_CellClicked extends BA.ResumableSub {
public ResumableSub_details_tbl_CellClicked(dsds.dive_gear.b4xmainpage parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
dsds.dive_gear.b4xmainpage parent;
BA.IterableList group;
int index;
int groupLen;
anywheresoftware.b4a.objects.collections.Map _rowdata = null;
String _columnid;
long _rowid;
String _cell = "";
String _id_str = "";
httpjob _job1l = null;
int _app_pin = 0;
String _ret = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_rowdata = new anywheresoftware.b4a.objects.collections.Map();
_rowdata = parent._details_tbl._getrow(_rowid);
_cell = BA.ObjectToString(_rowdata.Get((Object)(_columnid)));
if (true) break;

case 1:
//if
this.state = 6;
// An empty cell ends the handler before any request is made.
if ((_cell).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// the item id is the first four characters of the cell
_id_str = _cell.substring((int) (0),(int) (4));
if (true) break;

case 7:
//try
this.state = 50;
this.catchState = 49;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 49;
if (true) break;

case 10:
this.state = 47;
// When _connected() is false nothing is shown and the handler ends.
if (parent._connected()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._load1._show();
// Keeps the loading indicator above the table while the lookup runs.
parent._load1._bringtofront();
_job1l = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1l._initialize(ba,"",parent);
_job1l._download2(parent._strurl+"items-new.php",new String[]{"Action","item_lookup","qr",_id_str,"code",BA.NumberToString(_app_pin)});
// resumes in state 51 once the job is done
parent.__c.WaitFor("jobdone", ba, this, _job1l);
this.state = 51;
return;
case 51:
this.state = 13;
_job1l = (httpjob) result[0];
if (true) break;

case 13:
this.state = 46;
if (_job1l._success) { 
this.state = 15;
}else {
this.state = 45;
}if (true) break;

case 15:
this.state = 16;
_ret = "";
_ret = _job1l._getstring();
if (true) break;

case 16:
this.state = 43;
if ((_ret).equals("NO DATA")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 43;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, Tag not found![/Color][/Alignment][/TextSize]");
// The job is released and the indicator hidden here, because this return skips states 42 and 43.
_job1l._release();
parent._load1._hide();
return;

case 20:
this.state = 21;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 21:
//for
this.state = 42;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group = _item_root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 52;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 29;
// BCD, Wetsuit and Reg show brand, type and size. Tank shows brand and type only. Types are
// matched exactly and are case sensitive.
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD")) || (_colroot.Get((Object)("type"))).equals((Object)("Wetsuit"))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Size(20).Append(BA.ObjectToCharSequence(BA.ObjectToString(_colroot.Get((Object)("brand")))+" "+BA.ObjectToString(_colroot.Get((Object)("type")))+", "+BA.ObjectToString(_colroot.Get((Object)("size"))))).PopAll();
 if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
//if
this.state = 35;
if ((_colroot.Get((Object)("type"))).equals((Object)("Tank"))) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 35;
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Size(20).Append(BA.ObjectToCharSequence(BA.ObjectToString(_colroot.Get((Object)("brand")))+" "+BA.ObjectToString(_colroot.Get((Object)("type"))))).PopAll();
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//if
this.state = 41;
if ((_colroot.Get((Object)("type"))).equals((Object)("Reg"))) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Size(20).Append(BA.ObjectToCharSequence(BA.ObjectToString(_colroot.Get((Object)("brand")))+" "+BA.ObjectToString(_colroot.Get((Object)("type")))+", "+BA.ObjectToString(_colroot.Get((Object)("size"))))).PopAll();
 if (true) break;

case 41:
this.state = 53;
// A message box is opened for each element of the reply array. It shows whatever _cs holds at this
// point, because no other type sets it.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._cs.getObject()),BA.ObjectToCharSequence("D E T A I L S"));
 if (true) break;

case 42:
this.state = 43;
_job1l._release();
 if (true) break;

case 43:
this.state = 46;
parent._load1._hide();
 if (true) break;

case 45:
this.state = 46;
parent._load1._hide();
parent.__c.LogImpl("82490420","ERROR"+_job1l._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1l.GetString[/plain]");
_job1l._release();
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 50;
 if (true) break;

case 49:
//catch
this.state = 50;
this.catchState = 0;
parent.__c.LogImpl("82490426","ERROR : Getting item check: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 // The catch logs and shows a toast and then falls through to state 50. The job is not released on
 // this path, and the loading indicator is not hidden.
 if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;

case 52:
//for loop condition
this.state = 42;
if (this.index < this.groupLen) {
this.state = 23;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this.group.Get(this.index));
}
if (true) break;

case 53:
this.state = 52;
this.index++;
if (true) break;
}
        }
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);
        }
    }

}
}
}
