package dsds.dive_gear;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public RuntimePermissions _rp = null;
	public List _size_list = null;
	public List _brand_list = null;
	public List _reason_list = null;
	public String _strurl = "";
	public b4xorderedmap _itemlist = null;
	public bctextengine _te = null;
	public bctoast _toast = null;
	public sd_loadingindicator _load1 = null;
	public keyvaluestore _kvs = null;
	public String _user_id = "";
	public String _user_pin = "";
	public b4xinputtemplate _input = null;
	public badger _badger1 = null;
	public List _bcd_list = null;
	public List _reg_list = null;
	public List _tank_list = null;
	public List _wetsuit_list = null;
	public settings2 _settings_pg = null;
	public charts _charts_pg = null;
	public B4XViewWrapper _base = null;
	public b4xdialog _dialog = null;
	public b4xtable _details_tbl = null;
	public b4xtable._b4xtablecolumn[] _details_column = null;
	public LabelWrapper _app_ver = null;
	public b4xpages _b4xpages = null;

	public static class _gearitem{
		public boolean IsInitialized;
		public String QRcode;
		public String Itype;
		public String Isize;
		public String Istate;
		public String Ibrand;
		public String Inote;

		/**
		 * After Initialize every string field is "" rather than null.
		 */
		public void Initialize() {
			IsInitialized = true;
			QRcode = "";
			Itype = "";
			Isize = "";
			Istate = "";
			Ibrand = "";
			Inote = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	//
	public static class _gearmove{
		public boolean IsInitialized;
		public String QRcode;
		public String Mstate;
		public long Mdate;
		public String Mwho;
		public String Mtupe;
		public String Mnote;

		/**
		 * Mdate stays 0 until a move date is assigned.
		 */
		public void Initialize() {
			IsInitialized = true;
			QRcode = "";
			Mstate = "";
			Mdate = 0L;
			Mwho = "";
			Mtupe = "";
			Mnote = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	//
	public static class _gearstate{
		public boolean IsInitialized;
		public int BCDin;
		public int BCDout;
		public int Regin;
		public int Regout;
		public int Tankin;
		public int Tankout;
		public int Wetsuitin;
		public int Wetsuitout;
		public int BCDrepair;
		public int Regrepair;
		public int Tankrepair;

		public void Initialize() {
            IsInitialized = true;
            BCDin = 0;
            BCDout = 0;
            Regin = 0;
            Regout = 0;
            Tankin = 0;
            Tankout = 0;
            Wetsuitin = 0;
            Wetsuitout = 0;
            BCDrepair = 0;
            Regrepair = 0;
            Tankrepair = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	//
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4xmainpage parent,B4XViewWrapper _rootview) {
this.parent = parent;
this._rootview = _rootview;
}
b4xmainpage parent;
B4XViewWrapper _rootview;
String _permission = "";
boolean _result = false;
int _result2 = 0;
httpjob _job1m = null;
String _ret = "";
boolean _res1 = false;
boolean _res2 = false;
boolean _res3 = false;
boolean _res4 = false;

/**
 * Each WaitFor sets a state of 98 or above and returns. When the event fires, that state unpacks
 * the result array into a field and jumps back to the state that tests it.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

  while (true) {
   try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent._root = _rootview;
parent._root.LoadLayout("MainPage",ba);
parent._settings_pg._initialize(ba);
// Pages are registered under these ids, and b4xpages finds them by the same strings.
b4xpages._addpage(ba,"settings2",parent._settings_pg);
parent._charts_pg._initialize(ba);
b4xpages._addpage(ba,"charts",parent._charts_pg);
parent._toast._initialize(ba,parent._root);
parent._te._initialize(ba,parent._root);
parent._size_list.Initialize();
parent._brand_list.Initialize();
parent._reason_list.Initialize();
// For example, version name "1.2" is shown as "V1.2".
parent._app_ver.setText(BA.ObjectToCharSequence("V"+B4AApplication.getVersionName()));
parent._itemlist._initialize(ba);
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_CAMERA);
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 98;
return;

case 1:
this.state = 4;
// Camera permission denied
if (!_result) {
this.state = 3;
}
break;

// The method returns here without another WaitFor, so with camera permission denied the dialog,
// table, PIN and name steps never run.
case 3:
this.state = 4;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#ff0000]NO Permission[/Color][/Alignment][/TextSize]");
return;

case 4:
this.state = 5;
parent._base = _rootview;
parent._dialog._initialize(ba,parent._base);
parent._dialog._title = "Gear Inventory";
parent._badger1._initialize(ba);
parent._details_tbl._maximumrowsperpage = 10;
parent._details_column[0] = parent._details_tbl._addcolumn("IN",parent._details_tbl._column_type_text);
parent._details_column[1] = parent._details_tbl._addcolumn("OUT",parent._details_tbl._column_type_text);
parent._details_column[2] = parent._details_tbl._addcolumn("REPAIR",parent._details_tbl._column_type_text);
// Widths are percentages of screen width: 33 + 34 + 33 = 100, so the three columns fill the row.
parent._details_column[0].Width = Common.PerXToCurrent(33.0F,ba);
parent._details_column[1].Width = Common.PerXToCurrent(34.0F,ba);
parent._details_column[2].Width = Common.PerXToCurrent(33.0F,ba);
parent._bcd_list.Initialize();
parent._reg_list.Initialize();
parent._tank_list.Initialize();
parent._wetsuit_list.Initialize();
// Entry 0 of each problem list is a prompt, not a real problem.
parent._bcd_list.AddAll(Common.ArrayToList(new String[]{"SELECT PROBLEM...","Leaking Inflator","Leaking OPV","Other"}));
parent._reg_list.AddAll(Common.ArrayToList(new String[]{"SELECT PROBLEM...","Leaking 1st Stage","Leaking 2nd Stage, Pri","Leaking 2nd Stage, Octo","Other"}));
parent._tank_list.AddAll(Common.ArrayToList(new String[]{"SELECT PROBLEM...","Leaking Valve","Other"}));
parent._wetsuit_list.AddAll(Common.ArrayToList(new String[]{"SELECT PROBLEM...","Zipper","Hole/Tare","Other"}));
break;

case 5:
this.state = 62;
// Use the stored PIN if there is one, otherwise ask for it
if (parent._kvs._containskey("user_pin") && !parent._kvs._get("user_pin").equals("")) {
this.state = 61;
}else {
this.state = 7;
}
break;

case 7:
this.state = 8;
parent._input._initialize(ba);
parent._input._configurefornumbers(false,false);
parent._input._lbltitle.setText(BA.ObjectToCharSequence("Enter security PIN"));
parent._input._configurefornumbers(false,false);
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._input,"OK","","CANCEL"));
this.state = 99;
return;

case 8:
this.state = 59;
if (_result2==parent._xui.DialogResponse_Positive) {
this.state = 10;
}else {
this.state = 58;
}
break;

case 10:
this.state = 11;
parent._user_pin = parent._input._text;
break;

case 11:
this.state = 56;
// Any exception thrown from here until state 56 lands in state 55. State 56 sets catchState back
// to 0.
this.catchState = 55;
this.state = 13;
break;

case 13:
this.state = 14;
this.catchState = 55;
break;

// With no connection this skips to state 53. The PIN is then neither verified nor stored, and
// nothing is shown to the user.
case 14:
this.state = 53;
if (parent._connected()) {
this.state = 16;
}
break;

case 16:
this.state = 17;
parent._load1._show();
parent._load1._bringtofront();
// Verify the PIN with the server
_job1m = new httpjob();
_job1m._initialize(ba,"",parent);
_job1m._download2(parent._strurl+"system-new.php",new String[]{"Action","user_check","type","user","pin",parent._user_pin,"code","ACCESS_CODE"});
Common.WaitFor("jobdone", ba, this, _job1m);
this.state = 100;
return;

case 17:
this.state = 52;
if (_job1m._success) {
this.state = 19;
}else {
this.state = 51;
}
break;

case 19:
this.state = 20;
_ret = "";
_ret = _job1m._getstring();
break;

case 20:
this.state = 49;
// The reply must be exactly "OK" with no trimming. A trailing newline or any other body counts as
// an incorrect PIN.
if (_ret.equals("OK")) {
this.state = 22;
}else {
this.state = 48;
}
break;

case 22:
this.state = 23;
// The PIN is persisted only after the server accepts it.
parent._kvs._put("user_pin",parent._user_pin);
Common.WaitFor("complete", ba, this, parent._get_brands());
this.state = 101;
return;

// Brands, sizes, reasons and item counts load one after another, and each starts only if the
// previous one returned true. Only a failed count shows a message. Earlier failures end silently.
case 23:
this.state = 46;
if (_res1) {
this.state = 25;
}else {
this.state = 45;
}
break;

case 25:
this.state = 26;
Common.WaitFor("complete", ba, this, parent._get_sizes());
this.state = 102;
return;

case 26:
this.state = 43;
if (_res2) {
this.state = 28;
}else {
this.state = 42;
}
break;

case 28:
this.state = 29;
Common.WaitFor("complete", ba, this, parent._get_reasons());
this.state = 103;
return;

case 29:
this.state = 40;
if (_res3) {
this.state = 31;
}else {
this.state = 39;
}
break;

case 31:
this.state = 32;
Common.WaitFor("complete", ba, this, parent._count_items());
this.state = 104;
return;

case 32:
this.state = 37;
if (_res4) {
this.state = 34;
}else {
this.state = 36;
}
break;

// The app is activated only when all four loads succeeded.
case 34:
this.state = 37;
parent._activate_app(true);
break;

case 36:
this.state = 37;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Seems like a problem getting the items!"),BA.ObjectToCharSequence("O O P S"));
break;

case 37:
this.state = 40;
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 43;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 46;
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 49;
break;

case 48:
this.state = 49;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]");
_job1m._release();
parent._kvs._put("user_pin","");
break;

case 49:
this.state = 52;
break;

case 51:
this.state = 52;
parent._load1._hide();
Common.LogImpl("8721008","ERROR"+_job1m._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1m.GetString[/plain]");
_job1m._release();
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 56;
break;

case 55:
this.state = 56;
this.catchState = 0;
Common.LogImpl("8721014","ERROR : Getting item check: "+Common.LastException(ba).getMessage(),Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
break;

case 56:
this.state = 59;
this.catchState = 0;
break;

// Cancelling the PIN dialog ends the whole sequence, so the name prompt is never shown.
case 58:
this.state = 59;
parent._load1._hide();
return;

case 59:
this.state = 62;
break;

// A stored PIN is used without checking it against the server.
case 61:
this.state = 62;
parent._user_pin = BA.ObjectToString(parent._kvs._get("user_pin"));
break;

// Both PIN paths reach this point. When a user name is already stored, the load chain in state 72
// runs, including after a PIN was just verified above.
case 62:
this.state = 97;
// Use the stored user name if there is one, otherwise ask for it
if (parent._kvs._containskey("user_id") && !parent._kvs._get("user_id").equals("")) {
this.state = 72;
}else {
this.state = 64;
}
break;

case 64:
this.state = 65;
parent._input._initialize(ba);
parent._input._lbltitle.setText(BA.ObjectToCharSequence("Enter your first name"));
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._input,"OK","","CANCEL"));
this.state = 105;
return;

case 65:
this.state = 70;
if (_result2==parent._xui.DialogResponse_Positive) {
this.state = 67;
}else {
this.state = 69;
}
break;

// A newly entered name is saved, but this branch loads no data before the sequence ends.
case 67:
this.state = 70;
parent._user_id = parent._input._text;
parent._kvs._put("user_id",parent._user_id);
break;

// Cancelling the name dialog ends the sequence without storing a name.
case 69:
this.state = 70;
return;

case 70:
this.state = 97;
break;

case 72:
this.state = 73;
parent._user_id = BA.ObjectToString(parent._kvs._get("user_id"));
Common.WaitFor("complete", ba, this, parent._get_brands());
this.state = 106;
return;

case 73:
this.state = 96;
if (_res1) {
this.state = 75;
}else {
this.state = 95;
}
break;

case 75:
this.state = 76;
Common.WaitFor("complete", ba, this, parent._get_sizes());
this.state = 107;
return;

case 76:
this.state = 93;
if (_res2) {
this.state = 78;
}else {
this.state = 92;
}
break;

case 78:
this.state = 79;
Common.WaitFor("complete", ba, this, parent._get_reasons());
this.state = 108;
return;

case 79:
this.state = 90;
if (_res3) {
this.state = 81;
}else {
this.state = 89;
}
break;

case 81:
this.state = 82;
Common.WaitFor("complete", ba, this, parent._count_items());
this.state = 109;
return;

case 82:
this.state = 87;
if (_res4) {
this.state = 84;
}else {
this.state = 86;
}
break;

case 84:
this.state = 87;
parent._activate_app(true);
break;

case 86:
this.state = 87;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Seems like a problem getting the items!"),BA.ObjectToCharSequence("O O P S"));
break;

case 87:
this.state = 90;
break;

case 89:
this.state = 90;
break;

case 90:
this.state = 93;
break;

case 92:
this.state = 93;
break;

case 93:
this.state = 96;
break;

case 95:
this.state = 96;
break;

case 96:
this.state = 97;
break;

case 97:
this.state = -1;
break;

case 98:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 99:
this.state = 8;
_result2 = (Integer) result[0];
break;

case 100:
this.state = 17;
_job1m = (httpjob) result[0];
break;

case 101:
this.state = 23;
_res1 = (Boolean) result[0];
break;

case 102:
this.state = 26;
_res2 = (Boolean) result[0];
break;

case 103:
this.state = 29;
_res3 = (Boolean) result[0];
break;

case 104:
this.state = 32;
_res4 = (Boolean) result[0];
break;

case 105:
this.state = 65;
_result2 = (Integer) result[0];
break;

case 106:
this.state = 73;
_res1 = (Boolean) result[0];
break;

case 107:
this.state = 76;
_res2 = (Boolean) result[0];
break;

case 108:
this.state = 79;
_res3 = (Boolean) result[0];
break;

case 109:
this.state = 82;
_res4 = (Boolean) result[0];
break;

default:
break;
        }
    }
   } catch (Exception e) {
    // A zero catchState means no handler is active, so the exception propagates. Otherwise
    // execution jumps to the handler state, and the exception is recorded so that LastException
    // can read it there.
    if (this.catchState == 0) {
     throw e;
    }
    this.state = this.catchState;
    ba.setLastException(e);
   }
  }
}
}
}
