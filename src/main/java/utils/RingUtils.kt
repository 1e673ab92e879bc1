/*
 * Plays a short beep on the system audio stream.
 */
package utils

import android.media.AudioManager
import android.media.ToneGenerator

object RingUtils {
    /**
     * Built on first use, at volume 60 of 100.
     */
    private val tone by lazy { ToneGenerator(AudioManager.STREAM_SYSTEM, 60) }

    /** The short button sound. */
    fun startBtnRing() {
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 80)
    }
}
