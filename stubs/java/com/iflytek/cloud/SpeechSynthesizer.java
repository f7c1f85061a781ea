package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the speech SDK's synthesizer (not served, and no voice engine runs here).
 * synthesizeToUri writes a real, playable 16-bit mono WAV file: a soft tone whose length follows
 * the text (SPEED), whose pitch and loudness follow PITCH and VOLUME, then reports completion (a
 * null error) on the main thread. Speaking aloud needs a device and is not done.
 */
public class SpeechSynthesizer {
    private static final int SAMPLE_RATE = 8000;
    private static final int MS_PER_CHAR_AT_SPEED_50 = 200;

    private final Map<String, String> params = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    /** A null value for PARAMS clears every parameter. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int synthesizeToUri(String text, String uri, final SynthesizerListener listener) {
        if (text == null || text.isEmpty() || uri == null) {
            return ErrorCode.ERROR_INVALID_PARAM;
        }
        try {
            // A sine tone is written instead of speech, its length set by the text length and
            // SPEED. For example, 10 characters at speed 50 give 10 × 200 ms = 2 s, or 16000
            // samples at 8000 Hz.
            writeWav(new File(uri), text.length());
        } catch (IOException e) {
            return ErrorCode.ERROR_FILE_ACCESS;
        }
        // Success is reported with a null error.
        mainHandler.post(() -> listener.onCompleted(null));
        return ErrorCode.SUCCESS;
    }

    private int param(String key, int defaultValue) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void writeWav(File file, int chars) throws IOException {
        int speed = Math.max(1, param(SpeechConstant.SPEED, 50));
        double frequency = 200 + 4 * param(SpeechConstant.PITCH, 50);
        double amplitude = Short.MAX_VALUE * 0.3 * param(SpeechConstant.VOLUME, 50) / 100;
        int samples = (int) ((long) chars * MS_PER_CHAR_AT_SPEED_50 * 50 / speed * SAMPLE_RATE / 1000);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                short sample = (short) (amplitude * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE));
                out.writeShort(Short.reverseBytes(sample));
            }
        }
    }

    /**
     * Pause, resume and stop do nothing here, whereas the SDK pauses, resumes or stops the speech
     * it is playing.
     */
    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
