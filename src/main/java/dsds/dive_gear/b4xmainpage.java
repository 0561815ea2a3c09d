package dsds.dive_gear;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Base address that the PHP script names are appended to for every request.
	 */
	public String _strurl = "";
	public bctoast _toast = null;
	public sd_loadingindicator _load1 = null;
	public keyvaluestore _kvs = null;
	public b4xinputtemplate _input = null;
	public b4xdialog _dialog = null;
	public b4xtable _details_tbl = null;
	public LabelWrapper _items_in = null;
	public LabelWrapper _items_out = null;
	public LabelWrapper _items_repair = null;
	public b4xpages _b4xpages = null;

/**
 * Each case is one step, and state holds the next one, so a WaitFor can return and resume later.
 * Locals are fields so they survive between resumes.
 */
public static class ResumableSub_update_detail extends BA.ResumableSub {
public ResumableSub_update_detail(dsds.dive_gear.b4xmainpage parent,String _id) {
this.parent = parent;
this._id = _id;
}
BA.IterableList group30;
int groupLen30;
int index30;
int limit70;
int step70;
dsds.dive_gear.b4xmainpage parent;
String _id;
List _data = null;
List _list_in = null;
List _list_out = null;
List _list_rep = null;
httpjob _job1k = null;
int _app_pin = 0;
String _ret = "";
JSONParser _parser = null;
List _item_root = null;
Map _colroot = null;
int _lmax = 0;
int _i = 0;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loads the item details of one type and fills the IN / OUT / REPAIR table
    while (true) {
      try {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
_data = new List();
// This sets the date format for every later DateTime call in the app, not only for this page.
DateTime.setDateFormat("dd-MMM-yy, HH:mm");
_data.Initialize();
_list_in = new List();
_list_out = new List();
_list_rep = new List();
_list_in.Initialize();
_list_out.Initialize();
_list_rep.Initialize();
// The counters start at 0 because each matching item adds one to the number shown in its label.
parent._items_in.setText(BA.ObjectToCharSequence(0));
parent._items_out.setText(BA.ObjectToCharSequence(0));
parent._items_repair.setText(BA.ObjectToCharSequence(0));
if (true) break;

case 1:
//try
this.state = 84;
// Any exception from here until state 84 lands in state 83, which logs it and shows a toast
// instead of ending the page.
this.catchState = 83;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 83;
if (true) break;

case 4:
this.state = 49;
// When not connected, the request is skipped and the flow jumps straight to building the table
// from the three empty lists.
if (parent._connected()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._load1._show();
_job1k = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1k._initialize(ba,"",parent);
_job1k._download2(parent._strurl+"items-new.php",new String[]{"Action","items_detail","ty",_id,"code",BA.NumberToString(_app_pin)});
// The sub returns here and resumes in state 85, which takes the finished job from result[0] before
// checking success.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job1k));
this.state = 85;
return;

case 7:
this.state = 48;
if (_job1k._success) { 
this.state = 9;
}else {
this.state = 47;
}if (true) break;

case 9:
this.state = 10;
_ret = "";
_ret = _job1k._getstring();
if (true) break;

case 10:
this.state = 45;
// The server answers with the exact text "NO DATA" when nothing matches, so this is checked before
// any JSON parsing.
if (_ret.equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 45;
parent._toast._show("ITEMS - NO DATA FOUND");
if (true) break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
_item_root = _parser.NextArray();
if (true) break;

case 15:
//for each item
this.state = 44;
_colroot = new Map();
this.group30 = _item_root;
this.index30 = 0;
this.groupLen30 = group30.getSize();
this.state = 86;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 43;
// A map without a "state" key yields null here and the equals call throws, which sends the flow to
// the error handler. Any other state value adds the item to no column.
if ((_colroot.Get((Object)("state"))).equals((Object)("in"))) { 
this.state = 20;
}else if((_colroot.Get((Object)("state"))).equals((Object)("out"))) { 
this.state = 28;
}else if((_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 36;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 26;
// Only BCD and Wetsuit entries carry a size, shown as "qr_code : size". Every other type shows the
// QR code alone.
if ((_id.equals("BCD")) || (_id.equals("Wetsuit"))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_list_in.Add((Object)(BA.ObjectToString(_colroot.Get((Object)("qr_code")))+" : "+BA.ObjectToString(_colroot.Get((Object)("size")))));
if (true) break;

case 25:
this.state = 26;
_list_in.Add(_colroot.Get((Object)("qr_code")));
if (true) break;

case 26:
this.state = 43;
parent._items_in.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat(Double.parseDouble(parent._items_in.getText())+1,(int) (1),(int) (0))));
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 34;
if (_id.equals("BCD") || _id.equals("Wetsuit")) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
_list_out.Add((Object)(BA.ObjectToString(_colroot.Get((Object)("qr_code")))+" : "+BA.ObjectToString(_colroot.Get((Object)("size")))));
if (true) break;

case 33:
this.state = 34;
_list_out.Add(_colroot.Get((Object)("qr_code")));
if (true) break;

case 34:
this.state = 43;
parent._items_out.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat(Double.parseDouble(parent._items_out.getText())+1,(int) (1),(int) (0))));
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 42;
if (_id.equals("BCD") || _id.equals("Wetsuit")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
_list_rep.Add((Object)(BA.ObjectToString(_colroot.Get((Object)("qr_code")))+" : "+BA.ObjectToString(_colroot.Get((Object)("size")))));
if (true) break;

case 41:
this.state = 42;
_list_rep.Add(_colroot.Get((Object)("qr_code")));
if (true) break;

case 42:
this.state = 43;
parent._items_repair.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat(Double.parseDouble(parent._items_repair.getText())+1,(int) (1),(int) (0))));
if (true) break;

case 43:
this.state = 87;
if (true) break;

case 44:
this.state = 45;
_job1k._release();
if (true) break;

case 45:
this.state = 48;
parent._load1._hide();
if (true) break;

case 47:
this.state = 48;
parent._load1._hide();
parent.__c.LogImpl("8983109","ERROR"+_job1k._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1k.GetString[/plain]");
_job1k._release();
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
// The row count is the longest of the three lists, and shorter columns are padded with empty
// strings. With 3 in, 1 out and 0 repair there are 3 rows, and row 1 is [in(1), "", ""].
_lmax = _list_in.getSize();
if (true) break;

case 50:
this.state = 55;
if (_list_out.getSize()>_lmax) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_lmax = _list_out.getSize();
if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
this.state = 61;
if (_list_rep.getSize()>_lmax) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 61;
_lmax = _list_rep.getSize();
if (true) break;

case 61:
this.state = 62;
// Each list is sorted on its own, so the three cells of one row are unrelated items that only
// share a position.
_list_in.Sort(parent.__c.True);
_list_out.Sort(parent.__c.True);
_list_rep.Sort(parent.__c.True);
if (true) break;

case 62:
//for i = 0 to lmax - 1
this.state = 81;
this.step70 = 1;
// limit70 is lmax - 1, so when all three lists are empty the limit is -1 and no rows are built;
// the table is then given an empty list and shows nothing.
this.limit70 = (int) (_lmax-1);
_i = (int) (0) ;
this.state = 88;
if (true) break;

case 64:
this.state = 65;
// Every slot is overwritten below, either with a list item or with "".
_row = new Object[(int) (3)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
if (true) break;

case 65:
this.state = 70;
// This is the same test as i < size, so a shorter list gives an empty cell.
if ((_list_in.getSize()-1)>=_i) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
this.state = 70;
_row[(int) (0)] = _list_in.Get(_i);
if (true) break;

case 69:
this.state = 70;
_row[(int) (0)] = (Object)("");
if (true) break;

case 70:
this.state = 75;
if ((_list_out.getSize()-1)>=_i) { 
this.state = 72;
}else {
this.state = 74;
}if (true) break;

case 72:
this.state = 75;
_row[(int) (1)] = _list_out.Get(_i);
if (true) break;

case 74:
this.state = 75;
_row[(int) (1)] = (Object)("");
if (true) break;

case 75:
this.state = 80;
if ((_list_rep.getSize()-1)>=_i) { 
this.state = 77;
}else {
this.state = 79;
}if (true) break;

case 77:
this.state = 80;
_row[(int) (2)] = _list_rep.Get(_i);
if (true) break;

case 79:
this.state = 80;
_row[(int) (2)] = (Object)("");
if (true) break;

case 80:
this.state = 89;
_data.Add((Object)(_row));
if (true) break;

case 81:
this.state = 84;
parent._details_tbl._setdata(_data);
if (true) break;

case 83:
this.state = 84;
this.catchState = 0;
parent.__c.LogImpl("8983144","ERROR : Getting item details: "+parent.__c.LastException(ba).getMessage(),Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
if (true) break;

case 84:
this.state = -1;
this.catchState = 0;
if (true) break;

case 85:
this.state = 7;
_job1k = (httpjob) result[0];
if (true) break;

case 86:
this.state = 44;
if (this.index30 < this.groupLen30) {
this.state = 17;
// Each array element must be a JSON object; any other element fails the cast and is handled as an
// error.
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group30.Get(index30)));
}
if (true) break;

case 87:
this.state = 86;
this.index30++;
if (true) break;

case 88:
this.state = 81;
if ((step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70)) this.state = 64;
if (true) break;

case 89:
this.state = 88;
_i = ((int)(0 + _i + step70)) ;
if (true) break;
        }
      } catch (Exception e) {
        // catchState 0 means no try block is active, so the exception goes to the caller.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}

public static class ResumableSub_setting_btn_Click extends BA.ResumableSub {
public ResumableSub_setting_btn_Click(dsds.dive_gear.b4xmainpage parent) {
this.parent = parent;
}
dsds.dive_gear.b4xmainpage parent;
int _result = 0;
httpjob _job1n = null;
int _app_pin = 0;
String _ret = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Asks for the admin passcode and opens the settings page when the server accepts it
    while (true) {
      try {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
parent._input._initialize(ba);
parent._input._lbltitle.setText(BA.ObjectToCharSequence("Passcode"));
parent._input._configurefornumbers(parent.__c.False,parent.__c.False);
// The dialog result arrives in state 29 and is stored in _result before the check in state 1.
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._input,"OK","","CANCEL"));
this.state = 29;
return;

case 1:
this.state = 28;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 3;
}else {
this.state = 27;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 25;
this.catchState = 24;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 24;
if (true) break;

case 7:
this.state = 22;
if (parent._connected()==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._load1._show();
parent._load1._bringtofront();
_job1n = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1n._initialize(ba,"",parent);
// The typed passcode goes to the server with type "admin". Only the exact reply "OK" opens the
// settings page.
_job1n._download2(parent._strurl+"system-new.php",new String[]{"Action","user_check","type","admin","pin",parent._input._text,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job1n));
this.state = 30;
return;

case 10:
this.state = 21;
if (_job1n._success) { 
this.state = 12;
}else {
this.state = 20;
}if (true) break;

case 12:
this.state = 13;
_ret = "";
_ret = _job1n._getstring();
if (true) break;

case 13:
this.state = 18;
if (_ret.equals("OK")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
b4xpages._showpage(ba,"settings2");
return;

case 17:
this.state = 18;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#ff0000]INCORRECT Passcode[/Color][/Alignment][/TextSize]");
if (true) break;

case 18:
this.state = 21;
parent._load1._hide();
if (true) break;

case 20:
this.state = 21;
parent._load1._hide();
parent.__c.LogImpl("81048609","ERROR"+_job1n._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1n.GetString[/plain]");
_job1n._release();
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
parent.__c.LogImpl("81048615","ERROR Checking PIN : "+parent.__c.LastException(ba).getMessage(),Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Checking PIN");
if (true) break;

case 25:
this.state = 28;
this.catchState = 0;
if (true) break;

// Cancel ends the sub without any request.
case 27:
this.state = 28;
return;

case 28:
this.state = -1;
if (true) break;

case 29:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 30:
this.state = 10;
_job1n = (httpjob) result[0];
if (true) break;
        }
      } catch (Exception e) {
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}

/**
 * Locals of the scan handler, kept as fields so they survive its waits.
 */
public static class ResumableSub_scanner1_result_found extends BA.ResumableSub {
public ResumableSub_scanner1_result_found(dsds.dive_gear.b4xmainpage parent,String _retval) {
this.parent = parent;
this._retval = _retval;
}
BA.IterableList group29;
int groupLen29;
int index29;
dsds.dive_gear.b4xmainpage parent;
String _retval;
httpjob _job1j = null;
int _app_pin = 0;
String _ret = "";
JSONParser _parser = null;
List _item_root = null;
Map _colroot = null;
String _istate = "";
String _itype = "";
long _dt = 0L;
httpjob _job1a = null;
String _res = "";
httpjob _job1b = null;
httpjob _job1c = null;
httpjob _job1d = null;
}
}
