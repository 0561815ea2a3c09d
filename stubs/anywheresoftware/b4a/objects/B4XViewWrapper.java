// Stand-in for the B4A runtime's B4XViewWrapper (any view seen through the cross-platform XUI API),
// with its XUI, B4XBitmapWrapper and B4XFont types. Own code written from its callers.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }
    private ViewGroup group() { return (ViewGroup) getObject(); }

    /** Loads the layout into this panel (see LayoutBuilder.loadLayout). */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.loadLayout(group(), layoutName, ba);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(group().getChildAt(index));
        return w;
    }

    public int getNumberOfViews() { return group().getChildCount(); }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        if (!(getObject() instanceof TextView)) return;
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((TextView) getObject()).setGravity(v | h);
    }

    /** Moves and resizes the view at once (no animation). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = ViewWrapper.params(view());
        p.leftMargin = left;
        p.topMargin = top;
        p.width = width;
        p.height = height;
        view().setLayoutParams(p);
    }

    public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public boolean getVisible() { return view().getVisibility() == View.VISIBLE; }
    public void setText(CharSequence text) { ((TextView) getObject()).setText(text); }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    /** A typeface and a text size. */
    public static class B4XFont {
        private final Typeface typeface;
        private final float size;
        public B4XFont(Typeface typeface, float size) { this.typeface = typeface; this.size = size; }
        public Typeface ToNativeFont() { return typeface; }
        public float getSize() { return size; }
    }

    public static class XUI {
        public static final int Color_Red = Color.RED;
        public static final int Color_White = Color.WHITE;
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE; // -1
        public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE; // -2
        public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;    // -3

        /** Shows a message with an OK button. */
        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            // The OK button has no listener, so no msgbox_result is ever raised here, unlike B4A's
            // XUI, where the returned object can be waited on for it.
            new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", null).show();
            return new Object();
        }

        /** Shows a message with up to three buttons (an empty text = no button); the answer comes as
         *  msgbox_result(DialogResponse) with the returned object as sender. */
        public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive,
                String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            final Object sender = new Object();
            DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(sender, "msgbox_result", Integer.valueOf(which));
            AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
                    .setOnCancelListener(d -> ba.raiseEvent(sender, "msgbox_result", Integer.valueOf(DialogResponse_Cancel)));
            if (positive.length() > 0) b.setPositiveButton(positive, l);
            if (cancel.length() > 0) b.setNeutralButton(cancel, l);
            if (negative.length() > 0) b.setNegativeButton(negative, l);
            if (icon != null && icon.IsInitialized()) b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon.getObject()));
            b.show();
            return sender;
        }

        /** A new panel (FrameLayout); its clicks go to <eventName>_click when the module has that sub. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            Context c = ba.activity != null ? ba.activity : ba.context;
            FrameLayout f = new FrameLayout(c);
            ViewWrapper.hookEvents(ba, f, eventName.toLowerCase());
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(f);
            return w;
        }

        public static B4XFont CreateDefaultBoldFont(float size) { return new B4XFont(Typeface.DEFAULT_BOLD, size); }

    }
}
