/*
 * Tracks gear items of four types (BCD, Reg, Tank, Wetsuit) as in, out or in repair on a server,
 * driven from one page. Each asynchronous flow is a nested ResumableSub. Its resume method walks a
 * switch over its state field and returns whenever it waits for a dialog, a permission, a timer or
 * an HTTP job; it is then re-entered with that event's values in result, while catchState names
 * the state that handles an exception thrown in a try region. Page creation checks the camera
 * permission, a PIN and a user name kept in the key-value store, then loads brands, sizes, reasons
 * and counts before enabling the buttons. The scan buttons set _scan_state, and each later QR
 * result is checked on the server and booked as a move record followed by an item update. The
 * store opened in _initialize is read by nearly every request, so _initialize has to run before
 * any flow starts.
 */
package dsds.dive_gear;

import android.graphics.Bitmap;
import android.text.Layout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import newqrcodereaderviewwrapper.newqrcodereaderviewWrapper;

/**
 * Main page: holds the QR scanner, the repair-scan dialog, the HTTP base URL in _strurl and the
 * current scan mode in _scan_state. The nested classes run as resumable state machines over these
 * fields.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Base server address read from the server_url string resource in _class_globals. Requests
	 * append a script name directly, as in _strurl+"items-new.php", and _connected parses it with
	 * java.net.URL, so the value has to be a full URL that ends in a slash.
	 */
	public String _strurl = "";
	public bctoast _toast = null;
	public sd_loadingindicator _load1 = null;
	/**
	 * Persistent store opened in _initialize. It holds "user_pin", which most requests send as the
	 * code parameter after converting it to a number, and "user_id", which is sent as who in every
	 * move record.
	 */
	public keyvaluestore _kvs = null;
	public b4xinputtemplate _input = null;
	public b4xdialog _dialog = null;
	public b4xtable _details_tbl = null;
	/**
	 * Running totals for the open details table. update_detail resets all three to 0, then adds
	 * one per matching row by parsing the label's current text.
	 */
	public LabelWrapper _items_in = null;
	public LabelWrapper _items_out = null;
	public LabelWrapper _items_repair = null;
	public b4xpages _b4xpages = null;

/**
 * Builds the three-column details table for one gear type. It fetches that type's items, splits
 * them by state into IN, OUT and REPAIR lists, sorts each list and zips them into rows.
 * _update_detail starts it without waiting, so the panel can appear before the rows arrive.
 */
public static class ResumableSub_update_detail extends BA.ResumableSub {
public ResumableSub_update_detail(dsds.dive_gear.b4xmainpage parent,String _id) {
this.parent = parent;
this._id = _id;
}
/**
 * Cursor over the returned JSON rows (group30, index30, groupLen30) and bounds of the row-building
 * loop (limit70, step70). They are fields rather than locals because each loop spans several
 * states and has to survive between resume passes.
 */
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
      // Each break leaves the switch and the while loop dispatches the new state. A return either
      // suspends the sub for a WaitFor or ends it, and exceptions go to the catch at the bottom.
      try {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
_data = new List();
// Sets the process-wide DateTime date format as a side effect; nothing in this sub formats a date.
DateTime.setDateFormat("dd-MMM-yy, HH:mm");
_data.Initialize();
_list_in = new List();
_list_out = new List();
_list_rep = new List();
_list_in.Initialize();
_list_out.Initialize();
_list_rep.Initialize();
// The counters start at "0" because states 26, 34 and 42 parse the label text with
// Double.parseDouble and add one. Text such as "-" would throw there and end in the catch state.
parent._items_in.setText(BA.ObjectToCharSequence(0));
parent._items_out.setText(BA.ObjectToCharSequence(0));
parent._items_repair.setText(BA.ObjectToCharSequence(0));
if (true) break;

case 1:
//try
this.state = 84;
// Opens the try region. catchState 83 takes any exception until state 84 resets it to 0.
this.catchState = 83;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 83;
if (true) break;

case 4:
this.state = 49;
// When offline the request is skipped and state 49 builds the table from the three empty lists.
// lmax is then 0 and setdata receives an empty list.
if (parent._connected()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._load1._show();
_job1k = new httpjob();
// The stored PIN goes through BA.ObjectToNumber. A missing or non-numeric value throws, and the
// catch in state 83 logs it and hides the loader.
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1k._initialize(ba,"",parent);
// The array alternates names and values: the action, the gear type as ty, and the PIN as code.
_job1k._download2(parent._strurl+"items-new.php",new String[]{"Action","items_detail","ty",_id,"code",BA.NumberToString(_app_pin)});
// WaitFor suspends until the jobdone event whose sender is this job. State 85 copies the finished
// job from result[0] and continues at state 7.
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
// The server answers with the literal text NO DATA when the type has no items. Any other body is
// parsed as a JSON array.
if (_ret.equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 44;
parent._toast._show("ITEMS - NO DATA FOUND");
if (true) break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
// NextArray needs a top-level JSON array. An object or a malformed reply throws into state 83,
// which leaves the table unchanged.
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
// The row's state picks the list. A row whose state is none of in, out or repair is skipped and
// not counted. A row without a state key makes Get return null, the equals call throws, and the
// sub ends in state 83.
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
// BCD and Wetsuit entries carry their size after the code, for example "A123 : L". Other types
// list the code alone.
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
// Reads the label, adds one and writes it back. NumberFormat with one minimum integer digit and no
// fraction digits turns 2.0 + 1 into "3".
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
// Reached both after the loop and after NO DATA, so the job is released once on either path.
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
parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1k._getstring()+"[/plain]");
_job1k._release();
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
// lmax becomes the length of the longest list, which is the row count. For 5 IN, 2 OUT and 7
// REPAIR items it ends at 7.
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
// Each column is sorted on its own in ascending order. A table row therefore pairs unrelated items
// that only share a position.
_list_in.Sort(parent.__c.True);
_list_out.Sort(parent.__c.True);
_list_rep.Sort(parent.__c.True);
if (true) break;

case 62:
//for i = 0 to lmax - 1
this.state = 81;
this.step70 = 1;
// The loop runs from 0 to lmax-1 inclusive. With lmax 0 the limit is -1 and no row is built.
this.limit70 = (int) (_lmax-1);
_i = (int) (0) ;
this.state = 88;
if (true) break;

case 64:
this.state = 65;
// Each row gets a fresh array because _data keeps a reference to every row added in state 80.
// Reusing one array would make all rows equal to the last.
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
// Columns shorter than lmax are padded with empty strings. With 7 rows and 2 OUT items, the OUT
// cells from index 2 to 6 hold "", and CellClicked ignores taps on them.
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
// Hands the rows to the table. After an HTTP error, NO DATA or the offline path this is an empty
// list, which clears the table; only the exception path skips this call.
parent._details_tbl._setdata(_data);
if (true) break;

case 83:
this.state = 84;
this.catchState = 0;
// An exception anywhere in the try region ends here. The table keeps its previous rows and the
// loader is hidden.
parent.__c.LogImpl("8983144","ERROR : Getting item details: "+parent.__c.LastException(ba).getMessage(),Colors.Red);
parent._load1._hide();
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
// Wraps each row's java.util.Map in a B4A Map so Get can be used on it. State 17 handles the row
// and state 87 advances the index.
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group30.Get(index30)));
}
if (true) break;

case 87:
this.state = 86;
this.index30++;
if (true) break;

case 88:
this.state = 81;
// step70 is always 1, so this test reduces to _i <= limit70.
if ((step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70)) this.state = 64;
if (true) break;

case 89:
this.state = 88;
_i = ((int)(0 + _i + step70)) ;
if (true) break;
        }
      } catch (Exception e) {
        // With catchState 0 no handler is active and the exception leaves resume. Otherwise the
        // state jumps to the handler, and LastException holds the error for the handler to read.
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
 * Asks for the admin passcode in a numeric dialog and verifies it with the user_check action of
 * system-new.php. On a plain OK reply it opens the settings2 page; Cancel ends the sub at once.
 */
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
// Every prompt on this page shares the same input template and dialog, so the template is
// re-initialized and retitled each time.
parent._input._initialize(ba);
parent._input._lbltitle.setText(BA.ObjectToCharSequence("Passcode"));
parent._input._configurefornumbers(parent.__c.False,parent.__c.False);
// _showtemplate returns a ResumableSub. WaitFor complete resumes in state 29 with the pressed
// button in result[0].
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._input,"OK","","CANCEL"));
this.state = 29;
return;

case 1:
this.state = 28;
if (_result==parent._xui.DialogResponse_Positive) { 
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
// pin carries the typed passcode and code the stored user PIN. type admin separates this check
// from the user check made at page creation.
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
_job1n._release();
if (true) break;

case 13:
this.state = 18;
// This endpoint answers with a bare OK, while moves_add and item_up replies are compared with the
// JSON-quoted "\"OK\"". The two checks are not interchangeable.
if (_ret.equals("OK")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._load1._hide();
// The job was already released in state 12, so only the loader needs hiding. The return ends the
// sub without passing through state 18.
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
parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1n._getstring()+"[/plain]");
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
// Network or parsing exceptions inside the try region end here with a toast, and the settings page
// stays closed.
parent.__c.LogImpl("81048615","ERROR Checking PIN : "+parent.__c.LastException(ba).getMessage(),Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Checking PIN");
if (true) break;

case 25:
this.state = 28;
this.catchState = 0;
if (true) break;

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
     * Last tag processed. A camera result equal to it is dropped until a different tag or a manual
     * entry arrives.
     */
    public String _prevscan = "";
    /**
     * Either manual or auto. scan_manual sets manual before handing over a typed tag, and
     * result_found sets it back to auto once the tag is accepted.
     */
    public String _entry = "";
    public String _user_id = "";
    /**
     * Reason choices per gear type, filled at page creation with a SELECT PROBLEM... placeholder
     * first. result_found loads one of them into the reason combo.
     */
    public List _bcd_list = null;
    public List _reg_list = null;
    public List _tank_list = null;
    public List _wetsuit_list = null;
    public B4XViewWrapper.B4XBitmapWrapper _bmp = null;
    /**
     * in, out or repair. A scan button sets it after the scanner opens; it stays empty until the
     * first such button is pressed.
     */
    public String _scan_state = "";
    public PanelWrapper _scanner_pnl = null;
    public b4xcombobox _scan_reason = null;
    public LabelWrapper _scan_id_lbl = null;
    public B4XViewWrapper _scan_img = null;
    public starter _starter = null;

    // State machine of the resumable sub scanner1_result_found: checks the scanned tag
    // on the server and, depending on scan_state, books it in or out, or opens the repair panel.
    public static class ResumableSub_scanner1_result_found extends BA.ResumableSub {
        /**
         * One instance is created per decoded tag by _scanner1_result_found. _retval is the tag
         * text, from either the camera or trimmed manual input.
         */
        public ResumableSub_scanner1_result_found(dsds.dive_gear.b4xmainpage parent,String _retval) {
            this.parent = parent;
            this._retval = _retval;
        }
        BA.IterableList group29;
        int groupLen29;
        int index29;
        httpjob _job1j = null;
        int _app_pin = 0;
        String _ret = "";
        JSONParser _parser = null;
        List _item_root = null;
        Map _colroot = null;
        String _istate = "";
        String _itype = "";
        /**
         * Milliseconds from DateTime.getNow, sent as text through BA.NumberToString.
         */
        long _dt = 0L;
        httpjob _job1a = null;
        String _res = "";
        httpjob _job1b = null;
        httpjob _job1c = null;
        httpjob _job1d = null;
        dsds.dive_gear.b4xmainpage parent;
        String _retval;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
        return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A manual entry clears _prevscan first, so typing the tag that was just scanned is still
// processed rather than dropped as a repeat.
if (parent._entry.equals("manual")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._prevscan = "";
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// the same tag scanned twice in a row is ignored
this.state = 150;
if (parent._prevscan.equals(_retval)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 150;
parent._prevscan = _retval;
 if (true) break;

case 11:
this.state = 12;
parent._prevscan = _retval;
// Switches back to auto so the next camera result is compared with this tag.
parent._entry = "auto";
// Calls the Beep sub of the starter service with the two values as its arguments and continues
// without waiting.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(starter.getObject()),"Beep",(Object)(150),(Object)(2000));
if (true) break;

case 12:
this.state = 37;
this.catchState = 36;
this.state = 14;
if (true) break;

case 14:
this.state = 15;
this.catchState = 36;
if (true) break;

case 15:
this.state = 34;
// Offline, the check is skipped, _istate and _itype stay empty, and the mode switch at state 38
// still runs. In and out then book nothing, while repair opens the reason panel with no item type
// set.
if (parent._connected()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 17;
}if (true) break;

case 17:
// ask the server for the state and type of the scanned item
this.state = 18;
parent._load1._show();
parent._load1._bringtofront();
_job1j = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1j._initialize(ba,"",parent);
// items_check returns the rows for this tag. The loop from state 26 keeps the state and type of
// the last row it sees.
_job1j._download2(parent._strurl+"items-new.php",new String[]{"Action","items_check","qr",_retval,"code",BA.NumberToString(_app_pin)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job1j);
this.state = 151;
return;
case 151:
this.state = 18;
_job1j = (httpjob) result[0];
if (true) break;

case 18:
this.state = 33;
if (_job1j._success) { 
this.state = 20;
}else {
this.state = 32;
}if (true) break;

case 20:
this.state = 21;
_ret = "";
_ret = _job1j._getstring();
if (true) break;

case 21:
this.state = 30;
// NO DATA means the tag is unknown. The sub returns here, so no booking is attempted in any mode.
if (_ret.equals("NO DATA")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 30;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, Tag not found![/Color][/Alignment][/TextSize]"));
_job1j._release();
parent._load1._hide();
if (true) return ;
 if (true) break;

case 25:
this.state = 26;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 26:
this.state = 29;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group29 = _item_root;
index29 = 0;
groupLen29 = group29.getSize();
this.state = 152;
if (true) break;

case 28:
this.state = 153;
_istate = BA.ObjectToString(_colroot.Get((Object)("state")));
_itype = BA.ObjectToString(_colroot.Get((Object)("type")));
 if (true) break;

case 29:
this.state = 30;
_job1j._release();
 if (true) break;

case 30:
this.state = 33;
parent._load1._hide();
 if (true) break;

case 32:
this.state = 33;
parent._load1._hide();
anywheresoftware.b4a.keywords.Common.LogImpl("81835056","ERROR"+_job1j._getstring(),0);
parent._toast._show(("[bold]ERROR: [/bold][plain]"+_job1j._getstring()+"[/plain]"));
_job1j._release();
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 37;
if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("81835062","ERROR : Getting item check: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync"));
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
// Taken once, so the move ("dt", "syc") and the item update ("syc") below carry one time.
_dt = DateTime.getNow();
 if (true) break;

case 38:
this.state = 149;
// The mode comes from the last scan button pressed. While _scan_state is still empty the sub ends
// without any action.
if (parent._scan_state.equals("in")) { 
this.state = 40;
}else if (parent._scan_state.equals("out")) { 
this.state = 83;
}else if (parent._scan_state.equals("repair")) { 
this.state = 126;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 46;
if (_istate== null) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 46;
_istate = "";
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
// only an item that is out can be booked in
this.state = 81;
if (_istate.equals("out")) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
// _count_items is started but not awaited. The 300 ms Sleep suspends this sub so other events can
// run before the move request starts.
parent._count_items();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,300);
this.state = 154;
return;
case 154:
this.state = 50;
if (true) break;

case 50:
this.state = 65;
this.catchState = 64;
this.state = 52;
if (true) break;

case 52:
this.state = 53;
this.catchState = 64;
parent._load1._show();
_job1a = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1a._initialize(ba,"",parent);
// dt and syc both carry _dt; who is the stored user name and tp the type from the check. Unlike
// the check, this request runs without a connectivity test.
_job1a._download2(parent._strurl+"moves-new.php",new String[]{"Action","moves_add","qr",_retval,"st","in","dt",BA.NumberToString(_dt),"who",parent._user_id,"nt","none","syc",BA.NumberToString(_dt),"tp",_itype,"code",BA.NumberToString(_app_pin)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job1a);
this.state = 155;
return;
case 155:
this.state = 53;
_job1a = (httpjob) result[0];
if (true) break;

case 53:
this.state = 62;
if (_job1a._success) { 
this.state = 55;
}else {
this.state = 61;
}if (true) break;

case 55:
this.state = 56;
_res = _job1a._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("81835084","STORE RESP : "+_res,0);
if (true) break;

case 56:
this.state = 59;
// Only the exact reply "OK" with its JSON quotes counts. Any other body, even a bare OK, ends the
// booking before the item update.
if ((_res).equals(("\"OK\""))==false) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] error, try again"));
parent._load1._hide();
_job1a._release();
if (true) return ;
 if (true) break;

case 59:
this.state = 62;
_job1a._release();
parent._load1._hide();
 if (true) break;

case 61:
this.state = 62;
parent._load1._hide();
anywheresoftware.b4a.keywords.Common.LogImpl("81835094","ERROR"+_job1a._getstring(),0);
_job1a._release();
// A failed move ends the booking, so the item is not updated without a move record.
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] error, try again"));
if (true) return ;
 if (true) break;

case 62:
this.state = 65;
if (true) break;

case 64:
this.state = 65;
this.catchState = 0;
_job1a._release();
anywheresoftware.b4a.keywords.Common.LogImpl("81835098","MoveIn: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()))+"[/plain]"));
 if (true) break;

case 65:
this.state = 80;
this.catchState = 0;
// Reached after the move step succeeded or threw, because the handler in state 64 also falls
// through here. The item update therefore still runs after a thrown error, while an HTTP failure
// or a wrong reply has already returned.
this.catchState = 79;
this.state = 67;
if (true) break;

case 67:
this.state = 68;
this.catchState = 79;
parent._load1._show();
_job1b = new httpjob();
_job1b._initialize(ba,"",parent);
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
// item_up stores the new state on the item itself, with the same _dt as its sync time and the
// fixed note none.
_job1b._download2(parent._strurl+"items-new.php",new String[]{"Action","item_up","qr",_retval,"st","in","nt","none","syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job1b);
this.state = 156;
return;
case 156:
this.state = 68;
_job1b = (httpjob) result[0];
if (true) break;

case 68:
this.state = 77;
if (_job1b._success) { 
this.state = 70;
}else {
this.state = 76;
}if (true) break;

case 70:
this.state = 71;
_res = _job1b._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("81835112","UPDATE RESP : "+_res,0);
if (true) break;

case 71:
this.state = 74;
if ((_res).equals(("\"OK\""))==false) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 74;
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] error, try again"));
parent._load1._hide();
_job1b._release();
if (true) return ;
 if (true) break;

case 74:
this.state = 77;
_job1b._release();
parent._load1._hide();
 if (true) break;

case 76:
this.state = 77;
parent._load1._hide();
anywheresoftware.b4a.keywords.Common.LogImpl("81835122","ERROR"+_job1b._getstring(),0);
_job1b._release();
 if (true) break;

case 77:
this.state = 80;
// Counts are refreshed after a successful update and after an HTTP failure in state 76. A wrong
// reply has already returned in state 73 and skips this refresh.
parent._count_items();
 if (true) break;

case 79:
this.state = 80;
this.catchState = 0;
_job1b._release();
anywheresoftware.b4a.keywords.Common.LogImpl("81835127","MoveIn: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()))+"[/plain]"));
 if (true) break;

case 80:
this.state = 81;
this.catchState = 0;
 if (true) break;

case 81:
this.state = 149;
 if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 89;
if (_istate== null) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 89;
_istate = "";
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
// only an item that is in can be booked out
this.state = 124;
if (_istate.equals("in")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
// Booking out mirrors booking in: counts refreshed, a short pause, a move record with st out, then
// the item update.
parent._count_items();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,300);
this.state = 157;
return;
case 157:
this.state = 93;
if (true) break;

case 93:
this.state = 108;
this.catchState = 107;
this.state = 95;
if (true) break;

case 95:
this.state = 96;
this.catchState = 107;
parent._load1._show();
_job1c = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1c._initialize(ba,"",parent);
// Identical to the in request apart from st out.
_job1c._download2(parent._strurl+"moves-new.php",new String[]{"Action","moves_add","qr",_retval,"st","out","dt",BA.NumberToString(_dt),"who",parent._user_id,"nt","none","syc",BA.NumberToString(_dt),"tp",_itype,"code",BA.NumberToString(_app_pin)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job1c);
this.state = 158;
return;
case 158:
this.state = 96;
_job1c = (httpjob) result[0];
if (true) break;

case 96:
this.state = 105;
if (_job1c._success) { 
this.state = 98;
}else {
this.state = 104;
}if (true) break;

case 98:
this.state = 99;
_res = _job1c._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("81835148","STORE RESP : "+_res,0);
if (true) break;

case 99:
this.state = 102;
if ((_res).equals(("\"OK\""))==false) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 102;
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveOut):[/b][/color] error, try again"));
parent._load1._hide();
_job1c._release();
if (true) return ;
 if (true) break;

case 102:
this.state = 105;
_job1c._release();
parent._load1._hide();
 if (true) break;

case 104:
this.state = 105;
parent._load1._hide();
anywheresoftware.b4a.keywords.Common.LogImpl("81835158","ERROR"+_job1c._getstring(),0);
_job1c._release();
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveOut):[/b][/color] error, try again"));
if (true) return ;
 if (true) break;

case 105:
this.state = 108;
if (true) break;

case 107:
this.state = 108;
this.catchState = 0;
_job1c._release();
anywheresoftware.b4a.keywords.Common.LogImpl("81835162","MoveOut: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveOut):[/b][/color] [plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()))+"[/plain]"));
 if (true) break;

case 108:
this.state = 123;
this.catchState = 0;
// As for booking in, an exception in the move request falls through to this item update.
this.catchState = 122;
this.state = 110;
if (true) break;

case 110:
this.state = 111;
this.catchState = 122;
parent._load1._show();
_job1d = new httpjob();
_job1d._initialize(ba,"",parent);
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1d._download2(parent._strurl+"items-new.php",new String[]{"Action","item_up","qr",_retval,"st","out","nt","none","syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job1d);
this.state = 159;
return;
case 159:
this.state = 111;
_job1d = (httpjob) result[0];
if (true) break;

case 111:
this.state = 120;
if (_job1d._success) { 
this.state = 113;
}else {
this.state = 119;
}if (true) break;

case 113:
this.state = 114;
_res = _job1d._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("81835176","STORE RESP : "+_res,0);
if (true) break;

case 114:
this.state = 117;
if ((_res).equals(("\"OK\""))==false) { 
this.state = 116;
}if (true) break;

case 116:
this.state = 117;
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveOut):[/b][/color] error, try again"));
parent._load1._hide();
_job1d._release();
if (true) return ;
 if (true) break;

case 117:
this.state = 120;
_job1d._release();
parent._load1._hide();
 if (true) break;

case 119:
this.state = 120;
parent._load1._hide();
anywheresoftware.b4a.keywords.Common.LogImpl("81835186","ERROR"+_job1d._getstring(),0);
_job1d._release();
 if (true) break;

case 120:
this.state = 123;
parent._count_items();
 if (true) break;

case 122:
this.state = 123;
this.catchState = 0;
_job1d._release();
anywheresoftware.b4a.keywords.Common.LogImpl("81835191","MoveOut: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveOut):[/b][/color] [plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()))+"[/plain]"));
 if (true) break;

case 123:
this.state = 124;
this.catchState = 0;
 if (true) break;

case 124:
this.state = 149;
 if (true) break;

case 126:
this.state = 127;
if (true) break;

case 127:
this.state = 132;
if (_istate== null) { 
this.state = 129;
}if (true) break;

case 129:
this.state = 132;
_istate = "";
 if (true) break;

case 132:
this.state = 133;
if (true) break;

case 133:
this.state = 148;
// An item already in repair is not booked again. A green notice shows, and after a 200 ms pause
// the sub ends.
if (_istate.equals("repair")) { 
this.state = 135;
}else {
this.state = 137;
}if (true) break;

case 135:
this.state = 148;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#008000]Item in for REPAIR[/Color][/Alignment][/TextSize]"));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,200);
this.state = 160;
return;
case 160:
this.state = 148;
return;

case 137:
// show the scanner panel so that a repair reason can be picked
this.state = 138;
// The tag shown on this label is read back by scan_ok as its qr value. The label text is the only
// link between the two subs.
parent._scan_id_lbl.setText(BA.ObjectToCharSequence(_retval));
parent._scanner_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._scan_reason._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._scanner_pnl.BringToFront();
 if (true) break;

case 138:
this.state = 147;
// The constant goes first so a null or empty type matches nothing; the panel then keeps whatever
// reason list and image it showed before.
if ("BCD".equals(_itype)) { 
this.state = 140;
}else if ("Reg".equals(_itype)) { 
this.state = 142;
}else if ("Tank".equals(_itype)) { 
this.state = 144;
}else if ("Wetsuit".equals(_itype)) { 
this.state = 146;
}if (true) break;

case 140:
this.state = 147;
parent._scan_reason._setitems(parent._bcd_list);
// Both arguments of Max are equal, so the image is sampled to fit a square whose side is 12% of the
// screen width.
parent._bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Bitmap) Common.LoadBitmapSample(File.getDirAssets(),"i01_bcd.png",(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba)),(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba))).getObject());
parent._scan_img.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 142:
this.state = 147;
parent._scan_reason._setitems(parent._reg_list);
parent._bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Bitmap) Common.LoadBitmapSample(File.getDirAssets(),"i01_regulator.png",(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba)),(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba))).getObject());
parent._scan_img.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 144:
this.state = 147;
parent._bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Bitmap) Common.LoadBitmapSample(File.getDirAssets(),"i01_tank.png",(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba)),(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba))).getObject());
parent._scan_img.SetBitmap(parent._bmp.getObject());
parent._scan_reason._setitems(parent._tank_list);
 if (true) break;

case 146:
this.state = 147;
parent._scan_reason._setitems(parent._wetsuit_list);
parent._bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Bitmap) Common.LoadBitmapSample(File.getDirAssets(),"i01_wetsuit.png",(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba)),(int) Common.Max(Common.PerXToCurrent(12.0F,ba),Common.PerXToCurrent(12.0F,ba))).getObject());
parent._scan_img.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 147:
this.state = 148;
// Index 0 is the SELECT PROBLEM... placeholder that each reason list starts with, and scan_ok
// refuses it.
parent._scan_reason._setselectedindex((int) (0));
 if (true) break;

case 148:
this.state = 149;
 if (true) break;

case 149:
this.state = 150;
 if (true) break;

case 150:
this.state = -1;
if (true) break;

case 152:
// next element of the returned item array
this.state = 29;
if (index29 < groupLen29) { 
this.state = 28;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) group29.Get(index29));
}if (true) break;

case 153:
this.state = 152;
index29++;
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
	public RuntimePermissions _rp = null;
	public newqrcodereaderviewWrapper _scanner1 = null;
	public boolean _torchon = false;
	public PanelWrapper _zx_pnl = null;
	public LabelWrapper _scanner_title = null;

	/**
	 * Runs as three steps: check the item, store the repair move, then update the item. Each step
	 * has its own catch state, so a failure in one step is logged and the next step still runs,
	 * except that a failed move request ends the sub before the item is updated.
	 */
	public static class ResumableSub_scan_ok_Click extends BA.ResumableSub {
		public ResumableSub_scan_ok_Click(dsds.dive_gear.b4xmainpage parent) {
			this.parent = parent;
		}
		dsds.dive_gear.b4xmainpage parent;
		BA.IterableList group29;
		int groupLen29;
		int index29;
		/**
		 * One timestamp serves as the move's dt and syc and as the item's syc.
		 */
		long _dt = 0L;
		dsds.dive_gear.httpjob _job1i = null;
		int _app_pin = 0;
		String _ret = "";
		JSONParser _parser = null;
		List _item_root = null;
		Map _colroot = null;
		String _itype = "";
		dsds.dive_gear.httpjob _job1e = null;
		dsds.dive_gear.httpjob _job1f = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					// in repair mode a fault has to be selected
					this.state = 8;
					if (parent._scan_state.equals("repair")) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					if (true) break;

				case 4:
					this.state = 7;
					// Index 0 counts as no fault chosen, so the first combo entry can never be
					// submitted.
					if (parent._scan_reason._getselectedindex()==0) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must select a fault![/Color][/Alignment][/TextSize]");
					if (true) return ;

				case 7:
					this.state = 8;
					if (true) break;

				case 8:
					this.state = 9;
					_dt = DateTime.getNow();
					if (true) break;

				case 9:
					this.state = 34;
					this.catchState = 33;
					this.state = 11;
					if (true) break;

				case 11:
					this.state = 12;
					this.catchState = 33;
					if (true) break;

				case 12:
					this.state = 31;
					// Offline, the existence check is skipped and _itype stays empty. The move and
					// the update below are still sent, because neither has its own connectivity
					// test.
					if (parent._connected()) { 
						this.state = 14;
					}if (true) break;

				case 14:
					// check that the scanned item exists
					this.state = 15;
					parent._load1._show();
					parent._load1._bringtofront();
					_job1i = new dsds.dive_gear.httpjob();
					_job1i._initialize(ba,"",parent);
					_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
					// The tag comes from scan_id_lbl, written by scanner1_result_found when it
					// opened this panel.
					_job1i._download2(parent._strurl+"items-new.php",new String[]{"Action","items_check","qr",parent._scan_id_lbl.getText(),"code",BA.NumberToString(_app_pin)});
					Common.WaitFor("jobdone", ba, this, (Object)(_job1i));
					this.state = 58;
					return;
				case 58:
					this.state = 15;
					_job1i = (dsds.dive_gear.httpjob) result[0];
					if (true) break;

				case 15:
					this.state = 30;
					if (_job1i._success) { 
						this.state = 17;
					}else {
						this.state = 29;
					}if (true) break;

				case 17:
					this.state = 18;
					_ret = "";
					_ret = _job1i._getstring();
					if (true) break;

				case 18:
					this.state = 27;
					if (_ret.equals("NO DATA")) { 
						this.state = 20;
					}else {
						this.state = 22;
					}if (true) break;

				case 20:
					this.state = 27;
					parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, QR Code donesn`t exist![/Color][/Alignment][/TextSize]");
					parent._load1._hide();
					_job1i._release();
					// An unknown tag stops the sub here and leaves the panel open, since the panel
					// is only hidden in state 34.
					if (true) return ;

				case 22:
					this.state = 23;
					_parser = new JSONParser();
					_parser.Initialize(_ret);
					_item_root = new List();
					_item_root = _parser.NextArray();
					if (true) break;

				case 23:
					// iterate the returned items; the type of the last one is kept
					this.state = 26;
					_colroot = new Map();
					group29 = _item_root;
					index29 = 0;
					groupLen29 = group29.getSize();
					this.state = 59;
					if (true) break;

				case 59:
					this.state = 26;
					if (index29 < groupLen29) {
						this.state = 25;
						_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group29.Get(index29));
					}if (true) break;

				case 60:
					this.state = 59;
					index29++;
					if (true) break;

				case 25:
					this.state = 60;
					_itype = BA.ObjectToString(_colroot.Get((Object)("type")));
					if (true) break;

				case 26:
					this.state = 27;
					_job1i._release();
					if (true) break;

				case 27:
					this.state = 30;
					parent._load1._hide();
					if (true) break;

				case 29:
					this.state = 30;
					parent._load1._hide();
					Common.LogImpl("81966123","ERROR"+_job1i._getstring(),0);
					parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1i._getstring()+"[/plain]");
					_job1i._release();
					if (true) break;

				case 30:
					this.state = 31;
					if (true) break;

				case 31:
					this.state = 34;
					if (true) break;

				case 33:
					this.state = 34;
					this.catchState = 0;
					Common.LogImpl("81966129","ERROR : Getting item check: "+Common.LastException(ba).getMessage(),Colors.Red);
					parent._load1._hide();
					_job1i._release();
					parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
					if (true) break;

				case 34:
					this.state = 35;
					this.catchState = 0;
					// The panel closes on every path that gets past the check, including offline
					// and after a caught exception, and it closes before the move is sent.
					parent._scanner_pnl.setVisible(Common.False);
					if (true) break;

				case 35:
					this.state = 46;
					this.catchState = 45;
					this.state = 37;
					if (true) break;

				case 37:
					// store the repair move
					this.state = 38;
					this.catchState = 45;
					parent._load1._show();
					_job1e = new dsds.dive_gear.httpjob();
					_job1e._initialize(ba,"",parent);
					_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
					// nt carries the chosen reason text from the combo, so the move stores the
					// reason itself rather than its index.
					_job1e._download2(parent._strurl+"moves-new.php",new String[]{"Action","moves_add","qr",parent._scan_id_lbl.getText(),"st","repair","dt",BA.NumberToString(_dt),"who",parent._user_id,"nt",parent._scan_reason._getselecteditem(),"syc",BA.NumberToString(_dt),"tp",_itype,"code",BA.NumberToString(_app_pin)});
					Common.WaitFor("jobdone", ba, this, (Object)(_job1e));
					this.state = 61;
					return;
				case 61:
					this.state = 38;
					_job1e = (dsds.dive_gear.httpjob) result[0];
					if (true) break;

				case 38:
					this.state = 43;
					if (_job1e._success) { 
						this.state = 40;
					}else {
						this.state = 42;
					}if (true) break;

				case 40:
					this.state = 43;
					Common.LogImpl("81966143","STORED, "+_job1e._getstring(),0);
					_job1e._release();
					parent._load1._hide();
					if (true) break;

				case 42:
					this.state = 43;
					parent._load1._hide();
					Common.LogImpl("81966148","ERROR"+_job1e._getstring(),0);
					_job1e._release();
					parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] error, try again");
					if (true) return ;

				case 43:
					this.state = 46;
					// Runs after a successful move. An exception jumps to state 45 and skips this
					// recount.
					parent._count_items();
					if (true) break;

				case 45:
					this.state = 46;
					this.catchState = 0;
					_job1e._release();
					Common.LogImpl("81966153","MoveIn: "+Common.LastException(ba).getMessage(),Colors.Red);
					parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+Common.SmartStringFormatter("",(Object)(Common.LastException(ba).getMessage()))+"[/plain]");
					if (true) break;

				case 46:
					this.state = 57;
					this.catchState = 0;
					// catchState switches from the move handler to 56 for the update. The move
					// handler at 45 also falls through here, so an exception in the move still
					// lets the update run.
					this.catchState = 56;
					this.state = 48;
					if (true) break;

				case 48:
					// update the item state
					this.state = 49;
					this.catchState = 56;
					parent._load1._show();
					_job1f = new dsds.dive_gear.httpjob();
					_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
					_job1f._initialize(ba,"",parent);
					// item_up marks the item as repair, with the same reason text and sync time as
					// the move.
					_job1f._download2(parent._strurl+"items-new.php",new String[]{"Action","item_up","qr",parent._scan_id_lbl.getText(),"st","repair","nt",parent._scan_reason._getselecteditem(),"syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
					Common.WaitFor("jobdone", ba, this, (Object)(_job1f));
					this.state = 62;
					return;
				case 62:
					this.state = 49;
					_job1f = (dsds.dive_gear.httpjob) result[0];
					if (true) break;

				case 49:
					this.state = 54;
					if (_job1f._success) { 
						this.state = 51;
					}else {
						this.state = 53;
					}if (true) break;

				case 51:
					this.state = 54;
					Common.LogImpl("81966166","UPDATE RESP : "+_job1f._getstring(),0);
					_job1f._release();
					parent._load1._hide();
					if (true) break;

				case 53:
					this.state = 54;
					parent._load1._hide();
					Common.LogImpl("81966171","ERROR"+_job1f._getstring(),0);
					_job1f._release();
					if (true) break;

				case 54:
					this.state = 57;
					// Recount on any HTTP outcome of the update, but not after an exception.
					parent._count_items();
					if (true) break;

				case 56:
					this.state = 57;
					this.catchState = 0;
					_job1f._release();
					Common.LogImpl("81966176","MoveIn: "+Common.LastException(ba).getMessage(),Colors.Red);
					parent._load1._hide();
					parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+Common.SmartStringFormatter("",(Object)(Common.LastException(ba).getMessage()))+"[/plain]");
					if (true) break;

				case 57:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
/**
 * Lets a tag be typed instead of scanned. On OK it stops the camera, hides the scanner and hands
 * the trimmed text to scanner1_result_found with _entry set to manual; Cancel ends the sub.
 */
public static class ResumableSub_scan_manual_Click extends BA.ResumableSub {
		public ResumableSub_scan_manual_Click(dsds.dive_gear.b4xmainpage parent) {
			this.parent = parent;
		}
		dsds.dive_gear.b4xmainpage parent;
		int _result2 = 0;
		String _tmp = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					parent._input._initialize(ba);
					parent._input._lbltitle.setText(BA.ObjectToCharSequence("Enter tag D"));
					parent._input._configurefornumbers(Common.False,Common.False);
					Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._input,"OK","","CANCEL"));
					this.state = 7;
					return;
				case 7:
					this.state = 1;
					_result2 = (Integer) result[0];
					if (true) break;

				case 1:
					this.state = 6;
					if (_result2==parent._xui.DialogResponse_Positive) { 
						this.state = 3;
					}else {
						this.state = 5;
					}if (true) break;

				case 3:
					this.state = 6;
					parent._scanner1.setScanNow(Common.False);
					parent._torchon = Common.False;
					parent._close_scanner();
					parent._zx_pnl.setVisible(Common.False);
					_tmp = parent._input._text;
					// manual makes result_found clear _prevscan, so the same tag can be entered
					// twice in a row.
					parent._entry = "manual";
					// Started without waiting. trim drops leading and trailing whitespace from the
					// typed text.
					parent._scanner1_result_found(_tmp.trim());
					if (true) break;

				case 5:
					this.state = 6;
					if (true) return ;

				case 6:
					this.state = -1;
					if (true) break;

			}
		}
	}
}
/**
 * Opens the camera scanner in repair mode after making sure the camera permission is granted. When
 * the user refuses, nothing is shown and _scan_state keeps its previous mode.
 */
public static class ResumableSub_repair_btn_Click extends BA.ResumableSub {
		public ResumableSub_repair_btn_Click(dsds.dive_gear.b4xmainpage parent) {
			this.parent = parent;
		}
		dsds.dive_gear.b4xmainpage parent;
		boolean _result = false;
		String _permission = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					// Starts as true so that, when the permission is already granted, state 4
					// opens the scanner without a request.
					_result = Common.True;
					if (true) break;

				case 1:
					this.state = 4;
					if (Common.Not(parent._rp.Check("android.permission.CAMERA"))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					parent._rp.CheckAndRequest(ba, "android.permission.CAMERA");
					// Resumes in state 8 with the permission name and the granted flag from
					// activity_permissionresult.
					Common.WaitFor("activity_permissionresult", ba, this, (Object)(null));
					this.state = 8;
					return;
				case 8:
					this.state = 4;
					_permission = (String) result[0];
					_result = (Boolean) result[1];
					if (true) break;

				case 4:
					this.state = 7;
					if (_result) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					parent._scanner1.setQRDecodingEnabled(Common.True);
					// The scanner autofocuses every 500 ms. setScanNow starts decoding, and each
					// result arrives through _scanner1_result_found.
					parent._scanner1.setAutofocusInterval(500L);
					parent._scanner1.setScanNow(Common.True);
					parent._scanner1.setVisible(Common.True);
					parent._scanner1.setResultPointColor(Colors.Red);
					parent._scanner_title.setText(BA.ObjectToCharSequence("SCAN REPAIR ITEM"));
					parent._zx_pnl.setVisible(Common.True);
					// Yields once so the panel can show before the mode is set. scan_ok checks
					// "repair" to require a fault.
					Common.Sleep(ba,this,(int) (0));
					this.state = 9;
					return;
				case 9:
					this.state = 7;
					parent._scan_state = "repair";
					if (true) break;

				case 7:
					this.state = -1;
					if (true) break;

			}
		}
	}
}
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

       while (true) {
           try {
               switch (state) {
                   case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The job and PIN are set up before the try region. A non-numeric stored PIN therefore throws
// while catchState is still 0, and it leaves resume as an exception instead of a false result.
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
this.catchState = 19;
_job4._initialize(ba,"",parent);
// sizes_get sends only the PIN. The reply is either a JSON array of rows with a size key or the
// quoted rejection checked below.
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
// The server's PIN rejection is compared with its JSON quotes. An unquoted Incorrect PIN would be
// parsed as JSON and throw into state 19, which also returns false.
if ((_ret).equals("\"Incorrect PIN\"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]"));
_job4._release();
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
// Sizes are appended to _size_list, which this sub never clears; page creation initializes the
// list once, before the first call.
parent._size_list.Add(_colroot.Get((Object)("size")));
 if (true) break;

case 14:
this.state = 17;
_job4._release();
// True means the list was read. At page creation a false result stops the load chain.
parent.__c.ReturnFromResumableSub(this, true);
return;

case 16:
this.state = 17;
_job4._release();
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(parent._xui.Color_Red).Append(BA.ObjectToCharSequence("Error : "+_job4._getstring())).PopAll();
// On an HTTP failure the error body shows in a toast, it is logged, and the sub returns false.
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
_job4._release();
parent.__c.LogImpl("82621469",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = -1;
this.catchState = 0;
 if (true) break;
case 22:
this.state = 14;
// Wraps each array element in a Map and runs state 13 for it. When the elements run out the sub
// goes to state 14, which returns true.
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
public CSBuilder _cs = null;
/**
 * These lists are filled by the load chain and never cleared by it.
 */
public List _size_list = null;
public List _reason_list = null;
/**
 * Map from QR code to _gearmove, filled by get_moves.
 */
public b4xorderedmap _movelist = null;
public b4xmainpage._gearmove _mymoves = null;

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
// reasons_get uses the same request and reply handling as sizes_get; each row contributes its
// reason value.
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
if ((_ret).equals("\"Incorrect PIN\"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]"));
_job6._release();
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
// Appended to _reason_list without clearing, as with the sizes.
parent._reason_list.Add(_colroot.Get((Object)("reason")));
 if (true) break;

case 14:
this.state = 17;
_job6._release();
parent.__c.ReturnFromResumableSub(this, true);
return;

case 16:
this.state = 17;
_job6._release();
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(parent._xui.Color_Red).Append(BA.ObjectToCharSequence("Error : "+_job6._getstring())).PopAll();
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
// Any exception in the try region, such as a reply that is not a JSON array, releases the job and
// returns false.
_job6._release();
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
// Only this offline branch and the exception handler return false. See state 22 for every other
// outcome.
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
// moves_all with dt set to 1. The reply rows carry qr_code, state, date, who, type and note, as
// read in state 17.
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
// NO DATA is only logged, so movelist is left as it was, and the sub still returns true.
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 18;
parent.__c.LogImpl("82424852","MOVES - NO DATA SYNC'D",parent.__c.Colors.Red);
 if (true) break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
_item_root = _parser.NextArray();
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
// date is converted with ObjectToLongNumber, so a non-numeric value throws into state 27.
parent._mymoves.Mdate = BA.ObjectToLongNumber(_colroot.Get((Object)("date")));
parent._mymoves.Mwho = BA.ObjectToString(_colroot.Get((Object)("who")));
parent._mymoves.Mtype = BA.ObjectToString(_colroot.Get((Object)("type")));
parent._mymoves.Mnote = BA.ObjectToString(_colroot.Get((Object)("note")));
// Entries are keyed by the row's qr_code.
parent._movelist._put(_colroot.Get((Object)("qr_code")),(Object)(parent._mymoves));
 if (true) break;

case 18:
this.state = 19;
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

case 22:
this.state = 25;
// True here covers success, NO DATA and an HTTP failure alike. It reports that the device was
// online, not that moves were loaded.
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
parent.__c.LogImpl("82424881","ERROR : Getting moves: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._load1._hide();
_job1g._release();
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

public List _brand_list = null;
/**
 * Map from QR code to _gearitem. Page creation initializes it and get_items refills it.
 */
public b4xorderedmap _itemlist = null;
public _gearitem _myitems = null;

/**
 * Fetches every item with items_all and stores each row as a _gearitem in _itemlist, keyed by
 * qr_code. It returns true whenever the device was online, even after NO DATA or an HTTP error,
 * and false when offline or after an exception.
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
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}
if (true) break;

case 12:
this.state = 18;
parent.__c.LogImpl("82359316","ITEMS - NO DATA SYNC'D",parent.__c.Colors.Red);
// Unlike get_moves, NO DATA is also shown in a toast.
parent._toast._show("ITEMS - NO DATA SYNC'D");
 if (true) break;

case 14:
this.state = 15;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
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
parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1h._getstring()+"[/plain]");
_job1h._release();
 if (true) break;

case 22:
this.state = 25;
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
parent._load1._hide();
_job1h._release();
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Getting items");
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
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);
        }
    }

}
}
/**
 * Loads the brand names from brands_get into _brand_list. It is the first step of the load chain
 * run at page creation and returns true, or false on a PIN rejection, an HTTP failure or an
 * exception.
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
if ((_ret).equals("\"Incorrect PIN\"")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR: Incorrect Pin![/Color][/Alignment][/TextSize]");
_job5._release();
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
// Appended to _brand_list, which this sub never clears.
parent._brand_list.Add(_colroot.Get((Object)("brand")));
 if (true) break;

case 14:
this.state = 17;
_job5._release();
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 16:
this.state = 17;
_job5._release();
parent._cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(parent._xui.Color_Red).Append(BA.ObjectToCharSequence("Error : "+_job5._getstring())).PopAll();
parent._toast._show("[Color=#ff0000]ERROR : [plain]"+_job5._getstring()+"[/plain][/color]");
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
_job5._release();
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
 * Shows a message box with the brand, type and, for most types, size of the item in the tapped
 * cell, looked up with item_lookup. Empty padding cells do nothing.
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
// The row comes back as a Map keyed by column id (IN, OUT or REPAIR), so _columnid picks the
// tapped cell.
_rowdata = parent._details_tbl._getrow(_rowid);
_cell = BA.ObjectToString(_rowdata.Get((Object)(_columnid)));
if (true) break;

case 1:
//if
this.state = 6;
// Padding cells from update_detail hold "", so tapping one ends the sub before any request.
if ((_cell).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

// For the cell "A123 : L", which update_detail builds for BCD and Wetsuit items, the substring
// below yields "A123".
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
if (parent._connected()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._load1._show();
parent._load1._bringtofront();
_job1l = new httpjob();
_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
_job1l._initialize(ba,"",parent);
// item_lookup is called with qr set to the four-character id.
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
// The text depends on the type. BCD, Wetsuit and Reg rows show brand, type and size, for example
// "brand BCD, L", while Tank shows brand and type only.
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
// MsgboxAsync is not awaited and runs inside the row loop, so each returned row opens its own box.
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
parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1l._getstring()+"[/plain]");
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
parent._load1._hide();
_job1l._release();
 // The catch logs, shows a toast, hides the loading indicator and releases the job, then falls
 // through to state 50.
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

	/**
	 * Draws the repair total as a badge on repair_btn.
	 */
	public badger _badger1 = null;
	public LabelWrapper _bcd_in = null;
	public LabelWrapper _bcd_out = null;
	public LabelWrapper _reg_in = null;
	public LabelWrapper _reg_out = null;
	public LabelWrapper _tank_in = null;
	public LabelWrapper _tank_out = null;
	public LabelWrapper _wetsuit_in = null;
	public LabelWrapper _wetsuit_out = null;
	public ButtonWrapper _repair_btn = null;

// Downloads the per-type item counts, fills the in/out labels and sets the repair badge.
// Returns True when connected, False when offline or on error.
public static class ResumableSub_count_items extends BA.ResumableSub {
public ResumableSub_count_items(dsds.dive_gear.b4xmainpage parent) {
this.parent = parent;
}
dsds.dive_gear.b4xmainpage parent;
httpjob _job1l = null;
int _app_pin = 0;
String _ret = "";
JSONParser _parser = null;
List _item_root = null;
int _tot = 0;
Map _colroot = null;
BA.IterableList group27;
int index27;
int groupLen27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Every label starts at "-", so a type and state pair missing from the reply keeps the dash.
parent._bcd_in.setText(BA.ObjectToCharSequence("-"));
parent._bcd_out.setText(BA.ObjectToCharSequence("-"));
parent._reg_in.setText(BA.ObjectToCharSequence("-"));
parent._reg_out.setText(BA.ObjectToCharSequence("-"));
parent._tank_in.setText(BA.ObjectToCharSequence("-"));
parent._tank_out.setText(BA.ObjectToCharSequence("-"));
parent._wetsuit_in.setText(BA.ObjectToCharSequence("-"));
parent._wetsuit_out.setText(BA.ObjectToCharSequence("-"));
if (true) break;

case 1:
this.state = 130;
this.catchState = 129;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 129;
if (true) break;

case 4:
this.state = 127;
if (parent._connected()) { 
this.state = 6;
}else {
this.state = 126;
}if (true) break;

case 6:
this.state = 7;
parent._load1._show();
_job1l = new httpjob();
_job1l._initialize(ba,"",parent);
_app_pin = (int) (BA.ObjectToNumber(parent._kvs._get("user_pin")));
// items_count is expected to return rows with type, state and count keys, as read below.
_job1l._download2(parent._strurl+"items-new.php",new String[]{"Action","items_count","code",BA.NumberToString(_app_pin)});
Common.WaitFor("jobdone", ba, this, _job1l);
this.state = 131;
return;
case 131:
this.state = 7;
_job1l = (httpjob) result[0];
if (true) break;

case 7:
this.state = 124;
if (_job1l._success) { 
this.state = 9;
}else {
this.state = 123;
}if (true) break;

case 9:
this.state = 10;
_ret = "";
_ret = _job1l._getstring();
// Any exception thrown after state 1, such as a non-array reply, a row missing "type" or "state",
// or a non-number count, lands in state 129, which returns False.
if (true) break;

case 10:
this.state = 121;
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 120;
// NO DATA leaves every label at "-" and the badge untouched, yet the sub still returns true.
parent._toast._show("ITEMS - NO DATA FOUND");
if (true) break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
_item_root = _parser.NextArray();
// _tot sums the repair counts of all types for the badge.
_tot = (int) (0);
if (true) break;

case 15:
this.state = 120;
_colroot = new Map();
group27 = _item_root;
index27 = 0;
groupLen27 = group27.getSize();
this.state = 132;
if (true) break;

case 17:
this.state = 18;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group27.Get(index27)));
if (true) break;

case 18:
this.state = 23;
// Each row is tested against all eight type and state pairs plus repair. At most one pair can
// match, and the matching label gets the count formatted as a whole number.
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD")) && (_colroot.Get((Object)("state"))).equals((Object)("in"))) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
parent._bcd_in.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD")) && (_colroot.Get((Object)("state"))).equals((Object)("out"))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
parent._bcd_out.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 35;
if ((_colroot.Get((Object)("type"))).equals((Object)("Reg")) && (_colroot.Get((Object)("state"))).equals((Object)("in"))) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 35;
parent._reg_in.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 41;
if ((_colroot.Get((Object)("type"))).equals((Object)("Reg")) && (_colroot.Get((Object)("state"))).equals((Object)("out"))) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
parent._reg_out.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
if ((_colroot.Get((Object)("type"))).equals((Object)("Tank")) && (_colroot.Get((Object)("state"))).equals((Object)("in"))) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._tank_in.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 53;
if ((_colroot.Get((Object)("type"))).equals((Object)("Tank")) && (_colroot.Get((Object)("state"))).equals((Object)("out"))) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 53;
parent._tank_out.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
if ((_colroot.Get((Object)("type"))).equals((Object)("Wetsuit")) && (_colroot.Get((Object)("state"))).equals((Object)("in"))) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 59;
parent._wetsuit_in.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 65;
if ((_colroot.Get((Object)("type"))).equals((Object)("Wetsuit")) && (_colroot.Get((Object)("state"))).equals((Object)("out"))) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 65;
parent._wetsuit_out.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_colroot.Get((Object)("count"))),1,0)));
 if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
this.state = 71;
// Repair rows of every type add up; BCD repair 2 and Reg repair 1 give a _tot of 3.
if ((_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 71;
_tot = (int) (_tot+BA.ObjectToNumber(_colroot.Get((Object)("count"))));
 if (true) break;

case 71:
this.state = 72;
// The badge is set inside the row loop after every row. It steps through the running total and
// ends with the full sum after the last row.
parent._badger1._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(parent._repair_btn.getObject()))),_tot);
 if (true) break;

case 72:
this.state = 77;
// These dash replacements also run once per row. A label whose count arrived as 0 shows "-", just
// like a pair that never arrived.
if ((parent._bcd_in.getText()).equals("0")) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 77;
parent._bcd_in.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 83;
if ((parent._bcd_out.getText()).equals("0")) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 83;
parent._bcd_out.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 89;
if ((parent._reg_in.getText()).equals("0")) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 89;
parent._reg_in.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 95;
if ((parent._reg_out.getText()).equals("0")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 95;
parent._reg_out.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 95:
this.state = 96;
if (true) break;

case 96:
this.state = 101;
if ((parent._tank_in.getText()).equals("0")) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 101;
parent._tank_in.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 107;
if ((parent._tank_out.getText()).equals("0")) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 107;
parent._tank_out.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 107:
this.state = 108;
if (true) break;

case 108:
this.state = 113;
if ((parent._wetsuit_in.getText()).equals("0")) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 113;
parent._wetsuit_in.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 113:
this.state = 114;
if (true) break;

case 114:
this.state = 119;
if ((parent._wetsuit_out.getText()).equals("0")) { 
this.state = 116;
}if (true) break;

case 116:
this.state = 119;
parent._wetsuit_out.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 119:
this.state = 133;
 if (true) break;

case 120:
this.state = 121;
_job1l._release();
 if (true) break;

case 121:
this.state = 124;
parent._load1._hide();
 if (true) break;

case 123:
this.state = 124;
parent._load1._hide();
Common.LogImpl("8917573","ERROR"+_job1l._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1l._getstring()+"[/plain]");
_job1l._release();
 if (true) break;

case 124:
this.state = 127;
// True is returned after an HTTP failure too. Only offline and exceptions give false, and page
// creation then shows its problem message.
Common.ReturnFromResumableSub(this, Common.True);
return;

case 126:
this.state = 127;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 127:
this.state = 130;
 if (true) break;

case 129:
this.state = 130;
this.catchState = 0;
Common.LogImpl("8917582","ERROR : Getting item count: "+Common.LastException(ba).getMessage(),Common.Colors.Red);
parent._load1._hide();
_job1l._release();
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
Common.ReturnFromResumableSub(this, Common.False);
return;

case 130:
this.state = -1;
this.catchState = 0;
if (true) break;

case 132:
this.state = 120;
// Here the map wrap happens in state 17, not in the loop test as in the other subs.
if (index27 < groupLen27) {
this.state = 17;
}
if (true) break;

case 133:
this.state = 132;
index27++;
if (true) break;
}
        }
        catch (Exception e) {
            // route the exception to the active catch block, if any
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * SCAN IN button. It runs the same permission check and scanner setup as repair_btn and ends with
 * _scan_state set to in.
 */
public static class ResumableSub_Button6_Click extends BA.ResumableSub {
public ResumableSub_Button6_Click(dsds.dive_gear.b4xmainpage parent) {
this.parent = parent;
}
dsds.dive_gear.b4xmainpage parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = Common.True;
if (true) break;

case 1:
this.state = 4;
// Check tells whether the camera permission is already granted. Only in that case is the request
// skipped.
if (Common.Not(parent._rp.Check(RuntimePermissions.PERMISSION_CAMERA))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(ba,RuntimePermissions.PERMISSION_CAMERA);
Common.WaitFor("activity_permissionresult", ba, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._scanner1.setQRDecodingEnabled(Common.True);
parent._scanner1.setAutofocusInterval((long) (500));
parent._scanner1.setScanNow(Common.True);
parent._scanner1.setVisible(Common.True);
parent._scanner1.setResultPointColor(Common.Colors.Red);
parent._scanner_title.setText(BA.ObjectToCharSequence("SCAN IN"));
parent._zx_pnl.setVisible(Common.True);
Common.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
// Marks later scans as check-ins. The matching handler, Button5_Click, sets "out".
parent._scan_state = "in";
 if (true) break;

case 7:
this.state = -1;
 if (true) break;

            }
        }
    }
}

/**
 * SCAN OUT button, identical to Button6 apart from the title and the out mode.
 */
public static class ResumableSub_Button5_Click extends BA.ResumableSub {
public ResumableSub_Button5_Click(dsds.dive_gear.b4xmainpage parent) {
this.parent = parent;
}
dsds.dive_gear.b4xmainpage parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = Common.True;
if (true) break;

case 1:
this.state = 4;
if (Common.Not(parent._rp.Check(RuntimePermissions.PERMISSION_CAMERA))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(ba,RuntimePermissions.PERMISSION_CAMERA);
Common.WaitFor("activity_permissionresult", ba, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._scanner1.setQRDecodingEnabled(Common.True);
parent._scanner1.setAutofocusInterval((long) (500));
parent._scanner1.setScanNow(Common.True);
parent._scanner1.setVisible(Common.True);
parent._scanner1.setResultPointColor(Common.Colors.Red);
parent._scanner_title.setText(BA.ObjectToCharSequence("SCAN OUT"));
parent._zx_pnl.setVisible(Common.True);
Common.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
parent._scan_state = "out";
 if (true) break;

case 7:
this.state = -1;
 if (true) break;

            }
        }
    }
}
	public B4XViewWrapper _root = null;
	public bctextengine _te = null;
	/**
	 * PIN typed at first start or read back from the store. It is sent in the user_check request
	 * at page creation.
	 */
	public String _user_pin = "";
	public settings2 _settings_pg = null;
	public charts _charts_pg = null;
	public B4XViewWrapper _base = null;
	/**
	 * The three table columns created at page creation. They replace the placeholders made in
	 * _class_globals.
	 */
	public b4xtable._b4xtablecolumn[] _details_column = null;
	public LabelWrapper _app_ver = null;

	/**
	 * One item row from items_all, as stored in _itemlist. Every field holds the server's value as
	 * a string.
	 */
	public static class _gearitem{
		public boolean IsInitialized;
		public String QRcode;
		public String Itype;
		public String Isize;
		public String Istate;
		public String Ibrand;
		public String Inote;

		/**
		 * Sets every string to "", so a record never has null fields before the server values are
		 * copied in.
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
		public String Mtype;
		public String Mnote;

		public void Initialize() {
			IsInitialized = true;
			QRcode = "";
			Mstate = "";
			Mdate = 0L;
			Mwho = "";
			Mtype = "";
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

@Override
public void resume(BA ba, Object[] result) throws Exception{

  while (true) {
   try {
    // The inner loop dispatches states. The outer loop restarts it after the catch below has
    // redirected an exception to catchState.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent._root = _rootview;
// Loading the layout binds the named views to this page's view fields, so it must come before any
// of them is touched.
parent._root.LoadLayout("MainPage",ba);
parent._settings_pg._initialize(ba);
// Registers the settings page under settings2, the id that setting_btn opens after the admin
// check.
b4xpages._addpage(ba,"settings2",parent._settings_pg);
parent._charts_pg._initialize(ba);
b4xpages._addpage(ba,"charts",parent._charts_pg);
parent._toast._initialize(ba,parent._root);
parent._te._initialize(ba,parent._root);
parent._size_list.Initialize();
parent._brand_list.Initialize();
parent._reason_list.Initialize();
parent._app_ver.setText(BA.ObjectToCharSequence("V"+B4AApplication.getVersionName()));
parent._itemlist._initialize(ba);
// Waits for b4xpage_permissionresult. State 98 stores the permission name and the granted flag,
// then state 1 decides.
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

case 3:
this.state = 4;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#ff0000]NO Permission[/Color][/Alignment][/TextSize]");
// Returning here also skips the dialog, table and reason lists that state 4 would set up.
return;

case 4:
this.state = 5;
parent._base = _rootview;
// _base is the same root view that the dialog is drawn over.
parent._dialog._initialize(ba,parent._base);
parent._dialog._title = "Gear Inventory";
parent._badger1._initialize(ba);
// The details table shows ten rows per page.
parent._details_tbl._maximumrowsperpage = 10;
parent._details_column[0] = parent._details_tbl._addcolumn("IN",parent._details_tbl._column_type_text);
parent._details_column[1] = parent._details_tbl._addcolumn("OUT",parent._details_tbl._column_type_text);
parent._details_column[2] = parent._details_tbl._addcolumn("REPAIR",parent._details_tbl._column_type_text);
// The widths are 33, 34 and 33 percent of the screen width, which together fill it.
parent._details_column[0].Width = Common.PerXToCurrent(33.0F,ba);
parent._details_column[1].Width = Common.PerXToCurrent(34.0F,ba);
parent._details_column[2].Width = Common.PerXToCurrent(33.0F,ba);
parent._bcd_list.Initialize();
parent._reg_list.Initialize();
parent._tank_list.Initialize();
parent._wetsuit_list.Initialize();
// Each reason list starts with the SELECT PROBLEM... placeholder at index 0, which scan_ok refuses
// as a choice.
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
this.catchState = 55;
this.state = 13;
break;

case 13:
this.state = 14;
this.catchState = 55;
break;

// With no connection the PIN can't be verified, so the sequence ends in state 58.
case 14:
this.state = 53;
if (parent._connected()) {
this.state = 16;
}else {
this.state = 58;
}
break;

case 16:
this.state = 17;
parent._load1._show();
parent._load1._bringtofront();
// Verify the PIN with the server
_job1m = new httpjob();
_job1m._initialize(ba,"",parent);
// On this path no PIN is stored yet, so code is the fixed ACCESS_CODE string rather than the
// stored PIN that every other request sends.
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
// A bare OK accepts the PIN. Any other body is treated as a wrong PIN in state 48.
if (_ret.equals("OK")) {
this.state = 22;
}else {
this.state = 48;
}
break;

case 22:
this.state = 23;
_job1m._release();
// The PIN is stored only after the server has accepted it.
parent._kvs._put("user_pin",parent._user_pin);
// The chain runs one step at a time, each waiting for the previous step's boolean: brands, sizes,
// reasons, then counts. A false from any of the first three stops the chain without a message.
Common.WaitFor("complete", ba, this, parent._get_brands());
this.state = 101;
return;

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

case 34:
this.state = 37;
parent._activate_app(true);
break;

case 36:
this.state = 37;
// Shown only when count_items returns false, which means offline or after an exception.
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
// A wrong PIN ends the sequence, so nothing is loaded and the app stays locked.
parent._load1._hide();
return;

case 49:
this.state = 52;
break;

case 51:
this.state = 52;
parent._load1._hide();
// An HTTP failure of the check does not end the sequence. It goes on to the name prompt, and
// because _ret stays empty, state 72 runs the load chain.
Common.LogImpl("8721008","ERROR"+_job1m._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]"+_job1m._getstring()+"[/plain]");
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
// An exception during the check also continues to the name prompt, with the same outcome as an
// HTTP failure.
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
break;

case 56:
this.state = 59;
this.catchState = 0;
break;

// Cancelling the PIN dialog, or having no connection to verify it, ends the whole sequence, so the
// name prompt is never shown.
case 58:
this.state = 59;
parent._load1._hide();
return;

case 59:
this.state = 62;
break;

case 61:
this.state = 62;
// Returning users skip the PIN dialog, and the stored PIN is used as it is without a server check.
parent._user_pin = BA.ObjectToString(parent._kvs._get("user_pin"));
break;

// Both PIN paths reach this point. State 72 reads the stored user name, then runs the load chain
// unless it already ran after the PIN was verified above.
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
// The name entered here is sent as who in every move record.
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

// A newly entered name is saved, then state 72 loads the data.
case 67:
this.state = 72;
parent._user_id = parent._input._text;
parent._kvs._put("user_id",parent._user_id);
break;

case 69:
this.state = 70;
// Cancelling the name prompt returns, so nothing is loaded and the app stays locked.
return;

case 70:
this.state = 97;
break;

case 72:
this.state = 73;
parent._user_id = BA.ObjectToString(parent._kvs._get("user_id"));
if (_ret.equals("OK")) {
return;
}
// Second copy of the load chain. It runs when the PIN came from the store or when the check failed
// without a wrong-PIN reply.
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
// result holds the permission name and the granted flag.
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
    if (this.catchState == 0) {
     throw e;
    }
    this.state = this.catchState;
    ba.setLastException(e);
   }
  }
}
}
	public PanelWrapper _details_pnl = null;
	public B4XViewWrapper _detail_img = null;
	public ButtonWrapper _button1 = null;
	public ButtonWrapper _button2 = null;
	public ButtonWrapper _button3 = null;
	public ButtonWrapper _button4 = null;
	public ButtonWrapper _button5 = null;
	public ButtonWrapper _button6 = null;
	public ButtonWrapper _setting_btn = null;

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
/**
 * Creates the BA context once per instance. The sub table htSubs is static: reflection fills it on
 * the first instance and later instances reuse it.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "dsds.dive_gear.b4xmainpage");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    // In shell mode the globals are set up by invoking _class_globals through reflection;
    // otherwise by raising the class_globals event.
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", dsds.dive_gear.b4xmainpage.class).invoke(this, new Object[] {null});
    }
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Enables or disables every button that starts a server flow. It is called only with true, after
 * the load chain has succeeded.
 */
public String  _activate_app(boolean _active) throws Exception{
// The layout holds the controls that start server jobs disabled until the PIN and the data are loaded.
_button1.setEnabled(_active);
_button2.setEnabled(_active);
_button3.setEnabled(_active);
_button4.setEnabled(_active);
_button5.setEnabled(_active);
_button6.setEnabled(_active);
_repair_btn.setEnabled(_active);
_setting_btn.setEnabled(_active);
return "";
}
/**
 * Starts the creation sub. The call returns as soon as the sub first waits.
 */
public void  _b4xpage_created(B4XViewWrapper _rootview) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_rootview);rsub.resume(ba, null);
}
/**
 * The four detail buttons pass a gear type, which must match the server's type values, and its
 * asset icon.
 */
public void  _button1_click() throws Exception{
_show_details("BCD","i01_bcd.png");
}
public void  _button2_click() throws Exception{
_show_details("Reg","i01_regulator.png");
}
public void  _button3_click() throws Exception{
_show_details("Wetsuit","i01_wetsuit.png");
}
public void  _button4_click() throws Exception{
_show_details("Tank","i01_tank.png");
}
public void  _button5_click() throws Exception{
ResumableSub_Button5_Click rsub = new ResumableSub_Button5_Click(this);rsub.resume(ba, null);
}
public void  _button6_click() throws Exception{
ResumableSub_Button6_Click rsub = new ResumableSub_Button6_Click(this);rsub.resume(ba, null);
}
/**
 * Creates every wrapper and sets the starting values. It is called from innerInitialize, before
 * _initialize opens the store.
 */
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
// R.string.server_url is the Android string resource that holds the server base address.
_strurl = ba.context.getString(R.string.server_url);
_toast = new bctoast();
_load1 = new sd_loadingindicator();
_kvs = new keyvaluestore();
_input = new b4xinputtemplate();
_dialog = new b4xdialog();
_details_tbl = new b4xtable();
_items_in = new LabelWrapper();
_items_out = new LabelWrapper();
_items_repair = new LabelWrapper();
_prevscan = "";
_entry = "";
_user_id = "";
_user_pin = "";
_scan_state = "";
_torchon = false;
_bcd_list = new List();
_reg_list = new List();
_tank_list = new List();
_wetsuit_list = new List();
_size_list = new List();
_brand_list = new List();
_reason_list = new List();
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
_scanner_pnl = new PanelWrapper();
_scan_reason = new b4xcombobox();
_scan_id_lbl = new LabelWrapper();
_scan_img = new B4XViewWrapper();
_rp = new RuntimePermissions();
_scanner1 = new newqrcodereaderviewWrapper();
_zx_pnl = new PanelWrapper();
_scanner_title = new LabelWrapper();
_cs = new CSBuilder();
_movelist = new b4xorderedmap();
_mymoves = new b4xmainpage._gearmove();
_itemlist = new b4xorderedmap();
_myitems = new _gearitem();
_badger1 = new badger();
_bcd_in = new LabelWrapper();
_bcd_out = new LabelWrapper();
_reg_in = new LabelWrapper();
_reg_out = new LabelWrapper();
_tank_in = new LabelWrapper();
_tank_out = new LabelWrapper();
_wetsuit_in = new LabelWrapper();
_wetsuit_out = new LabelWrapper();
_repair_btn = new ButtonWrapper();
_root = new B4XViewWrapper();
_te = new bctextengine();
_settings_pg = new settings2();
_charts_pg = new charts();
_base = new B4XViewWrapper();
// Three placeholder columns, replaced by the _addcolumn results at page creation.
_details_column = new b4xtable._b4xtablecolumn[(int) (3)];
{
int d0 = _details_column.length;
for (int i0 = 0;i0 < d0;i0++) {
_details_column[i0] = new b4xtable._b4xtablecolumn();
}
}
;
_app_ver = new LabelWrapper();
_details_pnl = new PanelWrapper();
_detail_img = new B4XViewWrapper();
_button1 = new ButtonWrapper();
_button2 = new ButtonWrapper();
_button3 = new ButtonWrapper();
_button4 = new ButtonWrapper();
_button5 = new ButtonWrapper();
_button6 = new ButtonWrapper();
_setting_btn = new ButtonWrapper();
return "";
}
/**
 * Stops decoding and hides the camera panel. The mode in _scan_state is left as it was.
 */
public String  _close_scanner() throws Exception{
_scanner1.setScanNow(Common.False);
_zx_pnl.setVisible(Common.False);
return "";
}
/**
 * Treats the server as reachable when one ping to its host writes nothing to stderr. Shell returns
 * once the command ends, so the caller waits for the ping.
 */
public boolean  _connected() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbi = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbe = null;
// One buffer collects stdout and the other stderr; only stderr is checked.
_sbi = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbe = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbi.Initialize();
_sbe.Initialize();
// online when the ping of the server's host writes nothing to stderr
anywheresoftware.b4a.phone.Phone.Shell("ping -c 1 "+new java.net.URL(_strurl).getHost(),(String[])(Common.Null),(java.lang.StringBuilder)(_sbi.getObject()),(java.lang.StringBuilder)(_sbe.getObject()));
if ((_sbe.ToString()).equals("")) { 
if (true) return Common.True;
 }else {
if (true) return Common.False;
 };
return false;
}
/**
 * Returns a wrapper so callers can Wait For complete and receive the boolean result. Callers that
 * ignore the wrapper just start the refresh.
 */
public Common.ResumableSubWrapper  _count_items() throws Exception{
ResumableSub_count_items rsub = new ResumableSub_count_items(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _details_back_click() throws Exception{
_details_pnl.setVisible(Common.False);
return "";
}
public void  _details_tbl_cellclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_details_tbl_CellClicked rsub = new ResumableSub_details_tbl_CellClicked(this,_columnid,_rowid);rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _get_brands() throws Exception{
ResumableSub_get_brands rsub = new ResumableSub_get_brands(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _get_items() throws Exception{
ResumableSub_get_items rsub = new ResumableSub_get_items(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _get_moves() throws Exception{
ResumableSub_get_moves rsub = new ResumableSub_get_moves(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _get_reasons() throws Exception{
ResumableSub_get_reasons rsub = new ResumableSub_get_reasons(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _get_sizes() throws Exception{
ResumableSub_get_sizes rsub = new ResumableSub_get_sizes(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The store keeps the PIN and the user's name between starts.
_kvs._initialize(ba,File.getDirInternal(),"dive_gear.dat");
return this;
}
public void  _repair_btn_click() throws Exception{
ResumableSub_repair_btn_Click rsub = new ResumableSub_repair_btn_Click(this);rsub.resume(ba, null);
}
/**
 * Closes the repair reason panel without booking anything.
 */
public String  _scan_back_click() throws Exception{
_scanner_pnl.setVisible(Common.False);
return "";
}
public void  _scan_manual_click() throws Exception{
ResumableSub_scan_manual_Click rsub = new ResumableSub_scan_manual_Click(this);rsub.resume(ba, null);
}
public void  _scan_ok_click() throws Exception{
ResumableSub_scan_ok_Click rsub = new ResumableSub_scan_ok_Click(this);rsub.resume(ba, null);
}
/**
 * Entry point for both camera results and manual input. Each call runs its own sub, so overlapping
 * scans run side by side.
 */
public void  _scanner1_result_found(String _retval) throws Exception{
ResumableSub_scanner1_result_found rsub = new ResumableSub_scanner1_result_found(this,_retval);rsub.resume(ba, null);
}
public void  _setting_btn_click() throws Exception{
ResumableSub_setting_btn_Click rsub = new ResumableSub_setting_btn_Click(this);rsub.resume(ba, null);
}
public String  _show_details(String _type,String _icon) throws Exception{
// The details of one gear type: its icon, then the IN/OUT/REPAIR table from the server.
_bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmapSample(File.getDirAssets(),_icon,(int) (Common.Max(Common.PerXToCurrent((float) (12),ba),Common.PerXToCurrent((float) (12),ba))),(int) (Common.Max(Common.PerXToCurrent((float) (12),ba),Common.PerXToCurrent((float) (12),ba)))).getObject());
_detail_img.SetBitmap(_bmp.getObject());
_details_pnl.setVisible(Common.True);
_details_pnl.BringToFront();
// Started without waiting, so the panel and icon show while the rows load.
_update_detail(_type);
return "";
}
public void  _update_detail(String _id) throws Exception{
ResumableSub_update_detail rsub = new ResumableSub_update_detail(this,_id);rsub.resume(ba, null);
}
/**
 * Records the sender, then reports SubNotFound for every name, so nothing is dispatched through
 * this method.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// event targets for Wait For
public void _activity_permissionresult(String _permission, boolean _result) throws Exception{
}
public void _b4xpage_permissionresult(String _permission, boolean _result) throws Exception{
}
public void _complete(int _result) throws Exception{
}
/**
 * These empty handlers give WaitFor its event names. The event values arrive in the waiting sub's
 * result array.
 */
public void _jobdone(httpjob _job) throws Exception{
}
}
