/*
 * Runs a settings page for managing tagged gear. It loads its layout and fills pick lists from the
 * main page. A QR scanner's result is routed by _admin_state, which the add, delete, edit and
 * return buttons set, to a server lookup. That lookup opens either the add/edit form panel or the
 * confirm panel. The OK handlers on those panels then send requests through httpjob to
 * items-new.php and moves-new.php, each carrying the stored user pin. A repairs table is loaded
 * from the server, and long-clicking a row returns that item to inventory.
 */
package dsds.dive_gear;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

public class settings2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to reflected methods. The field is static, so the first instance to
     * initialize loads it from the class and every later instance reuses that same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so calling _initialize again keeps the
        // existing context. The globals step below still runs on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "dsds.dive_gear.settings2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Either branch ends in _class_globals, which replaces every field with a fresh object. In
        // shell mode it is invoked by reflection; otherwise it is raised as the class_globals
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", dsds.dive_gear.settings2.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Gives access to the keyword set used throughout: True, False, Null, Sleep, WaitFor, LogImpl,
  * DateTime, File and the percentage size helpers.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public dsds.dive_gear.bctoast _toast = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public newqrcodereaderviewwrapper.newqrcodereaderviewWrapper _scanner2 = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
public anywheresoftware.b4a.audio.AudioStreamer _streamer = null;
/**
 * Holds the torch state toggled by _scanner_tor2_click. Every path that closes the scanner sets it
 * back to false.
 */
public boolean _torchon2 = false;
public anywheresoftware.b4a.phone.Phone _my_phone = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scanner_tor2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _scan3_serial = null;
/**
 * Holds one of "add", "del", "edit" or "return", set by the matching button after camera
 * permission. It stays empty until a button has been used, and then none of the scan branches
 * match. _scanner2_result_found, the scan2 OK handler and the scan3 OK handler all branch on this
 * value.
 */
public String _admin_state = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
/**
 * Each pick list below gets a placeholder at index 0. The validation code reads selected index 0
 * as "nothing chosen".
 */
public anywheresoftware.b4a.objects.collections.List _bcd_size = null;
public anywheresoftware.b4a.objects.collections.List _wetsuit_size = null;
public anywheresoftware.b4a.objects.collections.List _brand_list = null;
/**
 * Holds the main page, fetched in _b4xpage_created. It supplies the server base URL _strurl, the
 * key-value store holding user_pin, the text engine, the user id, the source lists, and the shared
 * _entry and _prevscan scan state.
 */
public dsds.dive_gear.b4xmainpage _mp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public dsds.dive_gear.b4xdialog _dialog = null;
public dsds.dive_gear.b4xinputtemplate _input = null;
public dsds.dive_gear.b4xtable _repairs_tbl = null;
/**
 * Holds five column slots created in _class_globals. _make_table2 overwrites slots 0 to 3 with the
 * columns it adds, so slot order matches the row arrays built in update_repairs.
 */
public dsds.dive_gear.b4xtable._b4xtablecolumn[] _repairs_column = null;
public anywheresoftware.b4a.objects.CSBuilder _cs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _settings_back = null;
public anywheresoftware.b4a.objects.PanelWrapper _settings_pnl = null;
public dsds.dive_gear.bbcodeview _settings_lbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _item_add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _item_del = null;
public anywheresoftware.b4a.objects.ButtonWrapper _item_return = null;
/**
 * Holds the reason placeholder followed by a copy of the main page's reasons. It is shown by
 * _scan_reason2, whose index 0 triggers a warning toast.
 */
public anywheresoftware.b4a.objects.collections.List _reason_list = null;
public anywheresoftware.b4a.objects.PanelWrapper _scanner2_pnl = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _scan_img2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _scan_id_lbl2 = null;
public dsds.dive_gear.b4xcombobox _scan_reason2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _scanner3_pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _scan_id_lbl3 = null;
public dsds.dive_gear.ascheckbox _scan_cb1 = null;
public dsds.dive_gear.ascheckbox _scan_cb2 = null;
public dsds.dive_gear.ascheckbox _scan_cb3 = null;
public dsds.dive_gear.ascheckbox _scan_cb4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scan3_ok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scan3_back = null;
public dsds.dive_gear.b4xcombobox _scan3_size = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scan2_ok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scan2_back = null;
public dsds.dive_gear.b4xcombobox _scan3_brand = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _item_chart = null;
public dsds.dive_gear.bbcodeview _setting_lbl2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _zx_pnl2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scan_manual2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scan_close3 = null;
public dsds.dive_gear.bbcodeview _setting_lbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _settings_scan_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _all_in = null;
public anywheresoftware.b4a.objects.ButtonWrapper _repairs_view = null;
public anywheresoftware.b4a.objects.PanelWrapper _repairs_list = null;
public anywheresoftware.b4a.objects.ButtonWrapper _repairs_back = null;
public dsds.dive_gear.sd_loadingindicator _load2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _item_edit = null;
public b4a.example.dateutils _dateutils = null;
public dsds.dive_gear.main _main = null;
public dsds.dive_gear.starter _starter = null;
public dsds.dive_gear.b4xpages _b4xpages = null;
public dsds.dive_gear.b4xcollections _b4xcollections = null;
public dsds.dive_gear.dbutils _dbutils = null;
public dsds.dive_gear.httputils2service _httputils2service = null;
public dsds.dive_gear.xuiviewsutils _xuiviewsutils = null;

/**
 * The click returns as soon as the confirmation box is shown. The rest runs later inside the
 * resumable object.
 */
public void  _all_in_click() throws Exception{
ResumableSub_all_in_Click rsub = new ResumableSub_all_in_Click(this);rsub.resume(ba, null);
}
/**
 * Runs one handler as a state machine, like every ResumableSub here. state names the next step. A
 * WaitFor registers this object and the case returns; the runtime then calls resume again with the
 * event arguments in result, landing on the state set just before the return. catchState names the
 * step an exception jumps to, and 0 means the exception is rethrown.
 */
public static class ResumableSub_all_in_Click extends BA.ResumableSub {
public ResumableSub_all_in_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
int _resp = 0;
dsds.dive_gear.httpjob _job2f = null;
int _app_pin = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sets a flag on the shared dialog object. It is not reset here, so it stays on for every later
// _dialog._show on this page.
parent._dialog._blurbackground = parent.__c.True;
// Using the message box object as the WaitFor sender means only this box's msgbox_result event
// resumes the sub. The response arrives as result[0].
parent.__c.WaitFor("msgbox_result", ba, this, (Object)(parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Move ALL items into shop?"),BA.ObjectToCharSequence("C O N F I R M"),"OK","CANCEL","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null))));
this.state = 17;
return;
case 17:
this.state = 1;
_resp = (int) result[0];
if (true) break;

case 1:
this.state = 16;
// Only OK goes on to the request. CANCEL or any other response leaves state 16 in place, and the
// sub ends without contacting the server.
if (_resp==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// From here on, an exception thrown while building or sending the request is caught by the loop
// below and resumes at state 14.
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
parent._load2._show();
parent._load2._bringtofront();
_job2f = new dsds.dive_gear.httpjob();
// The stored pin is converted to a number and sent as its decimal string in the code field. Every
// request in this class handles the pin this way.
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2f._initialize(ba,"",parent);
// The array holds alternating names and values. This call sends Action=item_allin plus the pin,
// with no tag, so the server side decides which items are affected.
_job2f._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_allin","code",BA.NumberToString(_app_pin)});
// Waits for this particular job's jobdone. The finished job comes back as result[0] and replaces
// the local reference.
parent.__c.WaitFor("jobdone", ba, this, _job2f);
this.state = 18;
return;
case 18:
this.state = 7;
_job2f = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 7:
this.state = 12;
// The loading indicator is hidden on both success and failure of the request.
if (_job2f._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// On success the reply is only logged. No toast is shown and no table or count is refreshed.
parent.__c.LogImpl("86029326","RETURNED, "+_job2f._getstring(),0);
_job2f._release();
parent._load2._hide();
 if (true) break;

case 11:
this.state = 12;
parent._load2._hide();
parent.__c.LogImpl("86029331","ERROR"+_job2f._getstring(),0);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
_job2f._release();
// Reaches here only through the catch block. LastException holds the error stored by
// setLastException in that block.
parent.__c.LogImpl("86029335","MoveInAll: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveInAll):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
 if (true) break;

case 16:
this.state = -1;
 if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 no step handles the error, so it propagates out of resume.
            // Otherwise the error is recorded and the loop continues at the handler state.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Runs once when the page is created. Its steps depend on order: the layout must load before any
 * view field is used, and _mp must be fetched before its text engine and lists are read.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// Loading the layout binds the view fields declared above to the designer views. The toast,
// labels, combo boxes and panels used below are all bound here.
_root.LoadLayout("settings2",ba);
_toast._initialize(ba,_root);
_mp = dsds.dive_gear.b4xpages._mainpage(ba);
_base = _root1;
// Attaching the dialog to the page root makes every confirmation and input dialog on this page
// cover the whole page.
_dialog._initialize(ba,_base);
_dialog._title = "Gear Inventory";
// The three BBCode views share the main page's text engine. It has to be set before _settext,
// which renders the markup.
_settings_lbl._settextengine(_mp._te);
_setting_lbl2._settextengine(_mp._te);
_setting_lbl3._settextengine(_mp._te);
_settings_lbl._settext("[Alignment=Left][TextSize=25][Color=#39DB27][MaterialIcons=0xE147/][/color][/TextSize][/Alignment] to [b]ADD NEW[/b] QR Code to system"+"\n"+"[Alignment=Left][TextSize=25][Color=#ff0000][MaterialIcons=0xE909/][/color][/TextSize][/Alignment] to [b]DELETE[/b] a QR Code to system"+"\n"+"[Alignment=Left][TextSize=25][Color=#0099FF][MaterialIcons=0xE8A0/][/color][/TextSize][/Alignment] to [b]VIEW[/b] all current repairs"+"\n"+"[Alignment=Left][TextSize=25][Color=#878787][MaterialIcons=0xE3C9/][/color][/TextSize][/Alignment] to [b]EDIT[/b] item"+"\n"+"[Alignment=Left][TextSize=25][Color=#0099FF][MaterialIcons=0xE863/][/color][/TextSize][/Alignment] to [b]RETURN[/b] repaired item to inventory");
_setting_lbl2._settext("[Alignment=Left][TextSize=30][Color=#F900FF][MaterialIcons=0xE24B/][/color][/TextSize][/Alignment]  to view usage charts");
_setting_lbl3._settext("[Alignment=Left][TextSize=30][Color=#008000][MaterialIcons=0xE877/][/color][/TextSize][/Alignment]  to check IN all OUT items");
// The stream is opened at 40000 samples per second, mono and 16 bits, which is the format _beep
// writes. StartPlaying must run before any _beep call writes samples.
_streamer.Initialize(ba,"streamer",(int) (40000),__c.True,(int) (16),(int) (3));
_streamer.StartPlaying();
// Binds the JavaObject to the current context.
_nativeme.InitializeContext(ba);
_reason_list.Initialize();
_reason_list.AddAll(__c.ArrayToList(new String[]{"SELECT REASON"}));
{
// Copies the main page's reasons after the placeholder. The loop limit is size minus one, so an
// empty source gives a limit of -1 and leaves only "SELECT REASON".
final int limit18 = (int) (_mp._reason_list.getSize()-1);
for (int _i = 0; _i <= limit18; _i++) {
_reason_list.Add(_mp._reason_list.Get(_i));
 }
};
_scan_reason2._setitems(_reason_list);
_bcd_size.Initialize();
_wetsuit_size.Initialize();
_bcd_size.AddAll(__c.ArrayToList(new String[]{"SELECT SIZE"}));
_wetsuit_size.AddAll(__c.ArrayToList(new String[]{"SELECT SIZE"}));
{
final int limit26 = (int) (_mp._size_list.getSize()-1);
for (int _i = 0; _i <= limit26; _i++) {
// Each entry is turned into a string before it is added. The edit flow can then look up the
// server's size and brand strings with _indexof on these combo boxes.
_bcd_size.Add(""+BA.ObjectToString(_mp._size_list.Get(_i)));
 }
};
// The size combo box is filled from _bcd_size, meaning the placeholder plus every main page size.
_scan3_size._setitems(_bcd_size);
_brand_list.Initialize();
_brand_list.AddAll(__c.ArrayToList(new String[]{"SELECT BRAND"}));
{
final int limit31 = (int) (_mp._brand_list.getSize()-1);
for (int _i = 0; _i <= limit31; _i++) {
_brand_list.Add(""+BA.ObjectToString(_mp._brand_list.Get(_i)));
 }
};
_scan3_brand._setitems(_brand_list);
// Builds the table columns once the page exists. _b4xpage_resize calls this again.
_make_table2();
return "";
}
/**
 * Rebuilds the table so the percentage-based column widths are recomputed for the new page size.
 */
public String  _b4xpage_resize(int _width,int _height) throws Exception{
_make_table2();
return "";
}
/**
 * Builds a sine tone at 40000 samples per second and writes it to _streamer as one block. For
 * example, 150 ms at 2000 Hz gives 6000 samples, a 12000-byte buffer, and 20 samples per wave
 * cycle.
 */
public String  _beep(double _durationms,int _frequency) throws Exception{
int _samplerate = 0;
int _samplecount = 0;
byte[] _buffer = null;
int _fading = 0;
short _amplitude = 0;
short _sound = 0;
int _i2 = 0;
_samplerate = (int) (40000);
_samplecount = (int) (_durationms*_samplerate/(double)1000);
_buffer = new byte[(int) (_samplecount*2)];
// the last 5% of the samples fade out
_fading = (int) (_samplecount/(double)100*95);
_amplitude = (short) (32767);
{
final int limit10 = (int) (_samplecount-1);
for (int _i = 0; _i <= limit10; _i++) {
// The amplitude is multiplied by 0.95 on each damped sample, and the short cast drops the fraction
// each time. From 32767 it falls to 0 within about 200 samples, so the rest of the tail is silent.
if (_i>_fading) { 
_amplitude = (short) (_amplitude*0.95);};
// The divisor is samples per cycle. At 40000 samples per second and 2000 Hz it is 20, so the sine
// completes one turn every 20 samples.
_sound = (short) (_amplitude*__c.Sin(2*__c.cPI*_i/(_samplerate/(double)_frequency)));
// 16 bit little-endian PCM sample
_i2 = (int) (_i*2);
_buffer[_i2] = (byte) (__c.Bit.And(_sound,(int) (0xff)));
// Masking with 0xff00 and shifting right by 8 extracts bits 8 to 15 of the sample. This also works
// for negative samples, because the masked value is already limited to those bits.
_buffer[(int) (_i2+1)] = (byte) (__c.Bit.UnsignedShiftRight(__c.Bit.And(_sound,(int) (0xff00)),(int) (8)));
 }
};
// The whole tone, two bytes per sample, is written in one call.
_streamer.Write(_buffer);
return "";
}
/**
 * Replaces every field with a new, empty wrapper or helper. Any earlier content is discarded, and
 * view fields get real views later when the layout loads.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_toast = new dsds.dive_gear.bctoast();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_scanner2 = new newqrcodereaderviewwrapper.newqrcodereaderviewWrapper();
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_streamer = new anywheresoftware.b4a.audio.AudioStreamer();
_torchon2 = false;
_my_phone = new anywheresoftware.b4a.phone.Phone();
_scanner_tor2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_scan3_serial = new anywheresoftware.b4a.objects.EditTextWrapper();
_admin_state = "";
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bcd_size = new anywheresoftware.b4a.objects.collections.List();
_wetsuit_size = new anywheresoftware.b4a.objects.collections.List();
_brand_list = new anywheresoftware.b4a.objects.collections.List();
_mp = new dsds.dive_gear.b4xmainpage();
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_dialog = new dsds.dive_gear.b4xdialog();
_input = new dsds.dive_gear.b4xinputtemplate();
_repairs_tbl = new dsds.dive_gear.b4xtable();
// Allocates five column holders so that every slot is non-null before _make_table2 assigns the
// first four.
_repairs_column = new dsds.dive_gear.b4xtable._b4xtablecolumn[(int) (5)];
{
int d0 = _repairs_column.length;
for (int i0 = 0;i0 < d0;i0++) {
_repairs_column[i0] = new dsds.dive_gear.b4xtable._b4xtablecolumn();
}
}
;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_settings_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_settings_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_settings_lbl = new dsds.dive_gear.bbcodeview();
_item_add = new anywheresoftware.b4a.objects.ButtonWrapper();
_item_del = new anywheresoftware.b4a.objects.ButtonWrapper();
_item_return = new anywheresoftware.b4a.objects.ButtonWrapper();
_reason_list = new anywheresoftware.b4a.objects.collections.List();
_scanner2_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_scan_img2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_scan_id_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_scan_reason2 = new dsds.dive_gear.b4xcombobox();
_scanner3_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_scan_id_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_scan_cb1 = new dsds.dive_gear.ascheckbox();
_scan_cb2 = new dsds.dive_gear.ascheckbox();
_scan_cb3 = new dsds.dive_gear.ascheckbox();
_scan_cb4 = new dsds.dive_gear.ascheckbox();
_scan3_ok = new anywheresoftware.b4a.objects.ButtonWrapper();
_scan3_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_scan3_size = new dsds.dive_gear.b4xcombobox();
_scan2_ok = new anywheresoftware.b4a.objects.ButtonWrapper();
_scan2_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_scan3_brand = new dsds.dive_gear.b4xcombobox();
_label13 = new anywheresoftware.b4a.objects.LabelWrapper();
_item_chart = new anywheresoftware.b4a.objects.ButtonWrapper();
_setting_lbl2 = new dsds.dive_gear.bbcodeview();
_zx_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_scan_manual2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_scan_close3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_setting_lbl3 = new dsds.dive_gear.bbcodeview();
_settings_scan_title = new anywheresoftware.b4a.objects.LabelWrapper();
_all_in = new anywheresoftware.b4a.objects.ButtonWrapper();
_repairs_view = new anywheresoftware.b4a.objects.ButtonWrapper();
_repairs_list = new anywheresoftware.b4a.objects.PanelWrapper();
_repairs_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_load2 = new dsds.dive_gear.sd_loadingindicator();
_item_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Resets the add/edit form: all four type boxes unchecked, and both pick lists back on their
 * placeholder at index 0.
 */
public String  _clear_add_item() throws Exception{
_scan_cb1._setchecked(__c.False);
_scan_cb2._setchecked(__c.False);
_scan_cb3._setchecked(__c.False);
_scan_cb4._setchecked(__c.False);
_scan3_size._setselectedindex((int) (0));
_scan3_brand._setselectedindex((int) (0));
return "";
}
/**
 * Rebuilds the empty table structure. update_repairs calls this before loading fresh rows.
 */
public String  _clear_repairs() throws Exception{
_make_table2();
return "";
}
/**
 * Stops decoding and hides the scanner panel. It does not touch _torchon2, so the callers clear
 * that flag themselves.
 */
public String  _close_scanner() throws Exception{
_scanner2.setScanNow(__c.False);
_zx_pnl2.setVisible(__c.False);
return "";
}
/**
 * Runs a single synchronous ping to the host part of the server URL, blocking the caller until
 * ping ends. An invalid _strurl makes the URL constructor throw, which reaches the caller's catch
 * step.
 */
public boolean  _connected() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbi = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbe = null;
_sbi = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbe = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbi.Initialize();
_sbe.Initialize();
// online when the ping of the server's host writes nothing to stderr
Phone.Shell("ping -c 1 "+new java.net.URL(_mp._strurl).getHost(),(String[])(__c.Null),(java.lang.StringBuilder)(_sbi.getObject()),(java.lang.StringBuilder)(_sbe.getObject()));
// The result depends only on whether stderr stayed empty. Anything ping writes to stdout is
// collected in _sbi but not examined.
if ((_sbe.ToString()).equals("")) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Forwards the lookup to the combo box. The edit flow passes the result straight to
 * _setselectedindex.
 */
public int  _indexof(String _itm,dsds.dive_gear.b4xcombobox _cb) throws Exception{
return _cb._indexof(_itm);
}
/**
 * The runtime calls this after construction. It returns the instance itself.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * The camera permission check and scanner start continue asynchronously after this call returns.
 */
public void  _item_add_click() throws Exception{
ResumableSub_item_add_Click rsub = new ResumableSub_item_add_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_item_add_Click extends BA.ResumableSub {
public ResumableSub_item_add_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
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
// Starts as true so that, when permission is already held, the flow goes straight to opening the
// scanner without asking.
_result = parent.__c.True;
if (true) break;

case 1:
this.state = 4;
// Only a missing camera permission leads to the request. When the user denies it, _result becomes
// false, the scanner stays closed, and _admin_state keeps its old value.
if (parent.__c.Not(parent._rp.Check(parent._rp.PERMISSION_CAMERA))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_CAMERA);
// The permission result event carries the permission name and the granted flag, in that order.
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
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
parent._scanner2.setQRDecodingEnabled(parent.__c.True);
// The scanner is set to refocus every 500 ms while it runs.
parent._scanner2.setAutofocusInterval((long) (500));
parent._scanner2.setScanNow(parent.__c.True);
parent._scanner2.setVisible(parent.__c.True);
parent._scanner2.setResultPointColor(parent.__c.Colors.Red);
parent._zx_pnl2.setVisible(parent.__c.True);
// let the panels refresh
parent.__c.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
// The mode is set only after the scanner is visible and the pause has passed.
// _scanner2_result_found reads it to choose the add path.
parent._admin_state = "add";
 if (true) break;

case 7:
this.state = -1;
if (true) break;

            }
    }
}
}
/**
 * Switches to the page registered as "charts". This page stays in place.
 */
public String  _item_chart_click() throws Exception{
dsds.dive_gear.b4xpages._showpage(ba,"charts");
return "";
}
/**
 * Follows the same permission and scanner steps as the add button, but ends by setting
 * _admin_state to "del".
 */
public void  _item_del_click() throws Exception{
ResumableSub_item_del_Click rsub = new ResumableSub_item_del_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_item_del_Click extends BA.ResumableSub {
public ResumableSub_item_del_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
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
_result = parent.__c.True;
if (true) break;

case 1:
this.state = 4;
if (parent.__c.Not(parent._rp.Check(parent._rp.PERMISSION_CAMERA))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_CAMERA);
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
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
parent._scanner2.setQRDecodingEnabled(parent.__c.True);
parent._scanner2.setAutofocusInterval((long) (500));
parent._scanner2.setScanNow(parent.__c.True);
parent._scanner2.setVisible(parent.__c.True);
parent._scanner2.setResultPointColor(parent.__c.Colors.Red);
parent._zx_pnl2.setVisible(parent.__c.True);
// let the panels refresh
parent.__c.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
parent._admin_state = "del";
 if (true) break;

case 7:
this.state = -1;
if (true) break;

            }
    }
}
}
/**
 * Follows the same permission and scanner steps as the add button, but ends by setting
 * _admin_state to "edit".
 */
public void  _item_edit_click() throws Exception{
ResumableSub_item_edit_Click rsub = new ResumableSub_item_edit_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_item_edit_Click extends BA.ResumableSub {
public ResumableSub_item_edit_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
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
_result = parent.__c.True;
if (true) break;

case 1:
this.state = 4;
if (parent.__c.Not(parent._rp.Check(parent._rp.PERMISSION_CAMERA))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_CAMERA);
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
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
parent._scanner2.setQRDecodingEnabled(parent.__c.True);
parent._scanner2.setAutofocusInterval((long) (500));
parent._scanner2.setScanNow(parent.__c.True);
parent._scanner2.setVisible(parent.__c.True);
parent._scanner2.setResultPointColor(parent.__c.Colors.Red);
parent._zx_pnl2.setVisible(parent.__c.True);
// let the panels refresh
parent.__c.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
parent._admin_state = "edit";
 if (true) break;

case 7:
this.state = -1;
if (true) break;

            }
    }
}
}
/**
 * Follows the same permission and scanner steps as the add button, but hides the reason picker
 * first and ends by setting _admin_state to "return".
 */
public void  _item_return_click() throws Exception{
ResumableSub_item_return_Click rsub = new ResumableSub_item_return_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_item_return_Click extends BA.ResumableSub {
public ResumableSub_item_return_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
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
_result = parent.__c.True;
// The reason combo box is hidden before any permission wait, so it is already hidden by the time
// the confirm panel appears for a returned item.
parent._scan_reason2._mbase.setVisible(parent.__c.False);
if (true) break;

case 1:
this.state = 4;
if (parent.__c.Not(parent._rp.Check(parent._rp.PERMISSION_CAMERA))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_CAMERA);
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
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
parent._scanner2.setQRDecodingEnabled(parent.__c.True);
parent._scanner2.setAutofocusInterval((long) (500));
parent._scanner2.setScanNow(parent.__c.True);
parent._scanner2.setVisible(parent.__c.True);
parent._scanner2.setResultPointColor(parent.__c.Colors.Red);
parent._zx_pnl2.setVisible(parent.__c.True);
// let the panels refresh
parent.__c.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 7;
parent._admin_state = "return";
 if (true) break;

case 7:
this.state = -1;
if (true) break;

            }
    }
}
}
/**
 * Defines the four visible columns in the same order as the row arrays built in update_repairs:
 * tag, type, note and who.
 */
public String  _make_table2() throws Exception{
_repairs_tbl._clear();
// Caps each table page at 13 rows.
_repairs_tbl._maximumrowsperpage = (int) (13);
_repairs_column[(int) (0)] = _repairs_tbl._addcolumn("TAG",_repairs_tbl._column_type_text);
_repairs_column[(int) (1)] = _repairs_tbl._addcolumn("TYPE",_repairs_tbl._column_type_text);
_repairs_column[(int) (2)] = _repairs_tbl._addcolumn("ISSUE",_repairs_tbl._column_type_text);
_repairs_column[(int) (3)] = _repairs_tbl._addcolumn("WHO",_repairs_tbl._column_type_text);
// Widths are computed from the current screen width when this runs. The four shares add up to 17 +
// 20 + 62 + 26 = 125 percent of that width.
_repairs_column[(int) (0)].Width = __c.PerXToCurrent((float) (17),ba);
_repairs_column[(int) (1)].Width = __c.PerXToCurrent((float) (20),ba);
_repairs_column[(int) (2)].Width = __c.PerXToCurrent((float) (62),ba);
_repairs_column[(int) (3)].Width = __c.PerXToCurrent((float) (26),ba);
return "";
}
/**
 * Hides the repairs panel only. The table data stays loaded until the next update_repairs.
 */
public String  _repairs_back_click() throws Exception{
_repairs_list.setVisible(__c.False);
return "";
}
/**
 * A long-click on any cell of a row starts the return flow for that row. The column name is passed
 * along but not used.
 */
public void  _repairs_tbl_celllongclicked(String _columnname,long _rowid) throws Exception{
ResumableSub_repairs_tbl_CellLongClicked rsub = new ResumableSub_repairs_tbl_CellLongClicked(this,_columnname,_rowid);rsub.resume(ba, null);
}
public static class ResumableSub_repairs_tbl_CellLongClicked extends BA.ResumableSub {
public ResumableSub_repairs_tbl_CellLongClicked(dsds.dive_gear.settings2 parent,String _columnname,long _rowid) {
this.parent = parent;
this._columnname = _columnname;
this._rowid = _rowid;
}
dsds.dive_gear.settings2 parent;
String _columnname;
long _rowid;
anywheresoftware.b4a.objects.collections.Map _rowdata = null;
String _cell_tag = "";
String _cell_item = "";
Object _dlg = null;
anywheresoftware.b4a.objects.B4XViewWrapper _content = null;
int _result = 0;
long _dt = 0L;
dsds.dive_gear.httpjob _job2g = null;
int _app_pin = 0;
dsds.dive_gear.httpjob _job2h = null;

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
// Looks up the row by its id. The keys TAG and TYPE match the column titles given in _make_table2.
_rowdata = parent._repairs_tbl._getrow(_rowid);
_cell_tag = BA.ObjectToString(_rowdata.Get((Object)("TAG")));
_cell_item = BA.ObjectToString(_rowdata.Get((Object)("TYPE")));
// Builds a styled message: CONFIRM in red and centered, then white text that names the item as
// type-tag.
parent._cs.Initialize().Color(parent._xui.Color_Red).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("CONFIRM")).Pop().Color(parent._xui.Color_White).Append(BA.ObjectToCharSequence("\n")).Append(parent.__c.CRLF).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Return ")).Append(BA.ObjectToCharSequence(_cell_item+"-"+_cell_tag)).Pop().Append(BA.ObjectToCharSequence(" back to inventory?")).PopAll();
_dlg = parent._dialog._show((Object)(parent._cs.getObject()),"OK","CANCEL","");
_content = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Takes the last child view added to the dialog's base, which is the content just shown, and
// centers the text of its first child. This relies on the dialog adding that content last.
_content = parent._dialog._base.GetView((int) (parent._dialog._base.getNumberOfViews()-1));
_content.GetView((int) (0)).SetTextAlignment("CENTER","CENTER");
// Waits for this dialog's complete event. The response code arrives as result[0].
parent.__c.WaitFor("complete", ba, this, _dlg);
this.state = 28;
return;
case 28:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
this.state = 27;
// Any response other than OK skips both requests, though the table is still reloaded at the end.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dt = 0L;
// One timestamp in milliseconds is used for both the dt and syc fields, and again in the item
// update below.
_dt = parent.__c.DateTime.getNow();
if (true) break;

case 4:
this.state = 15;
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
parent._load2._show();
parent._load2._bringtofront();
_job2g = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2g._initialize(ba,"",parent);
// Records a move with state in, no note, the current user and the row's type.
_job2g._download2(parent._mp._strurl+"moves-new.php",new String[]{"Action","moves_add","qr",_cell_tag,"st","in","dt",BA.NumberToString(_dt),"who",parent._mp._user_id,"nt","none","syc",BA.NumberToString(_dt),"tp",_cell_item,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2g);
this.state = 29;
return;
case 29:
this.state = 7;
_job2g = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 7:
this.state = 12;
if (_job2g._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.__c.LogImpl("86357019","STORED, "+_job2g._getstring(),0);
_job2g._release();
parent._load2._hide();
 if (true) break;

case 11:
this.state = 12;
parent._load2._hide();
parent.__c.LogImpl("86357024","ERROR"+_job2g._getstring(),0);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
_job2g._release();
parent.__c.LogImpl("86357028","MoveIn: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

// Reached after the move request whether it succeeded, failed or threw. The item update below is
// therefore always attempted once OK was pressed.
case 15:
this.state = 26;
this.catchState = 0;
this.catchState = 25;
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
this.catchState = 25;
parent._load2._show();
parent._load2._bringtofront();
_job2h = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2h._initialize(ba,"",parent);
// Sets the item itself to state in, with the same sync time as the move.
_job2h._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_up","qr",_cell_tag,"st","in","nt","none","syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2h);
this.state = 30;
return;
case 30:
this.state = 18;
_job2h = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 18:
this.state = 23;
if (_job2h._success) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent.__c.LogImpl("86357042","UPDATE RESP : "+_job2h._getstring(),0);
_job2h._release();
parent._load2._hide();
 if (true) break;

case 22:
this.state = 23;
parent._load2._hide();
parent.__c.LogImpl("86357047","ERROR"+_job2h._getstring(),0);
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
_job2h._release();
parent.__c.LogImpl("86357051","MoveIn: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
 if (true) break;

case 27:
this.state = -1;
// Runs at the end of every path, including cancel, so the repairs table is reloaded from the
// server.
parent._update_repairs();
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Shows the panel first so the loading indicator and table are visible while update_repairs
 * fetches the data.
 */
public String  _repairs_view_click() throws Exception{
_repairs_list.setVisible(__c.True);
_update_repairs();
return "";
}
/**
 * Together, the four type boxes act as a single choice: checking one unchecks the others.
 * Unchecking a box changes nothing, so field visibility stays as the last checked box left it.
 * This box, mapped to BCD in the OK handler, shows size and brand and hides the serial field.
 */
public String  _scan_cb1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_scan_cb2._setchecked(__c.False);
_scan_cb3._setchecked(__c.False);
_scan_cb4._setchecked(__c.False);
_scan3_size._mbase.setVisible(__c.True);
_scan3_brand._mbase.setVisible(__c.True);
_scan3_serial.setVisible(__c.False);
 };
return "";
}
/**
 * This box is mapped to Tank by the OK handler. It hides size, brand and serial, so the item is
 * sent with "na" for those fields.
 */
public String  _scan_cb2_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_scan_cb1._setchecked(__c.False);
_scan_cb3._setchecked(__c.False);
_scan_cb4._setchecked(__c.False);
_scan3_size._mbase.setVisible(__c.False);
_scan3_brand._mbase.setVisible(__c.False);
_scan3_serial.setVisible(__c.False);
 };
return "";
}
/**
 * This box is mapped to Reg by the OK handler. It shows brand and the serial field and hides the
 * size list, because the serial is sent in the size field.
 */
public String  _scan_cb3_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_scan_cb1._setchecked(__c.False);
_scan_cb2._setchecked(__c.False);
_scan_cb4._setchecked(__c.False);
_scan3_brand._mbase.setVisible(__c.True);
_scan3_size._mbase.setVisible(__c.False);
_scan3_serial.setVisible(__c.True);
 };
return "";
}
/**
 * This box is mapped to Wetsuit by the OK handler. It shows the size list and hides brand and
 * serial.
 */
public String  _scan_cb4_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_scan_cb1._setchecked(__c.False);
_scan_cb2._setchecked(__c.False);
_scan_cb3._setchecked(__c.False);
_scan3_size._mbase.setVisible(__c.True);
_scan3_brand._mbase.setVisible(__c.False);
_scan3_serial.setVisible(__c.False);
 };
return "";
}
/**
 * Closes the scanner from its own close button. Clearing _prevscan lets the same tag be accepted
 * again on the next scan.
 */
public String  _scan_close3_click() throws Exception{
_scanner2.setScanNow(__c.False);
_torchon2 = __c.False;
_close_scanner();
_zx_pnl2.setVisible(__c.False);
_mp._prevscan = "";
return "";
}
public void  _scan_manual2_click() throws Exception{
ResumableSub_scan_manual2_Click rsub = new ResumableSub_scan_manual2_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_scan_manual2_Click extends BA.ResumableSub {
public ResumableSub_scan_manual2_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Prepares the input template before every use, with the title and number settings applied on each
// open.
parent._input._initialize(ba);
parent._input._lbltitle.setText(BA.ObjectToCharSequence("Enter tag ID"));
parent._input._configurefornumbers(parent.__c.False,parent.__c.False);
// The template dialog has OK as its positive button and CANCEL as its third button. Only a
// positive response goes on.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._input,"OK","","CANCEL")));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
this.state = 6;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._scanner2.setScanNow(parent.__c.False);
parent._torchon2 = parent.__c.False;
parent._close_scanner();
parent._zx_pnl2.setVisible(parent.__c.False);
// Marks the entry as manual so that _scanner2_result_found clears _prevscan first. A typed tag is
// processed even if it equals the last scanned one.
parent._mp._entry = "manual";
// Sends the typed text through the same routing as a camera scan, so _admin_state picks the
// branch.
parent._scanner2_result_found(parent._input._text);
 if (true) break;

case 5:
this.state = 6;
return;

case 6:
this.state = -1;
if (true) break;

            }
    }
}
}
/**
 * Picking the placeholder shows a warning. Nothing in this class blocks the OK button because of
 * it.
 */
public String  _scan_reason2_selectedindexchanged(int _index) throws Exception{
if (_index==0) { 
_toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must select a reason[/Color][/Alignment][/TextSize]");
 };
return "";
}
/**
 * Hides the confirm panel without sending anything and without restarting the scanner.
 */
public String  _scan2_back_click() throws Exception{
_scanner2_pnl.setVisible(__c.False);
return "";
}
public void  _scan2_ok_click() throws Exception{
ResumableSub_scan2_ok_Click rsub = new ResumableSub_scan2_ok_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_scan2_ok_Click extends BA.ResumableSub {
public ResumableSub_scan2_ok_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
BA.IterableList group;
int index;
int groupLen;
Object _dlg = null;
anywheresoftware.b4a.objects.B4XViewWrapper _content = null;
int _result = 0;
long _dt = 0L;
dsds.dive_gear.httpjob _job2j = null;
int _app_pin = 0;
String _ret = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
String _itype = "";
dsds.dive_gear.httpjob _job2b = null;
dsds.dive_gear.httpjob _job2c = null;
dsds.dive_gear.httpjob _job2d = null;
dsds.dive_gear.httpjob _job2e = null;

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
this.state = 91;
// Only the return and delete modes have work here. Any other mode goes straight to state 91, which
// restarts scanning.
if (parent._admin_state.equals("return")) { 
this.state = 3;
}else if(parent._admin_state.equals("del")) { 
this.state = 57;
}if (true) break;

case 3:
this.state = 4;
// Builds the return confirmation: a red, centered CONFIRM line followed by white question text.
parent._cs.Initialize().Color(parent._xui.Color_Red).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("CONFIRM")).Append(BA.ObjectToCharSequence("\n")).Pop().Color(parent._xui.Color_White).Append(parent.__c.CRLF).Append(BA.ObjectToCharSequence("Return this item back to inventory?")).PopAll();
_dlg = parent._dialog._show((Object)(parent._cs.getObject()),"OK","CANCEL","");
_content = new anywheresoftware.b4a.objects.B4XViewWrapper();
_content = parent._dialog._base.GetView((int) (parent._dialog._base.getNumberOfViews()-1));
_content.GetView((int) (0)).SetTextAlignment("CENTER","CENTER");
parent.__c.WaitFor("complete", ba, this, _dlg);
this.state = 92;
return;
case 92:
this.state = 4;
_result = (int) result[0];
if (true) break;

case 4:
this.state = 55;
// A response other than OK skips the lookup and both requests, but still hides the panel at state
// 55.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_dt = 0L;
_dt = parent.__c.DateTime.getNow();
if (true) break;

case 7:
this.state = 32;
this.catchState = 31;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 31;
if (true) break;

case 10:
this.state = 29;
// When _connected reports false the lookup is skipped, and _itype stays empty for the move request
// that follows.
if (parent._connected()==parent.__c.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._load2._show();
parent._load2._bringtofront();
_job2j = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2j._initialize(ba,"",parent);
// Looks up the tag shown on the confirm panel to learn its type.
_job2j._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","items_check","qr",parent._scan_id_lbl2.getText(),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2j);
this.state = 93;
return;
case 93:
this.state = 13;
_job2j = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 13:
this.state = 28;
if (_job2j._success) { 
this.state = 15;
}else {
this.state = 27;
}if (true) break;

case 15:
this.state = 16;
_ret = "";
_ret = _job2j._getstring();
if (true) break;

case 16:
this.state = 25;
// The server answers "NO DATA" for an unknown tag. Any other body is parsed as a JSON array of
// item objects.
if ((_ret).equals("NO DATA")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 25;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, QR Code does not exist![/Color][/Alignment][/TextSize]");
parent._load2._hide();
_job2j._release();
// Ends the sub with the confirm panel still open. No move is recorded and the scanner is not
// restarted.
return;

case 20:
this.state = 21;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 21:
this.state = 24;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group = _item_root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 94;
if (true) break;

case 94:
this.state = 24;
// Walks every item object in the reply. _itype ends up holding the type of the last object, and an
// empty array leaves it empty.
if (this.index < this.groupLen) {
this.state = 23;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group.Get(index)));}
if (true) break;

case 95:
this.state = 94;
this.index = this.index + 1 ;
if (true) break;

case 23:
this.state = 95;
_itype = BA.ObjectToString(_colroot.Get((Object)("type")));
 if (true) break;

case 24:
this.state = 25;
_job2j._release();
 if (true) break;

case 25:
this.state = 28;
parent._load2._hide();
 if (true) break;

case 27:
this.state = 28;
parent._load2._hide();
parent.__c.LogImpl("85636144","ERROR"+_job2j._getstring(),0);
// The toast shows the literal text job2j.GetString, not the server reply. The reply goes only to
// the log.
parent._toast._show("[bold]ERROR: [/bold][plain]job2j.GetString[/plain]");
_job2j._release();
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
this.catchState = 0;
parent.__c.LogImpl("85636150","ERROR : Getting item check: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

case 32:
this.state = 43;
// This runs whether or not the lookup succeeded; a NO DATA answer has ended the sub before.
this.catchState = 0;
this.catchState = 42;
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
this.catchState = 42;
parent._load2._show();
parent._load2._bringtofront();
_job2b = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2b._initialize(ba,"",parent);
// Records the return as a move with state in, using the timestamp taken after the confirmation and
// the looked-up type.
_job2b._download2(parent._mp._strurl+"moves-new.php",new String[]{"Action","moves_add","qr",parent._scan_id_lbl2.getText(),"st","in","dt",BA.NumberToString(_dt),"who",parent._mp._user_id,"nt","none","syc",BA.NumberToString(_dt),"tp",_itype,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2b);
this.state = 96;
return;
case 96:
this.state = 35;
_job2b = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 35:
this.state = 40;
if (_job2b._success) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent.__c.LogImpl("85636164","STORED MOVE, "+_job2b._getstring(),0);
_job2b._release();
parent._load2._hide();
 if (true) break;

case 39:
this.state = 40;
parent._load2._hide();
parent.__c.LogImpl("85636169","ERROR"+_job2b._getstring(),0);
 if (true) break;

case 40:
this.state = 43;
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
_job2b._release();
parent.__c.LogImpl("85636173","MoveIn: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

// The item update runs after the move request whatever its outcome. Unlike the move, it shows no
// loading indicator.
case 43:
this.state = 54;
this.catchState = 0;
this.catchState = 53;
this.state = 45;
 if (true) break;

case 45:
this.state = 46;
this.catchState = 53;
_job2c = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2c._initialize(ba,"",parent);
_job2c._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_up","qr",parent._scan_id_lbl2.getText(),"st","in","nt","none","syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2c);
this.state = 97;
return;
case 97:
this.state = 46;
_job2c = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 46:
this.state = 51;
if (_job2c._success) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
parent.__c.LogImpl("85636185","RETURNED, "+_job2c._getstring(),0);
_job2c._release();
 if (true) break;

case 50:
this.state = 51;
parent.__c.LogImpl("85636188","ERROR"+_job2c._getstring(),0);
 if (true) break;

case 51:
this.state = 54;
 if (true) break;

case 53:
this.state = 54;
this.catchState = 0;
_job2c._release();
parent.__c.LogImpl("85636192","MoveIn: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

case 54:
this.state = 55;
this.catchState = 0;
 if (true) break;

case 55:
this.state = 91;
// The panel closes after a return whatever the outcome of the requests, except after a NO DATA lookup.
parent._scanner2_pnl.setVisible(parent.__c.False);
 if (true) break;

case 57:
this.state = 58;
// First of two confirmations. Cancelling here goes to state 90, which hides the panel and ends the
// sub.
parent._cs.Initialize().Color(parent._xui.Color_Red).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("CAUTION")).Pop().Color(parent._xui.Color_White).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Are you sure you want to ")).Append(BA.ObjectToCharSequence("DELETE")).Pop().Append(BA.ObjectToCharSequence(" this item?")).PopAll();
_dlg = parent._dialog._show((Object)(parent._cs.getObject()),"OK","CANCEL","");
_content = new anywheresoftware.b4a.objects.B4XViewWrapper();
_content = parent._dialog._base.GetView((int) (parent._dialog._base.getNumberOfViews()-1));
_content.GetView((int) (0)).SetTextAlignment("CENTER","CENTER");
parent.__c.WaitFor("complete", ba, this, _dlg);
this.state = 98;
return;
case 98:
this.state = 58;
_result = (int) result[0];
if (true) break;

case 58:
this.state = 90;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
// Second confirmation. Cancelling here goes to state 88, which ends the sub with the panel still
// open.
parent._cs.Initialize().Color(parent._xui.Color_Red).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("CAUTION")).Pop().Color(parent._xui.Color_White).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Item data ")).Append(BA.ObjectToCharSequence("CAN NOT")).Pop().Append(BA.ObjectToCharSequence(" be recovered, once deleted!")).PopAll();
_dlg = parent._dialog._show((Object)(parent._cs.getObject()),"OK","CANCEL","");
_content = new anywheresoftware.b4a.objects.B4XViewWrapper();
_content = parent._dialog._base.GetView((int) (parent._dialog._base.getNumberOfViews()-1));
_content.GetView((int) (0)).SetTextAlignment("CENTER","CENTER");
parent.__c.WaitFor("complete", ba, this, _dlg);
this.state = 99;
return;
case 99:
this.state = 61;
_result = (int) result[0];
if (true) break;

case 61:
this.state = 89;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 63;
}else {
this.state = 88;
}if (true) break;

case 63:
this.state = 64;
if (true) break;

case 64:
this.state = 75;
this.catchState = 74;
this.state = 66;
if (true) break;

case 66:
this.state = 67;
this.catchState = 74;
parent._load2._show();
parent._load2._bringtofront();
_job2d = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2d._initialize(ba,"",parent);
// Deletes the item record for the tag shown on the confirm panel.
_job2d._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_del","qr",parent._scan_id_lbl2.getText(),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2d);
this.state = 100;
return;
case 100:
this.state = 67;
_job2d = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 67:
this.state = 72;
if (_job2d._success) { 
this.state = 69;
}else {
this.state = 71;
}if (true) break;

case 69:
this.state = 72;
parent.__c.LogImpl("85636226","DELETED, "+_job2d._getstring(),0);
_job2d._release();
parent._load2._hide();
 if (true) break;

case 71:
this.state = 72;
parent._load2._hide();
parent.__c.LogImpl("85636231","ERROR"+_job2d._getstring(),0);
 if (true) break;

case 72:
this.state = 75;
 if (true) break;

case 74:
this.state = 75;
this.catchState = 0;
_job2d._release();
parent.__c.LogImpl("85636235","ItemDel: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (ItemDel):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

// The moves of the tag are deleted next, even if the item deletion failed or threw.
case 75:
this.state = 86;
this.catchState = 0;
this.catchState = 85;
this.state = 77;
 if (true) break;

case 77:
this.state = 78;
this.catchState = 85;
parent._load2._show();
parent._load2._bringtofront();
_job2e = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2e._initialize(ba,"",parent);
_job2e._download2(parent._mp._strurl+"moves-new.php",new String[]{"Action","move_del","qr",parent._scan_id_lbl2.getText(),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2e);
this.state = 101;
return;
case 101:
this.state = 78;
_job2e = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 78:
this.state = 83;
if (_job2e._success) { 
this.state = 80;
}else {
this.state = 82;
}if (true) break;

case 80:
this.state = 83;
parent.__c.LogImpl("85636249","DELETED, "+_job2e._getstring(),0);
_job2e._release();
parent._load2._hide();
 if (true) break;

case 82:
this.state = 83;
parent._load2._hide();
parent.__c.LogImpl("85636254","ERROR"+_job2e._getstring(),0);
 if (true) break;

case 83:
this.state = 86;
 if (true) break;

case 85:
this.state = 86;
this.catchState = 0;
_job2e._release();
parent.__c.LogImpl("85636258","MoveDel: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveDel):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

case 86:
this.state = 89;
this.catchState = 0;
 if (true) break;

case 88:
this.state = 89;
return;

case 89:
this.state = 90;
 if (true) break;

case 90:
this.state = 91;
parent._scanner2_pnl.setVisible(parent.__c.False);
// The delete path ends here after hiding the panel. Unlike the return path, it does not restart
// scanning.
return;

case 91:
this.state = -1;
// Turns decoding back on. Scanner panel visibility is not changed here.
parent._scanner2.setScanNow(parent.__c.True);
 if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Cancels the add/edit form: resets its fields, hides it and stops the scanner.
 */
public String  _scan3_back_click() throws Exception{
_clear_add_item();
_scanner3_pnl.setVisible(__c.False);
_scanner2.setScanNow(__c.False);
_torchon2 = __c.False;
_close_scanner();
return "";
}
public void  _scan3_ok_click() throws Exception{
ResumableSub_scan3_ok_Click rsub = new ResumableSub_scan3_ok_Click(this);rsub.resume(ba, null);
}
public static class ResumableSub_scan3_ok_Click extends BA.ResumableSub {
public ResumableSub_scan3_ok_Click(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
String _itype = "";
String _isize = "";
String _ibrand = "";
long _dt = 0L;
dsds.dive_gear.httpjob _job2a = null;
int _app_pin = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// "na" is what the server receives for any of type, size or brand that the form does not supply.
_itype = "na";
_isize = "na";
_ibrand = "na";
if (true) break;

case 1:
this.state = 110;
// Add and edit share the same checks. Only the request and its fields differ.
if (parent._admin_state.equals("add")) { 
this.state = 3;
}else if(parent._admin_state.equals("edit")) { 
this.state = 69;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// A size is required only while the size list is visible. With the list hidden, index 0 is
// accepted and _isize stays "na".
if (parent._scan3_size._getselectedindex()==0 && parent._scan3_size._mbase.getVisible()==parent.__c.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must select a SIZE[/Color][/Alignment][/TextSize]");
return;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 14;
if (parent._scan3_size._mbase.getVisible()==parent.__c.True) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 14;
_isize = parent._scan3_size._getselecteditem();
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 26;
// Brand follows the same rule: required only while visible, otherwise left as "na".
if (parent._scan3_brand._getselectedindex()==0 && parent._scan3_brand._mbase.getVisible()==parent.__c.True) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 26;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must select a BRAND[/Color][/Alignment][/TextSize]");
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 25;
if (parent._scan3_brand._mbase.getVisible()) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
_ibrand = parent._scan3_brand._getselecteditem();
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 31;
// For the box mapped to Reg, the serial is mandatory and replaces any size in _isize. It is sent
// in the sz field.
if (parent._scan_cb3._getchecked()==parent.__c.True && (parent._scan3_serial.getText()).equals("")) { 
this.state = 28;
}else if(parent._scan_cb3._getchecked()==parent.__c.True && (parent._scan3_serial.getText()).equals("")==parent.__c.False) { 
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must enter a SERIAL NUMBER[/Color][/Alignment][/TextSize]");
parent._scan3_serial.RequestFocus();
return;

case 30:
this.state = 31;
_isize = parent._scan3_serial.getText();
 if (true) break;

case 31:
this.state = 32;
_dt = parent.__c.DateTime.getNow();
if (true) break;

case 32:
this.state = 37;
// The four checks below run in order and later ones overwrite earlier ones. Because only one box
// stays checked, at most one applies, and with none checked _itype stays "na".
if (parent._scan_cb1._getchecked()==parent.__c.True) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 37;
_itype = "BCD";
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 43;
if (parent._scan_cb2._getchecked()==parent.__c.True) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
_itype = "Tank";
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 49;
if (parent._scan_cb3._getchecked()==parent.__c.True) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
_itype = "Reg";
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 55;
if (parent._scan_cb4._getchecked()==parent.__c.True) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_itype = "Wetsuit";
 if (true) break;

case 55:
this.state = 56;
 if (true) break;

case 56:
this.state = 67;
this.catchState = 66;
this.state = 58;
if (true) break;

case 58:
this.state = 59;
this.catchState = 66;
parent._load2._show();
parent._load2._bringtofront();
_job2a = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2a._initialize(ba,"",parent);
// Creates the item in state in. For example, a Reg with serial A1 and a brand chosen sends tp=Reg,
// sz=A1, bd set to that brand, st=in and nt=none.
_job2a._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_add","qr",parent._scan_id_lbl3.getText(),"tp",_itype,"sz",_isize,"st","in","bd",_ibrand,"nt","none","syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2a);
this.state = 111;
return;
case 111:
this.state = 59;
_job2a = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 59:
this.state = 64;
if (_job2a._success) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
parent.__c.LogImpl("85505069","INSERTED ITEM, "+_job2a._getstring(),0);
_job2a._release();
// On success the form closes and is reset. On a failed reply the form stays open with its values,
// and only the log records the error.
parent._toast._show("[TextSize=20][Alignment=Center][Color=#008000]New item added[/Color][/Alignment][/TextSize]");
parent._scanner3_pnl.setVisible(parent.__c.False);
parent._clear_add_item();
parent._load2._hide();
 if (true) break;

case 63:
this.state = 64;
parent._load2._hide();
parent.__c.LogImpl("85505077","ERROR"+_job2a._getstring(),0);
 if (true) break;

case 64:
this.state = 67;
// Refreshes the main page's item counts after both success and failure. An exception skips this
// step.
parent._mp._count_items();
 if (true) break;

case 66:
this.state = 67;
this.catchState = 0;
_job2a._release();
parent.__c.LogImpl("85505082","MoveIn: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

case 67:
this.state = 110;
this.catchState = 0;
 if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 81;
if (parent._scan3_size._getselectedindex()==0 && parent._scan3_size._mbase.getVisible()==parent.__c.True) { 
this.state = 72;
}else {
this.state = 74;
}if (true) break;

case 72:
this.state = 81;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must select a SIZE[/Color][/Alignment][/TextSize]");
return;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 80;
if (parent._scan3_size._mbase.getVisible()==parent.__c.True) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 80;
_isize = parent._scan3_size._getselecteditem();
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 92;
if (parent._scan3_brand._getselectedindex()==0 && parent._scan3_brand._mbase.getVisible()==parent.__c.True) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 92;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must select a BRAND[/Color][/Alignment][/TextSize]");
return;

case 85:
this.state = 86;
if (true) break;

case 86:
this.state = 91;
if (parent._scan3_brand._mbase.getVisible()) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 91;
_ibrand = parent._scan3_brand._getselecteditem();
 if (true) break;

case 91:
this.state = 92;
 if (true) break;

case 92:
this.state = 97;
if (parent._scan_cb3._getchecked()==parent.__c.True && (parent._scan3_serial.getText()).equals("")) { 
this.state = 94;
}else if(parent._scan_cb3._getchecked()==parent.__c.True && (parent._scan3_serial.getText()).equals("")==parent.__c.False) { 
this.state = 96;
}if (true) break;

case 94:
this.state = 97;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]You must enter a SERIAL NUMBER[/Color][/Alignment][/TextSize]");
return;

case 96:
this.state = 97;
_isize = parent._scan3_serial.getText();
 if (true) break;

case 97:
this.state = 98;
_dt = parent.__c.DateTime.getNow();
if (true) break;

case 98:
this.state = 109;
this.catchState = 108;
this.state = 100;
if (true) break;

case 100:
this.state = 101;
this.catchState = 108;
parent._load2._show();
parent._load2._bringtofront();
_job2a = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2a._initialize(ba,"",parent);
// The edit request sends only size, brand and sync time. Type and state are left as the server has
// them.
_job2a._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_mod","qr",parent._scan_id_lbl3.getText(),"sz",_isize,"bd",_ibrand,"syc",BA.NumberToString(_dt),"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2a);
this.state = 112;
return;
case 112:
this.state = 101;
_job2a = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 101:
this.state = 106;
if (_job2a._success) { 
this.state = 103;
}else {
this.state = 105;
}if (true) break;

case 103:
this.state = 106;
parent.__c.LogImpl("85505118","UPDATE RESP : "+_job2a._getstring(),0);
_job2a._release();
parent._toast._show("[TextSize=20][Alignment=Center][Color=#008000]item updated[/Color][/Alignment][/TextSize]");
parent._scanner3_pnl.setVisible(parent.__c.False);
parent._clear_add_item();
parent._load2._hide();
 if (true) break;

case 105:
this.state = 106;
parent._load2._hide();
parent.__c.LogImpl("85505126","ERROR"+_job2a._getstring(),0);
 if (true) break;

case 106:
this.state = 109;
parent._mp._count_items();
 if (true) break;

case 108:
this.state = 109;
this.catchState = 0;
_job2a._release();
parent.__c.LogImpl("85505131","MoveIn: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getMessage())+"[/plain]");
 if (true) break;

case 109:
this.state = 110;
this.catchState = 0;
 if (true) break;

case 110:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * The torch can only be toggled while the scanner view is visible. Otherwise the tap does nothing.
 */
public String  _scanner_tor2_click() throws Exception{
if (_scanner2.getVisible()) { 
if (_torchon2==__c.False) { 
_scanner2.setTorchEnabled(__c.True);
_torchon2 = __c.True;
 }else {
_scanner2.setTorchEnabled(__c.False);
_torchon2 = __c.False;
 };
 };
return "";
}
/**
 * Runs for each decoded tag and for manual entries. It first drops repeats, then sends the tag
 * down the branch chosen by _admin_state.
 */
public void  _scanner2_result_found(String _retval) throws Exception{
ResumableSub_scanner2_result_found rsub = new ResumableSub_scanner2_result_found(this,_retval);rsub.resume(ba, null);
}
public static class ResumableSub_scanner2_result_found extends BA.ResumableSub {
public ResumableSub_scanner2_result_found(dsds.dive_gear.settings2 parent,String _retval) {
this.parent = parent;
this._retval = _retval;
}
dsds.dive_gear.settings2 parent;
String _retval;
BA.IterableList group14;
int index14;
int groupLen14;
BA.IterableList group93;
int index93;
int groupLen93;
BA.IterableList group140;
int index140;
int groupLen140;
dsds.dive_gear.httpjob _job2m = null;
int _app_pin = 0;
String _ret = "";
dsds.dive_gear.httpjob _job2l = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
dsds.dive_gear.httpjob _job1l = null;
String _str = "";
int _tmp = 0;
dsds.dive_gear.httpjob _job2k = null;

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
// A manual entry clears the last-seen tag so the check below never treats it as a repeat.
if (parent._mp._entry.equals("manual")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._mp._prevscan = "";
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 163;
if (parent._mp._prevscan.equals(_retval)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 163;
// ignore repeated scans of the same tag
parent._mp._prevscan = _retval;
 if (true) break;

case 11:
this.state = 12;
parent._mp._prevscan = _retval;
parent._mp._entry = "auto";
// Asks the starter service for a 150 ms, 2000 Hz beep as audible feedback for an accepted tag.
parent.__c.CallSubNew3(ba,(Object)(parent._starter.getObject()),"Beep",(Object)(150),(Object)(2000));
 if (true) break;

case 12:
this.state = 162;
// With no mode set, none of these branches runs and the tag is only remembered.
if (parent._admin_state.equals("add")) { 
this.state = 14;
}else if(parent._admin_state.equals("del")) { 
this.state = 38;
}else if(parent._admin_state.equals("edit")) { 
this.state = 76;
}else if(parent._admin_state.equals("return")) { 
this.state = 123;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 36;
this.catchState = 35;
this.state = 17;
if (true) break;

case 17:
this.state = 18;
this.catchState = 35;
if (true) break;

case 18:
this.state = 33;
if (parent._connected()==parent.__c.True) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._load2._show();
parent._load2._bringtofront();
_job2m = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2m._initialize(ba,"",parent);
_job2m._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","items_check","qr",_retval,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2m);
this.state = 164;
return;
case 164:
this.state = 21;
_job2m = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 21:
this.state = 32;
if (_job2m._success) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
_ret = "";
_ret = _job2m._getstring();
if (true) break;

case 24:
this.state = 29;
// In add mode, "NO DATA" means the tag is still free. The scanner closes and the add form opens
// with the tag filled in.
if ((_ret).equals("NO DATA")) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent._scan_id_lbl3.setText(BA.ObjectToCharSequence(_retval));
parent._scanner2.setScanNow(parent.__c.False);
parent._torchon2 = parent.__c.False;
parent._close_scanner();
parent._scanner3_pnl.setVisible(parent.__c.True);
parent._scanner3_pnl.BringToFront();
_job2m._release();
 if (true) break;

case 28:
this.state = 29;
// A tag that already exists cannot be added again. The sub ends with the scanner still running.
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, Tag found![/Color][/Alignment][/TextSize]");
_job2m._release();
parent._load2._hide();
return;

case 29:
this.state = 32;
parent._load2._hide();
 if (true) break;

case 31:
this.state = 32;
parent._load2._hide();
parent.__c.LogImpl("85111861","ERROR"+_job2m._getstring(),0);
// Shows the literal job name text. The actual reply is written only to the log.
parent._toast._show("[bold]ERROR: [/bold][plain]job2m.GetString[/plain]");
_job2m._release();
 if (true) break;

case 32:
this.state = 33;
 if (true) break;

case 33:
this.state = 36;
 if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
parent.__c.LogImpl("85111868","ERROR : Getting item check: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
// Every lookup branch uses this same toast text for an exception.
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

case 36:
this.state = 162;
this.catchState = 0;
 if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 74;
this.catchState = 73;
this.state = 41;
if (true) break;

case 41:
this.state = 42;
this.catchState = 73;
if (true) break;

case 42:
this.state = 71;
if (parent._connected()==parent.__c.True) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent._load2._show();
parent._load2._bringtofront();
_job2l = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2l._initialize(ba,"",parent);
_job2l._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","items_check","qr",_retval,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2l);
this.state = 165;
return;
case 165:
this.state = 45;
_job2l = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 45:
this.state = 70;
if (_job2l._success) { 
this.state = 47;
}else {
this.state = 69;
}if (true) break;

case 47:
this.state = 48;
_ret = "";
_ret = _job2l._getstring();
if (true) break;

case 48:
this.state = 67;
if ((_ret).equals("NO DATA")) { 
this.state = 50;
}else {
this.state = 52;
}if (true) break;

case 50:
this.state = 67;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, Tag not found![/Color][/Alignment][/TextSize]");
_job2l._release();
parent._load2._hide();
return;

case 52:
this.state = 53;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 53:
this.state = 66;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group14 = _item_root;
this.index14 = 0;
this.groupLen14 = group14.getSize();
this.state = 166;
if (true) break;

case 166:
this.state = 66;
// Processes each item object in the reply. With several objects, the panel setup repeats and the
// last object's type decides the icon.
if (this.index14 < this.groupLen14) {
this.state = 55;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group14.Get(index14)));}
if (true) break;

case 167:
this.state = 166;
this.index14 = this.index14 + 1 ;
if (true) break;

case 55:
this.state = 56;
parent._scan_id_lbl2.setText(BA.ObjectToCharSequence(_retval));
parent._scanner2.setScanNow(parent.__c.False);
parent._torchon2 = parent.__c.False;
parent._close_scanner();
parent._scanner2_pnl.setVisible(parent.__c.True);
parent._scan_reason2._mbase.setVisible(parent.__c.False);
// The confirm panel is shared by delete and return. The title line and hidden reason picker show
// which action the OK button will perform.
parent._label13.setText(BA.ObjectToCharSequence("DELETING QR TAG"));
parent._scanner2_pnl.BringToFront();
parent._scan_reason2._setselectedindex((int) (0));
if (true) break;

case 56:
this.state = 65;
// A type other than the four known ones leaves the image as whatever bitmap was loaded before.
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD"))) { 
this.state = 58;
}else if((_colroot.Get((Object)("type"))).equals((Object)("Reg"))) { 
this.state = 60;
}else if((_colroot.Get((Object)("type"))).equals((Object)("Tank"))) { 
this.state = 62;
}else if((_colroot.Get((Object)("type"))).equals((Object)("Wetsuit"))) { 
this.state = 64;
}if (true) break;

case 58:
this.state = 65;
// The bitmap is sampled to at least 12 percent of the screen width on each side. Both Max
// arguments are the same value.
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_bcd.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 60:
this.state = 65;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_regulator.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 62:
this.state = 65;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_tank.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 64:
this.state = 65;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_wetsuit.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 65:
this.state = 167;
 if (true) break;

case 66:
this.state = 67;
_job2l._release();
 if (true) break;

case 67:
this.state = 70;
parent._load2._hide();
 if (true) break;

case 69:
this.state = 70;
parent._load2._hide();
parent.__c.LogImpl("85111951","ERROR"+_job2l._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job2l.GetString[/plain]");
_job2l._release();
 if (true) break;

case 70:
this.state = 71;
 if (true) break;

case 71:
this.state = 74;
 if (true) break;

case 73:
this.state = 74;
this.catchState = 0;
parent.__c.LogImpl("85111957","ERROR : Getting item check: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

case 74:
this.state = 162;
this.catchState = 0;
 if (true) break;

case 76:
this.state = 77;
if (true) break;

case 77:
this.state = 121;
this.catchState = 120;
this.state = 79;
if (true) break;

case 79:
this.state = 80;
this.catchState = 120;
if (true) break;

case 80:
this.state = 118;
if (parent._connected()==parent.__c.True) { 
this.state = 82;
}if (true) break;

case 82:
this.state = 83;
parent._load2._show();
parent._load2._bringtofront();
_job1l = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job1l._initialize(ba,"",parent);
// Edit mode uses item_lookup rather than items_check, and it fills the form from the returned
// fields.
_job1l._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","item_lookup","qr",_retval,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job1l);
this.state = 168;
return;
case 168:
this.state = 83;
_job1l = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 83:
this.state = 117;
if (_job1l._success) { 
this.state = 85;
}else {
this.state = 116;
}if (true) break;

case 85:
this.state = 86;
_ret = "";
_ret = _job1l._getstring();
if (true) break;

case 86:
this.state = 114;
if ((_ret).equals("NO DATA")) { 
this.state = 88;
}else {
this.state = 90;
}if (true) break;

case 88:
this.state = 114;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, Tag not found![/Color][/Alignment][/TextSize]");
_job1l._release();
parent._load2._hide();
return;

case 90:
this.state = 91;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 91:
this.state = 113;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group93 = _item_root;
this.index93 = 0;
this.groupLen93 = group93.getSize();
this.state = 169;
if (true) break;

case 169:
this.state = 113;
if (this.index93 < this.groupLen93) {
this.state = 93;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group93.Get(index93)));}
if (true) break;

case 170:
this.state = 169;
this.index93 = this.index93 + 1 ;
if (true) break;

case 93:
this.state = 94;
parent._scanner3_pnl.setVisible(parent.__c.True);
parent._scanner3_pnl.BringToFront();
parent._scan_id_lbl3.setText(BA.ObjectToCharSequence(_retval));
if (true) break;

case 94:
this.state = 103;
// Each type block checks its own box, disables the other three boxes, and preselects the stored
// values in the lists.
if ((_colroot.Get((Object)("type"))).equals((Object)("Reg"))) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
parent._scan_cb3._setchecked(parent.__c.True);
parent._scan_cb1._setenabled(parent.__c.False);
parent._scan_cb2._setenabled(parent.__c.False);
parent._scan_cb4._setenabled(parent.__c.False);
parent._scan3_serial.setVisible(parent.__c.True);
if (true) break;

case 97:
this.state = 102;
// A Reg keeps its serial in the size field. The stored value "na" means no serial, so the field is
// left empty.
if ((_colroot.Get((Object)("size"))).equals((Object)("na"))) { 
this.state = 99;
}else {
this.state = 101;
}if (true) break;

case 99:
this.state = 102;
parent._scan3_serial.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 101:
this.state = 102;
parent._scan3_serial.setText(BA.ObjectToCharSequence(_colroot.Get((Object)("size"))));
 if (true) break;

case 102:
this.state = 103;
parent._scan3_brand._mbase.setVisible(parent.__c.True);
_str = BA.ObjectToString(_colroot.Get((Object)("brand")));
// Selects the stored brand in the brand list, using the position of the stored text among the
// combo box items.
_tmp = parent._indexof(_str,parent._scan3_brand);
parent._scan3_brand._setselectedindex(_tmp);
 if (true) break;

case 103:
this.state = 106;
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD"))) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
parent._scan_cb1._setchecked(parent.__c.True);
parent._scan_cb2._setenabled(parent.__c.False);
parent._scan_cb3._setenabled(parent.__c.False);
parent._scan_cb4._setenabled(parent.__c.False);
parent._scan3_size._mbase.setVisible(parent.__c.True);
_str = BA.ObjectToString(_colroot.Get((Object)("size")));
_tmp = parent._indexof(_str,parent._scan3_size);
parent._scan3_size._setselectedindex(_tmp);
parent._scan3_brand._mbase.setVisible(parent.__c.True);
_str = BA.ObjectToString(_colroot.Get((Object)("brand")));
_tmp = parent._indexof(_str,parent._scan3_brand);
parent._scan3_brand._setselectedindex(_tmp);
 if (true) break;

case 106:
this.state = 109;
if ((_colroot.Get((Object)("type"))).equals((Object)("Wetsuit"))) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
parent._scan_cb4._setchecked(parent.__c.True);
parent._scan_cb1._setenabled(parent.__c.False);
parent._scan_cb2._setenabled(parent.__c.False);
parent._scan_cb3._setenabled(parent.__c.False);
// A Wetsuit's stored size is looked up in the size list, which holds the same size entries used
// for BCDs.
parent._scan3_size._setselectedindex(parent._scan3_size._indexof(BA.ObjectToString(_colroot.Get((Object)("size")))));
 if (true) break;

case 109:
this.state = 112;
if ((_colroot.Get((Object)("type"))).equals((Object)("Tank"))) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 112;
parent._scan_cb2._setchecked(parent.__c.True);
parent._scan_cb1._setenabled(parent.__c.False);
parent._scan_cb3._setenabled(parent.__c.False);
parent._scan_cb4._setenabled(parent.__c.False);
parent._scan3_size._mbase.setVisible(parent.__c.False);
 if (true) break;

case 112:
this.state = 170;
 if (true) break;

case 113:
this.state = 114;
_job1l._release();
 if (true) break;

case 114:
this.state = 117;
parent._load2._hide();
 if (true) break;

case 116:
this.state = 117;
parent._load2._hide();
parent.__c.LogImpl("85112051","ERROR"+_job1l._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1l.GetString[/plain]");
_job1l._release();
 if (true) break;

case 117:
this.state = 118;
 if (true) break;

case 118:
this.state = 121;
 if (true) break;

case 120:
this.state = 121;
this.catchState = 0;
parent.__c.LogImpl("85112057","ERROR : Getting item check: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

case 121:
this.state = 162;
this.catchState = 0;
 if (true) break;

case 123:
this.state = 124;
if (true) break;

case 124:
this.state = 161;
this.catchState = 160;
this.state = 126;
if (true) break;

case 126:
this.state = 127;
this.catchState = 160;
if (true) break;

case 127:
this.state = 158;
if (parent._connected()==parent.__c.True) { 
this.state = 129;
}if (true) break;

case 129:
this.state = 130;
parent._load2._show();
parent._load2._bringtofront();
_job2k = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job2k._initialize(ba,"",parent);
_job2k._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","items_check","qr",_retval,"code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job2k);
this.state = 171;
return;
case 171:
this.state = 130;
_job2k = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 130:
this.state = 157;
if (_job2k._success) { 
this.state = 132;
}else {
this.state = 156;
}if (true) break;

case 132:
this.state = 133;
_ret = "";
_ret = _job2k._getstring();
if (true) break;

case 133:
this.state = 154;
if ((_ret).equals("NO DATA")) { 
this.state = 135;
}else {
this.state = 137;
}if (true) break;

case 135:
this.state = 154;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]ERROR, Tag not found![/Color][/Alignment][/TextSize]");
_job2k._release();
parent._load2._hide();
return;

case 137:
this.state = 138;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 138:
this.state = 153;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group140 = _item_root;
this.index140 = 0;
this.groupLen140 = group140.getSize();
this.state = 172;
if (true) break;

case 172:
this.state = 153;
if (this.index140 < this.groupLen140) {
this.state = 140;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group140.Get(index140)));}
if (true) break;

case 173:
this.state = 172;
this.index140 = this.index140 + 1 ;
if (true) break;

case 140:
this.state = 141;
parent._scan_id_lbl2.setText(BA.ObjectToCharSequence(_retval));
parent._scanner2_pnl.setVisible(parent.__c.True);
parent._label13.setText(BA.ObjectToCharSequence("RETURN ITEM TO INVENTORY"));
parent._scan_reason2._mbase.setVisible(parent.__c.False);
if (true) break;

case 141:
this.state = 152;
// Only an item whose state is "repair" can be returned. Its type picks the icon on the confirm
// panel.
if ((_colroot.Get((Object)("type"))).equals((Object)("BCD")) && (_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 143;
}else if((_colroot.Get((Object)("type"))).equals((Object)("Reg")) && (_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 145;
}else if((_colroot.Get((Object)("type"))).equals((Object)("Tank")) && (_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 147;
}else if((_colroot.Get((Object)("type"))).equals((Object)("Wetsuit")) && (_colroot.Get((Object)("state"))).equals((Object)("repair"))) { 
this.state = 149;
}else {
this.state = 151;
}if (true) break;

case 143:
this.state = 152;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_bcd.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 145:
this.state = 152;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_regulator.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 147:
this.state = 152;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_tank.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 149:
this.state = 152;
parent._bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),"i01_wetsuit.png",(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba))),(int) (parent.__c.Max(parent.__c.PerXToCurrent((float) (12),ba),parent.__c.PerXToCurrent((float) (12),ba)))).getObject());
parent._scan_img2.SetBitmap(parent._bmp.getObject());
 if (true) break;

case 151:
this.state = 152;
parent._toast._show("[TextSize=20][Alignment=Center][Color=#FF0000]Item [b]NOT[/b] in repair![/Color][/Alignment][/TextSize]");
// Closes the confirm panel again, because an item not in repair cannot be returned.
parent._scanner2_pnl.setVisible(parent.__c.False);
 if (true) break;

case 152:
this.state = 173;
// The scanner is closed for every returned object, whether or not it was in repair.
parent._scanner2.setScanNow(parent.__c.False);
parent._torchon2 = parent.__c.False;
parent._close_scanner();
 if (true) break;

case 153:
this.state = 154;
_job2k._release();
 if (true) break;

case 154:
this.state = 157;
parent._load2._hide();
 if (true) break;

case 156:
this.state = 157;
parent._load2._hide();
parent.__c.LogImpl("85112139","ERROR"+_job2k._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job2k.GetString[/plain]");
_job2k._release();
 if (true) break;

case 157:
this.state = 158;
 if (true) break;

case 158:
this.state = 161;
 if (true) break;

case 160:
this.state = 161;
this.catchState = 0;
parent.__c.LogImpl("85112145","ERROR : Getting item check: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

case 161:
this.state = 162;
this.catchState = 0;
 if (true) break;

case 162:
this.state = 163;
 if (true) break;

case 163:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Stops the scanner, refreshes the main page counts and goes back to MainPage, removing the
 * earlier pages from the stack.
 */
public String  _settings_back_click() throws Exception{
_scanner2.setScanNow(__c.False);
_torchon2 = __c.False;
_close_scanner();
_mp._count_items();
dsds.dive_gear.b4xpages._showpageandremovepreviouspages(ba,"MainPage");
return "";
}
public void  _update_repairs() throws Exception{
ResumableSub_update_repairs rsub = new ResumableSub_update_repairs(this);rsub.resume(ba, null);
}
public static class ResumableSub_update_repairs extends BA.ResumableSub {
public ResumableSub_update_repairs(dsds.dive_gear.settings2 parent) {
this.parent = parent;
}
dsds.dive_gear.settings2 parent;
BA.IterableList group18;
int index18;
int groupLen18;
anywheresoftware.b4a.objects.collections.List _data = null;
dsds.dive_gear.httpjob _job1k = null;
int _app_pin = 0;
String _ret = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _item_root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Clears the table before the request, so a failed or empty fetch leaves an empty table.
parent._clear_repairs();
_data = new anywheresoftware.b4a.objects.collections.List();
// Changes the shared DateTime date format, which affects date formatting anywhere in the app
// afterwards.
parent.__c.DateTime.setDateFormat("dd-MMM-yy, HH:mm");
_data.Initialize();
if (true) break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
this.state = 23;
// Offline, the request is skipped and the empty list below is still set as the table data.
if (parent._connected()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._load2._show();
parent._load2._bringtofront();
_job1k = new dsds.dive_gear.httpjob();
_app_pin = (int) BA.ObjectToNumber(parent._mp._kvs._get("user_pin"));
_job1k._initialize(ba,"",parent);
// Asks the server for the items currently in repair.
_job1k._download2(parent._mp._strurl+"items-new.php",new String[]{"Action","items_repair","code",BA.NumberToString(_app_pin)});
parent.__c.WaitFor("jobdone", ba, this, _job1k);
this.state = 27;
return;
case 27:
this.state = 7;
_job1k = (dsds.dive_gear.httpjob) result[0];
if (true) break;

case 7:
this.state = 22;
if (_job1k._success) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
_ret = "";
_ret = _job1k._getstring();
if (true) break;

case 10:
this.state = 19;
if ((_ret).equals("NO DATA")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 19;
// On an empty result, the toast is shown and the table is set to the empty list.
parent._toast._show("MOVES - NO DATA FOUND");
 if (true) break;

case 14:
this.state = 15;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_ret);
_item_root = new anywheresoftware.b4a.objects.collections.List();
_item_root = _parser.NextArray();
if (true) break;

case 15:
this.state = 18;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group18 = _item_root;
this.index18 = 0;
this.groupLen18 = group18.getSize();
this.state = 28;
if (true) break;

case 28:
this.state = 18;
if (this.index18 < this.groupLen18) {
this.state = 17;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group18.Get(index18)));}
if (true) break;

case 29:
this.state = 28;
this.index18 = this.index18 + 1 ;
if (true) break;

case 17:
this.state = 29;
// Each row holds four values in column order: tag, type, the note shown under ISSUE, and who.
_row = new Object[(int) (4)];
{
int d1 = _row.length;
for (int i1 = 0;i1 < d1;i1++) {
_row[i1] = new Object();
}
}
;
_row[(int) (0)] = _colroot.Get((Object)("qr_code"));
_row[(int) (1)] = _colroot.Get((Object)("type"));
_row[(int) (2)] = _colroot.Get((Object)("note"));
_row[(int) (3)] = _colroot.Get((Object)("who"));
_data.Add((Object)(_row));
 if (true) break;

case 18:
this.state = 19;
_job1k._release();
 if (true) break;

case 19:
this.state = 22;
parent._load2._hide();
 if (true) break;

case 21:
this.state = 22;
parent._load2._hide();
parent.__c.LogImpl("86225963","ERROR"+_job1k._getstring(),0);
parent._toast._show("[bold]ERROR: [/bold][plain]job1k.GetString[/plain]");
_job1k._release();
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
// Runs for the success, empty, failure and offline paths. After an exception, the cleared table is
// left as it is.
parent._repairs_tbl._setdata(_data);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent.__c.LogImpl("86225970","ERROR : Getting move details: "+parent.__c.LastException(ba).getMessage(),parent.__c.Colors.Red);
parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
 if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Dispatches B4XPAGE_CREATED and BEEP by name. BEEP's numeric arguments are converted to a double
 * duration and an int frequency. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(method, "BEEP"))
	return _beep(((Number)args[0]).doubleValue(), ((Number)args[1]).intValue());
return BA.SubDelegator.SubNotFound;
}
// event targets for Wait For
public void _activity_permissionresult(String _permission, boolean _result) throws Exception{
}
/**
 * Target for dialog complete events. The waiting handler receives the response code as result[0].
 */
public void _complete(int _result) throws Exception{
}
/**
 * Target for jobdone events. Each waiting handler passes its own job as the sender, so only that
 * job's completion resumes it.
 */
public void _jobdone(dsds.dive_gear.httpjob _job) throws Exception{
}
/**
 * Target for the message box result that _all_in_click waits for.
 */
public void _msgbox_result(int _result) throws Exception{
}
}
