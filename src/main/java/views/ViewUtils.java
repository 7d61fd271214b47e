/*
 * Static helpers for views, disposables, text and the ringtone, each taking what it needs as
 * arguments. The layout setters tolerate a null view and write into the view's existing
 * LayoutParams, then set them back so the change takes effect. The disposable helpers dispose
 * either at once or when a LifecycleOwner context reaches ON_DESTROY. The only shared state is the
 * current ringtone, used under the class lock so that starting a new one first stops the old.
 */
package views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldelia.base.BaseApplication;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/** View sizing and backgrounds, disposables tied to screens, time texts and call sounds. */
public final class ViewUtils {
    /**
     * The ringtone now playing, or null; it is read and written only inside the synchronized
     * playRingtone and stopRingtone.
     */
    private static Ringtone ringtone;

    /**
     * All members are static, so no instances are made.
     */
    private ViewUtils() {
    }

    /**
     * Null-tolerant, and a disposable that is already disposed is skipped, so calling this twice
     * is harmless.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void cancelTimer(Disposable disposable) {
        dispose(disposable);
    }

    /** The disposable is released with the screen the context belongs to. */
    public static void bindDisposable(Context context, Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A context that is not a LifecycleOwner, such as the application context, gets no
        // binding: the disposable keeps running until the caller disposes it.
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            // A destroyed lifecycle sends no further ON_DESTROY, so an observer added now would
            // never fire; the disposable is released at once instead.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removing the observer lets the lifecycle drop its reference to the
                        // observer and the disposable it holds.
                        source.getLifecycle().removeObserver(this);
                        disposable.dispose();
                    }
                }
            });
        }
    }

    public static void addDisposable(Context context, Disposable disposable) {
        bindDisposable(context, disposable);
    }

    public static void setSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no params yet gets plain ViewGroup.LayoutParams, which carry width and
        // height but no margins.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        // Setting the params again, even the same object, is what makes the view request a new
        // layout; changing the fields alone does not.
        view.setLayoutParams(lp);
    }

    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Unlike setSize, a view without params is left unchanged here.
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public static void setViewWidth(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            view.setLayoutParams(lp);
        }
    }

    public static void setTopMargin(View view, int top) {
        // Only MarginLayoutParams can hold a margin; views with other params are left unchanged.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin = top;
            view.setLayoutParams(lp);
        }
    }

    /** Left and top margins of the view. */
    public static void setPosition(View view, int left, int top) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.leftMargin = left;
            lp.topMargin = top;
            view.setLayoutParams(lp);
        }
    }

    public static void updateView(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Clips the view to rounded corners of the given radius (px). */
    public static void setCornerRadius(View view, int radius) {
        if (view == null) {
            return;
        }
        // The outline is built from the view's current width and height each time it is asked for,
        // so it follows later resizes.
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View v, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the outline only shapes the shadow and the content
        // still draws past the corners.
        view.setClipToOutline(true);
    }

    public static GradientDrawable roundBackground(int colorRes, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // colorRes is a colour resource id, resolved through the application context, not a colour
        // value.
        drawable.setColor(BaseApplication.getAppContext().getColor(colorRes));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundedBackground(int colorRes, int radius) {
        return roundBackground(colorRes, radius);
    }

    public static GradientDrawable gradientBackground(GradientDrawable.Orientation orientation, int[] colors, int radius) {
        // Here the colours are already colour values, not resource ids as in roundBackground.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Html text of the given colour. */
    public static String colorText(String text, int colorRes) {
        // The mask drops the alpha byte: 0xFF3366CC becomes 0x3366CC, written as #3366CC. Null
        // text gives an empty font element.
        int color = BaseApplication.getAppContext().getColor(colorRes) & 0xFFFFFF;
        return "<font color=\"#" + String.format(Locale.US, "%06X", color) + "\">" + (text == null ? "" : text) + "</font>";
    }

    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        // Null or empty text hides the view instead of showing a blank line; the text it held
        // before is kept but hidden.
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /** mm:ss, or h:mm:ss from an hour on. */
    public static String formatTime(long seconds) {
        // Negative input is clamped, so -5 gives "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 gives h = 1, m = 125 / 60 = 2, s = 5, so "1:02:05"; 125 gives "02:05".
        // Hours are not padded and have no upper limit.
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(int seconds) {
        return formatTime((long) seconds);
    }

    public static String formatDuration(int seconds) {
        return formatTime((long) seconds);
    }

    public static String formatDuration(long seconds) {
        return formatTime(seconds);
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service or an empty clipboard gives "" rather than null.
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also turns a URI or an intent item into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /** Plays the phone's ringtone for an incoming call, until stopped. */
    public static synchronized void playRingtone(Context context) {
        // Stopping first means two ringtones never play at once and the field never loses track of
        // one still playing.
        stopRingtone(context);
        // The application context keeps the passed activity out of the ringtone. getRingtone may
        // return null, for example with no default ringtone set; then nothing plays and the field
        // stays null.
        ringtone = RingtoneManager.getRingtone(context.getApplicationContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public static synchronized void stopRingtone(Context context) {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    public static void stopSounds(Context context) {
        stopRingtone(context);
    }

    /** Removes the notification of a ringing call (id 10001, as CallNotificationHelper posts it). */
    public static void dismissCallNotification(Context context) {
        // Cancels by id with no tag, so only a notification posted with this id and no tag is
        // removed.
        NotificationManagerCompat.from(context).cancel(10001);
    }
}
