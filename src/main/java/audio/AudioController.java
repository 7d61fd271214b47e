package audio;

import android.content.Context;
import android.media.AudioManager;

import com.veldelia.base.BaseApplication;

/** Audio focus of the app: release gives it back to other apps. */
public final class AudioController {
    private static final AudioController INSTANCE = new AudioController();

    private AudioController() {
    }

    public static AudioController getInstance() {
        return INSTANCE;
    }

    public void release() {
        AudioManager am = (AudioManager) BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(null);
        }
    }
}
