// Stand-in for the QR code reader view library (a camera device): a plain view; decode(text) plays the camera decoding a QR code. Own code written from its callers.
package newqrcodereaderviewwrapper;

import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

public class newqrcodereaderviewWrapper extends ViewWrapper<View> {
    private boolean scanNow, qrDecodingEnabled, torchEnabled;
    private long autofocusInterval;
    private int resultPointColor;

    /**
     * These setters only store the values in this stub; no camera, scanning, autofocus or torch is
     * driven by them, unlike the real reader view.
     */
    public void setScanNow(boolean value) { scanNow = value; }
    public void setQRDecodingEnabled(boolean value) { qrDecodingEnabled = value; }
    public void setAutofocusInterval(long value) { autofocusInterval = value; }
    public void setResultPointColor(int value) { resultPointColor = value; }
    public void setTorchEnabled(boolean value) { torchEnabled = value; }

    /** The camera decoded text: raises <eventName>_result_found(text) while scanning with decoding enabled. */
    public void decode(String text) {
        if (scanNow && qrDecodingEnabled) ba.raiseEvent(getObject(), eventName + "_result_found", text);
    }
}
