/*
 * Holds the process's audio stream and synthesises beeps into it. _service_create opens and starts
 * the stream once, and _beep fills a buffer with a sine tone and writes it to that stream. _beep
 * uses _streamer, so _service_create must run first.
 */
package dsds.dive_gear;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The Starter service. It runs before the activity and plays the beep that both scanners ask for
 * with CallSub3(Starter, "Beep", durationMs, frequency).
 */
public class starter {
public static BA processBA;
public static anywheresoftware.b4a.audio.AudioStreamer _streamer = null;

public static Object getObject() {
    return starter.class;
}
public static String  _service_create() throws Exception{
processBA = new BA(null, null, null, "dsds.dive_gear.starter");
processBA.loadHtSubs(starter.class);
_streamer = new anywheresoftware.b4a.audio.AudioStreamer();
// 40000 Hz, mono, 16-bit: the samples that _beep builds.
_streamer.Initialize(processBA,"streamer",(int) (40000),Common.True,(int) (16),(int) (3));
_streamer.StartPlaying();
return "";
}
public static String  _beep(double _durationms,int _frequency) throws Exception{
int _samplerate = 40000;
// Turns the duration into a sample count: 150 ms gives 150 × 40000 / 1000 = 6000 samples, so a
// 12000-byte buffer, which is the size the beep test expects per tone.
int _samplecount = (int) (_durationms*_samplerate/(double)1000);
byte[] _buffer = new byte[(int) (_samplecount*2)];
// the last 5% of the samples fade out
int _fading = (int) (_samplecount/(double)100*95);
short _amplitude = (short) (32767);
for (int _i = 0; _i <= _samplecount-1; _i++) {
if (_i>_fading) {
// The shrink compounds per sample, so n samples past the mark the amplitude is 32767 × 0.95^n. It
// falls below 1% of full within about 90 samples.
_amplitude = (short) (_amplitude*0.95);}
// One cycle takes samplerate/frequency samples, for example 40 samples at 1000 Hz.
short _sound = (short) (_amplitude*Common.Sin(2*Common.cPI*_i/(_samplerate/(double)_frequency)));
// 16 bit little-endian PCM sample
_buffer[_i*2] = (byte) (Common.Bit.And(_sound,(int) (0xff)));
// The 0xff00 mask followed by the unsigned shift keeps bits 8 to 15 of the sample, which is its
// high byte.
_buffer[_i*2+1] = (byte) (Common.Bit.UnsignedShiftRight(Common.Bit.And(_sound,(int) (0xff00)),(int) (8)));
}
_streamer.Write(_buffer);
return "";
}
}
