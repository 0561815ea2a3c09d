package dsds.dive_gear;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import newqrcodereaderviewwrapper.newqrcodereaderviewWrapper;

/**
 * Main page: holds the QR scanner, the repair-scan dialog, the HTTP base URL in _strurl and the
 * current scan mode in _scan_state.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public RuntimePermissions _rp = null;
	public newqrcodereaderviewWrapper _scanner1 = null;
	public boolean _torchon = false;
	public String _strurl = "";
	public bctoast _toast = null;
	public sd_loadingindicator _load1 = null;
	public String _entry = "";
	public keyvaluestore _kvs = null;
	public String _user_id = "";
	public b4xinputtemplate _input = null;
	public b4xdialog _dialog = null;
	public String _scan_state = "";
	public PanelWrapper _scanner_pnl = null;
	public b4xcombobox _scan_reason = null;
	public LabelWrapper _scan_id_lbl = null;
	public PanelWrapper _zx_pnl = null;
	public LabelWrapper _scanner_title = null;

	/**
	 * Runs as three steps: check the item, store the repair move, then update the item. Each step
	 * has its own catch state, so a failure in one step is logged and the next step still runs.
	 */
	public static class ResumableSub_scan_ok_Click extends BA.ResumableSub {
		public ResumableSub_scan_ok_Click(dsds.dive_gear.b4xmainpage parent) {
			this.parent = parent;
		}
		dsds.dive_gear.b4xmainpage parent;
		BA.IterableList group29;
		int groupLen29;
		int index29;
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
					// outside repair mode a fault has to be selected
					this.state = 8;
					if (!parent._scan_state.equals("repair")) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					if (true) break;

				case 4:
					this.state = 7;
					// Index 0 counts as no fault chosen, so the first combo entry can never be
					// submitted outside repair mode.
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
					// Taken once, so the move ("dt", "syc") and the item update ("syc") carry the
					// same timestamp.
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
					// When offline the item check is skipped and _itype stays "", yet the move and
					// the update below are still sent.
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
					// The PIN is read again before every request. A missing or non-numeric value
					// throws here, and the step's catch state handles it.
					_app_pin = (int)(BA.ObjectToNumber(parent._kvs._get("user_pin")));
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
					// Only an exact "NO DATA" body stops the whole flow. It returns before the
					// scanner panel is hidden, so the panel stays open for another scan.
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
					if (true) return ;

				case 22:
					this.state = 23;
					_parser = new JSONParser();
					_parser.Initialize(_ret);
					_item_root = new List();
					// The body must be a JSON array. Anything else throws into state 33, and the
					// flow goes on with _itype unchanged.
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
					// With an empty array this never runs and _itype stays "".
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
					// A failed check is only logged and shown. The move below is still stored.
					Common.LogImpl("81966123","ERROR"+_job1i._getstring(),0);
					parent._toast._show("[bold]ERROR: [/bold][plain]job1i.GetString[/plain]");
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
					parent._toast._show("[Color=#ff0000][b]ERROR[/b][/color] Notifications Sync");
					if (true) break;

				case 34:
					this.state = 35;
					this.catchState = 0;
					// Reached by every path except "NO DATA" and the fault check, so the scanner
					// panel closes before the writes start.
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
					// "tp" is "" whenever the check was skipped, failed or returned no items.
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
					if (true) break;

				case 43:
					this.state = 46;
					// Runs after both success and HTTP failure. An exception jumps to state 45 and
					// skips this recount.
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
					if (true) break;

				case 54:
					this.state = 57;
					// Same as the move step: recount on any HTTP outcome, but not after an
					// exception.
					parent._count_items();
					if (true) break;

				case 56:
					this.state = 57;
					this.catchState = 0;
					_job1f._release();
					Common.LogImpl("81966176","MoveIn: "+Common.LastException(ba).getMessage(),Colors.Red);
					parent._toast._show("[Color=#ff0000][b]ERROR (MoveIn):[/b][/color] [plain]"+Common.SmartStringFormatter("",(Object)(Common.LastException(ba).getMessage()))+"[/plain]");
					if (true) break;

				case 57:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				}
				} catch (Exception e) {
					// With catchState 0 no handler is active, so the exception leaves the sub.
					// Otherwise control goes to the handler state, which reads the error through
					// LastException.
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
/**
 * Manual entry: lets the user type a tag instead of scanning it, then takes the same path as a
 * camera result.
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
					// -1 is the positive dialog response
					if (_result2==-1) { 
						this.state = 3;
					}else {
						this.state = 5;
					}if (true) break;

				case 3:
					this.state = 6;
					// The scanner is stopped and the torch flag cleared before the panel closes,
					// so no camera result can arrive alongside the manual one.
					parent._scanner1.setScanNow(Common.False);
					parent._torchon = Common.False;
					parent._close_scanner();
					parent._zx_pnl.setVisible(Common.False);
					_tmp = parent._input._text;
					// Set before the result handler runs, so the handler can tell a typed tag from
					// a scanned one.
					parent._entry = "manual";
					// The text is only trimmed. An empty entry is still passed on as "".
					parent._scanner1_result_found(_tmp.trim());
					if (true) break;

				case 5:
					this.state = 6;
					// On cancel the scanner is left exactly as it was.
					if (true) return ;

				case 6:
					this.state = -1;
					if (true) break;

			}
		}
	}
}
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
					// Starts true, so when the camera permission is already granted the scanner
					// opens without a request.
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
					Common.WaitFor("activity_permissionresult", ba, this, (Object)(null));
					this.state = 8;
					return;
				case 8:
					this.state = 4;
					_permission = (String) result[0];
					// result[1] is the grant flag. If the user denies, the scanner stays hidden
					// and _scan_state is not changed.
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
					parent._scanner1.setAutofocusInterval(500L);
					parent._scanner1.setScanNow(Common.True);
					parent._scanner1.setVisible(Common.True);
					parent._scanner1.setResultPointColor(Colors.Red);
					parent._scanner_title.setText(BA.ObjectToCharSequence("SCAN REPAIR ITEM"));
					parent._zx_pnl.setVisible(Common.True);
					// Yields once so the panel can show before the mode is set. scan_ok checks
					// "repair" to skip the fault requirement.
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
}
