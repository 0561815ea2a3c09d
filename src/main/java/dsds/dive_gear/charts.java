/*
 * Shows per-gear-type rows on a B4XPages page: once the page is created, four tabs are added, and
 * each tab click passes a gear type to _fill_chart. _fill_chart runs a resumable state machine
 * that clears the list and sends the type, a start time and the stored user pin to moves-new.php.
 * It then waits for the job's jobdone event and turns each JSON row into a card built by
 * _createitem. The shared _chart_request counter lets a reply be discarded when a newer tab click
 * has started another request. The back button leaves for the Settings2 page.
 */
package dsds.dive_gear;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class charts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built only once per instance, but the class_globals step below runs on
        // every call and resets all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "dsds.dive_gear.charts");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", dsds.dive_gear.charts.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ButtonWrapper _settings_back = null;
public dsds.dive_gear.astabmenu _astabmenu1 = null;
public b4a.example3.customlistview _chart_clv = null;
public dsds.dive_gear.b4xmainpage _mp = null;
public int _chart_int = 0;
public int _chart_request = 0;
public anywheresoftware.b4a.objects.LabelWrapper _tag_id = null;
public dsds.dive_gear.asnumberprogressbar _usage_bar = null;
public dsds.dive_gear.asnumberprogressbar _repair_bar = null;
public dsds.dive_gear.sd_loadingindicator _load3 = null;
public b4a.example.dateutils _dateutils = null;
public dsds.dive_gear.main _main = null;
public dsds.dive_gear.starter _starter = null;
public dsds.dive_gear.b4xpages _b4xpages = null;
public dsds.dive_gear.b4xcollections _b4xcollections = null;
public dsds.dive_gear.dbutils _dbutils = null;
public dsds.dive_gear.httputils2service _httputils2service = null;
public dsds.dive_gear.xuiviewsutils _xuiviewsutils = null;
public String  _astabmenu1_tabclick(int _selectedindex) throws Exception{
// Indices follow the order of the _addtab calls in _b4xpage_created (0 BCD, 1 Reg, 2 Tank, 3
// Wetsuit); any other index does nothing.
switch (_selectedindex) {
case 0:
_fill_chart("BCD");
 break;
case 1:
_fill_chart("Reg");
 break;
case 2:
_fill_chart("Tank");
 break;
case 3:
_fill_chart("Wetsuit");
 break;
}
;
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("charts",ba);
// The main page supplies the connection check, the key-value store, the base URL and the toast
// used while loading.
_mp = b4xpages._mainpage(ba);
_astabmenu1._addtab(anywheresoftware.b4a.keywords.Common.Colors.Gray,"BCD",(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),"bcd");
_astabmenu1._addtab(anywheresoftware.b4a.keywords.Common.Colors.Gray,"Reg",(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),"reg");
_astabmenu1._addtab(anywheresoftware.b4a.keywords.Common.Colors.Gray,"Tank",(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),"tank");
_astabmenu1._addtab(anywheresoftware.b4a.keywords.Common.Colors.Gray,"Wetsuit",(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),"wetsuit");
// Selects the first tab, index 0, which is the BCD tab.
_astabmenu1._settab((int) (0),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_settings_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_astabmenu1 = new dsds.dive_gear.astabmenu();
_chart_clv = new b4a.example3.customlistview();
_mp = new dsds.dive_gear.b4xmainpage();
_chart_int = 0;
_chart_int = (int) (30);
_chart_request = 0;
_tag_id = new anywheresoftware.b4a.objects.LabelWrapper();
_usage_bar = new dsds.dive_gear.asnumberprogressbar();
_repair_bar = new dsds.dive_gear.asnumberprogressbar();
_load3 = new dsds.dive_gear.sd_loadingindicator();
return "";
}
/**
 * Builds one card panel for a row, with the tag text and the two progress bars set from the row's
 * quantities.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createitem(String _tag,int _use_qty,int _rep_qty) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _result = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
// The card spans the full width (100%) and takes 5% of the screen height, placed at 0,0 with no
// animation.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_pnl.LoadLayout("chart_card",ba);
// The label and bars are shared class fields rather than locals, so each card is filled straight
// after its LoadLayout and before the next card is made.
_tag_id.setText(BA.ObjectToCharSequence(_tag));
_usage_bar._settextfont(_xui.CreateDefaultBoldFont((float) (15)));
_repair_bar._settextfont(_xui.CreateDefaultBoldFont((float) (15)));
// A zero quantity skips the increment, so that bar keeps its starting value.
if (_use_qty!=0) { 
_usage_bar._incrementprogressby(_use_qty);
 };
if (_rep_qty!=0) { 
_repair_bar._incrementprogressby(_rep_qty);
 };
_result = new anywheresoftware.b4a.objects.PanelWrapper();
// The B4XView panel is rewrapped as a PanelWrapper around the same ViewGroup for the return type.
_result = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_result, (android.view.ViewGroup)(_pnl.getObject()));
return _result;
}
public void  _fill_chart(String _id) throws Exception{
// Passing a null result starts the machine at state 0. Control returns here at the first WaitFor,
// while the download runs.
ResumableSub_fill_chart rsub = new ResumableSub_fill_chart(this,_id);
rsub.resume(ba, null);
}
// State machine that loads the chart rows for one gear type and waits for the HTTP job.
public static class ResumableSub_fill_chart extends BA.ResumableSub {
public ResumableSub_fill_chart(dsds.dive_gear.charts parent,String _id) {
this.parent = parent;
this._id = _id;
}
/**
 * Values that must survive the wait for the HTTP reply are kept as fields, because resume is
 * re-entered from the top on each step.
 */
dsds.dive_gear.charts parent;
String _id;
long _tmp_time = 0L;
dsds.dive_gear.httpjob _job3a = null;
int _app_pin = 0;
String _ret = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList _items;
int _itemindex;
int _itemcount;
int _myrequest = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The list is cleared before any request, so a failed or offline load leaves it empty rather than
// showing another type's rows.
parent._chart_clv._clear();
// Each request takes the next number, so a reply to an earlier tab can be told apart.
parent._chart_request = (int) (parent._chart_request+1);
_myrequest = parent._chart_request;
_tmp_time = 0L;
// 30 days back
_tmp_time = (long) (parent.__c.DateTime.getNow()-2592000000L);
if (true) break;

case 1:
//try
this.state = 26;
// From here until state 26, an exception jumps to state 25 instead of propagating.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
//if
this.state = 23;
// When not connected, the machine skips to state 23 and ends without a request or message.
if (parent._mp._connected()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._load3._show();
parent._load3._bringtofront();
_job3a = new dsds.dive_gear.httpjob();
_app_pin = 0;
// The stored user_pin is converted to an int and sent as the "code" parameter.
_app_pin = (int)(BA.ObjectToNumber(parent._mp._kvs._get("user_pin")));
_job3a._initialize(ba,"",parent);
// Sends Action=moves_chart, ty=gear type, dt=cutoff time in milliseconds and code=pin.
_job3a._download2(parent._mp._strurl+"moves-new.php",new String[]{"Action","moves_chart","ty",_id,"dt",BA.NumberToString(_tmp_time),"code",BA.NumberToString(_app_pin)});
// Execution leaves resume here and re-enters at state 27 when jobdone fires for this job, with the
// job in result[0].
parent.__c.WaitFor("jobdone", ba, this, _job3a);
this.state = 27;
return;
case 27:
this.state = 7;
_job3a = (dsds.dive_gear.httpjob) result[0];
;
// A reply that arrives after another tab was clicked is dropped; the later request fills the list.
if (_myrequest!=parent._chart_request) { 
_job3a._release();
return;
};
if (true) break;

case 7:
//if
this.state = 22;
if (_job3a._success) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
_ret = "";
_ret = _job3a._getstring();
if (true) break;

case 10:
//if
this.state = 19;
// A literal "NO DATA" body is treated as an empty result and only shows a toast; the job is still
// released at state 18.
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 18;
parent._mp._toast._show("MOVES - NO DATA FOUND");
 if (true) break;

case 14:
this.state = 15;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
// The body must be a JSON array whose elements are objects; any other shape throws and lands in
// state 25.
_item_root = _parser.NextArray();
 if (true) break;

case 15:
//for
this.state = 18;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this._items = _item_root;
this._itemindex = 0;
this._itemcount = this._items.getSize();
this.state = 28;
if (true) break;

case 28:
//for
this.state = 18;
// States 28, 17 and 29 form an index loop over the array; when the index reaches the count,
// control goes to state 18.
if (this._itemindex < this._itemcount) {
this.state = 17;
_colroot = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this._items.Get(this._itemindex))));
}
if (true) break;

case 29:
this.state = 28;
this._itemindex++;
if (true) break;

case 17:
this.state = 29;
// Each object needs qr_code, qty_use and qty_rep; the quantities are converted to int and passed
// to _createitem, and the card is added with value 0.
parent._chart_clv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(parent._createitem(BA.ObjectToString(_colroot.Get((Object)("qr_code"))),(int)(BA.ObjectToNumber(_colroot.Get((Object)("qty_use")))),(int)(BA.ObjectToNumber(_colroot.Get((Object)("qty_rep")))))).getObject())),(int) (0));
if (true) break;

case 18:
this.state = 19;
// On success the job is released only after all rows have been added.
_job3a._release();
if (true) break;

case 19:
this.state = 22;
parent._load3._hide();
 if (true) break;

// A failed job hides the loader, logs the error text, shows it in a toast and releases the job.
case 21:
this.state = 22;
parent._load3._hide();
parent.__c.LogImpl("84325411","ERROR"+_job3a._getstring(),0);
parent._mp._toast._show("[bold]ERROR: [/bold][plain]"+_job3a._getstring()+"[/plain]");
_job3a._release();
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

// Catch handler: clears catchState so a second exception here propagates, then logs the message
// from LastException in red, hides the loader and releases the job.
case 25:
this.state = 26;
this.catchState = 0;
parent.__c.LogImpl("84325417","ERROR : Getting item count: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._load3._hide();
_job3a._release();
parent._mp._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

// Final state; setting -1 makes the next loop pass return.
case 26:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // With no active try block the exception propagates; otherwise it is stored for
            // LastException and the machine jumps to the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here by name; any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public Object _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public String  _settings_back_click() throws Exception{
// Opens the Settings2 page and removes the earlier pages from the stack.
dsds.dive_gear.b4xpages._showpageandremovepreviouspages(ba,"Settings2");
return "";
}
/**
 * Has an empty body; the replies are consumed by the WaitFor in the fill_chart state machine.
 */
public void  _jobdone(dsds.dive_gear.httpjob _j) throws Exception{
}
}
