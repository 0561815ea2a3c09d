// Stand-in for the B4A Audio library's AudioStreamer (playback side only, an AudioTrack). Own code written from its callers.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

import anywheresoftware.b4a.BA;

public class AudioStreamer {
    private AudioTrack track;

    /** A streaming track: mono or stereo, 8 or 16 bit PCM, on the given stream type (e.g. 3 = music). */
    public void Initialize(BA ba, String eventName, int sampleRate, boolean mono, int bitsPerSample, int volumeChannel) {
        int channels = mono ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int encoding = bitsPerSample == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int size = Math.max(AudioTrack.getMinBufferSize(sampleRate, channels, encoding), 4096);
        track = new AudioTrack(volumeChannel, sampleRate, channels, encoding, size, AudioTrack.MODE_STREAM);
    }

    public boolean StartPlaying() {
        track.play();
        return true;
    }

    public boolean Write(byte[] data) {
        return track.write(data, 0, data.length) >= 0;
    }
}
