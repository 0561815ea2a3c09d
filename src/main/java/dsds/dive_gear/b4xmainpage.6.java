package dsds.dive_gear;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import newqrcodereaderviewwrapper.newqrcodereaderviewWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public RuntimePermissions _rp = null;
	public newqrcodereaderviewWrapper _scanner1 = null;
	public String _strurl = "";
	public bctoast _toast = null;
	public sd_loadingindicator _load1 = null;
	public keyvaluestore _kvs = null;
	public badger _badger1 = null;
	public String _scan_state = "";
	public LabelWrapper _bcd_in = null;
	public LabelWrapper _bcd_out = null;
	public LabelWrapper _reg_in = null;
	public LabelWrapper _reg_out = null;
	public LabelWrapper _tank_in = null;
	public LabelWrapper _tank_out = null;
	public LabelWrapper _wetsuit_in = null;
	public LabelWrapper _wetsuit_out = null;
	public ButtonWrapper _repair_btn = null;
	public PanelWrapper _zx_pnl = null;
	public LabelWrapper _scanner_title = null;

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
// All counts are blanked before the request, so an offline, failed or "NO DATA" result never
// leaves earlier figures on screen.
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
// The stored PIN is cast to int and sent as its decimal text in the "code" field.
_app_pin = (int) (BA.ObjectToNumber(parent._kvs._get("user_pin")));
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
// The connected check failed. All eight labels keep the "-" set at the start.
this.state = 10;
_ret = "";
_ret = _job1l._getstring();
// Any exception thrown after state 1, such as a non-array reply, a row missing "type" or "state",
// or a non-number count, ends here and returns False.
if (true) break;

case 10:
this.state = 121;
// Only the exact reply "NO DATA" skips parsing. Any other text must be a JSON array, or NextArray
// throws and the catch block at 129 takes over.
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 121;
parent._toast._show("ITEMS - NO DATA FOUND");
if (true) break;

case 14:
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_ret);
_item_root = new List();
_item_root = _parser.NextArray();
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
// Each array element must be a JSON object. The parser's java.util.Map is wrapped so Get can read
// "type", "state" and "count".
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group27.Get(index27)));
if (true) break;

case 18:
this.state = 23;
// The type and state checks are separate ifs, not else-ifs, so every row is tested against all
// eight type/state pairs. Matching is case-sensitive: "BCD", "Reg", "Tank", "Wetsuit" and
// "in"/"out".
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD")) && (_colroot.Get((Object)("state"))).equals((Object)("in"))) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
// NumberFormat with 1 minimum integer digit and 0 fraction digits turns a count of 3.0 into "3"
// and 0 into "0". The exact text "0" is what the later checks replace with "-".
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
// Repair rows of every type are summed, whatever their type. The other blocks match only "in" and
// "out", so a repair row never changes a label.
if ((_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 71;
// The sum is cast back to int after each addition, so any fractional count is dropped. For
// example, 2 + 1.5 gives 3.
_tot = (int) (_tot+BA.ObjectToNumber(_colroot.Get((Object)("count"))));
 if (true) break;

case 71:
this.state = 72;
// This block runs once per row, not once after the loop. The badge is reset to the running repair
// total each time, so it ends on the full total. An empty array never sets the badge.
parent._badger1._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(parent._repair_btn.getObject()))),_tot);
 if (true) break;

case 72:
this.state = 77;
// These "0" checks also run per row. Rows seen later can still overwrite a label, so only the
// state after the last row matters. Because of the dashes set up front, a type the server never
// lists shows "-", the same as a zero count.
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
parent._toast._show("[bold]ERROR: [/bold][plain]job1l.GetString[/plain]");
_job1l._release();
 if (true) break;

case 124:
this.state = 127;
// Reached on both download success and download failure, so True means only that the device was
// connected, not that the counts were loaded.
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
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
Common.ReturnFromResumableSub(this, Common.False);
return;

case 130:
this.state = -1;
this.catchState = 0;
if (true) break;

case 132:
this.state = 120;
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
// _result starts True so that, when the camera permission is already granted, the request is
// skipped and the scanner opens directly.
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
// When the user denies the permission, _result is False. The scanner panel is not shown and
// _scan_state keeps its previous value.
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
// _scan_state is set only after this zero-length sleep resumes, so anything handled before that
// resume still sees the previous state.
Common.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
// Marks later scans as check-ins. The matching handler at 622 sets "out".
parent._scan_state = "in";
 if (true) break;

case 7:
this.state = -1;
 if (true) break;

            }
        }
    }
}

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
// Marks later scans as check-outs. It mirrors the SCAN IN handler, which differs only in the title
// and this value.
parent._scan_state = "out";
 if (true) break;

case 7:
this.state = -1;
 if (true) break;

            }
        }
    }
}
}
