package dsds.dive_gear;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _strurl = "";
    public String _prevscan = "";
    public bctoast _toast = null;
    public sd_loadingindicator _load1 = null;
    public String _entry = "";
    public keyvaluestore _kvs = null;
    public String _user_id = "";
    public List _bcd_list = null;
    public List _reg_list = null;
    public List _tank_list = null;
    public List _wetsuit_list = null;
    public B4XViewWrapper.B4XBitmapWrapper _bmp = null;
    public String _scan_state = "";
    public PanelWrapper _scanner_pnl = null;
    public b4xcombobox _scan_reason = null;
    public LabelWrapper _scan_id_lbl = null;
    public B4XViewWrapper _scan_img = null;
    public starter _starter = null;

    // State machine of the resumable sub scanner1_result_found: checks the scanned tag
    // on the server and, depending on scan_state, books it in, out or for repair.
    public static class ResumableSub_scanner1_result_found extends BA.ResumableSub {
        /**
         * _retval is the scanned tag text. The state machine reads and writes the fields of the
         * parent page across every pause.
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

            // Each case sets the next state and breaks back into this loop, so several cases can
            // run in one call until one of them returns.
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
// A manual entry clears the previous scan so that the same tag can be processed again right away.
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
// A repeated tag goes straight to the final state, with no request and no beep.
parent._prevscan = _retval;
 if (true) break;

case 11:
this.state = 12;
parent._prevscan = _retval;
// Later scans count as automatic, so the duplicate check applies to them until entry is set back
// to "manual".
parent._entry = "auto";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(starter.getObject()),"Beep",(Object)(150),(Object)(2000));
if (true) break;

case 12:
this.state = 37;
// From here until state 37, any exception during the check jumps to case 36 instead of leaving the
// sub.
this.catchState = 36;
this.state = 14;
if (true) break;

case 14:
this.state = 15;
this.catchState = 36;
if (true) break;

case 15:
this.state = 34;
// With no connection the check is skipped and _istate and _itype stay empty. In and out then do
// nothing, and repair still opens the panel with no item type matched.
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
// The PIN is read from the key-value store again before each request and sent as "code".
_job1j._download2(parent._strurl+"items-new.php",new String[]{"Action","items_check","qr",_retval,"code",BA.NumberToString(_app_pin)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job1j);
this.state = 151;
return;
case 151:
this.state = 18;
// WaitFor resumes here with the finished job as result[0].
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
// Only this exact reply means the tag is unknown. Any other text is parsed as JSON.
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
// This return ends the whole sub, so no booking is made for an unknown tag.
if (true) return ;
 if (true) break;

case 25:
this.state = 26;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a top-level JSON array. Anything else throws and is handled by case 36.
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
// Each element overwrites _istate and _itype, so the last element wins. An empty array leaves both
// empty.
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
parent._toast._show(("[bold]ERROR: [/bold][plain]job1j.GetString[/plain]"));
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
// After logging, the flow still goes on to the booking step with whatever state and type were read
// before the error.
anywheresoftware.b4a.keywords.Common.LogImpl("81835062","ERROR : Getting item check: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync"));
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
// The same timestamp is sent as both "dt" and "syc" in every request below, so the move record and
// the item update carry one time.
_dt = DateTime.getNow();
 if (true) break;

case 38:
this.state = 149;
// Any scan_state other than in, out or repair skips all booking.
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
// This guards the equals call that follows against a null state.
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
// The count is refreshed and the code pauses 300 ms before the booking is posted.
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
// First request: record the move. The second request updates the item itself.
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
// The server answers with a JSON string, so success is the text OK including its quotes.
if ((_res).equals(("\"OK\""))==false) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] error, try again"));
parent._load1._hide();
// Returning here means the item update is never sent after a rejected move.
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
 // A failed job is only logged, and the flow still goes on to the item update.
 if (true) break;

case 62:
this.state = 65;
if (true) break;

case 64:
this.state = 65;
this.catchState = 0;
// After an exception in the move request, the item update is still attempted.
_job1a._release();
anywheresoftware.b4a.keywords.Common.LogImpl("81835098","MoveIn: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._toast._show(("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()))+"[/plain]"));
 if (true) break;

case 65:
this.state = 80;
this.catchState = 0;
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
// This sets the item's stored state to match the move just recorded.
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
 if (true) break;

case 77:
this.state = 80;
// The count is refreshed whether or not the update succeeded, but not after an early return.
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
if (_istate.equals("repair")) { 
this.state = 135;
}else {
this.state = 137;
}if (true) break;

case 135:
this.state = 148;
parent._toast._show(("[TextSize=20][Alignment=Center][Color=#008000]Item in for REPAIR[/Color][/Alignment][/TextSize]"));
// An item already in repair only gets this notice. After the pause the sub ends without opening
// the panel.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,200);
this.state = 160;
return;
case 160:
this.state = 148;
return;

case 137:
// show the scanner panel so that a repair reason can be picked
this.state = 138;
// The panel stays open for the user to pick a reason. Nothing is sent to the server in this step.
parent._scan_id_lbl.setText(BA.ObjectToCharSequence(_retval));
parent._scanner_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._scan_reason._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._scanner_pnl.BringToFront();
 if (true) break;

case 138:
this.state = 147;
// Type names must match exactly, including case. An unmatched type leaves the previous reason list
// and image in place.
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
// Both arguments of Max are equal, so the image is sampled as a square whose side is 12% of the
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
// The first reason is preselected whichever list was set.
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
// Each element must be a JSON object. Any other element makes the cast throw, which is handled by
// case 36.
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) group29.Get(index29));
}if (true) break;

case 153:
this.state = 152;
index29++;
if (true) break;
    }
                } catch (Exception e) {
                    // With no catch target set, the exception leaves the sub.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    // The exception is stored so that LastException can read it in the handler
                    // case.
                    ba.setLastException(e);
                }
        }
    }
    }
}
