/*
 * Describes one MediaStore entry (path, name, size, media type, dates) and can fill in a video's
 * duration lazily. loadDuration runs a MediaStore query on an RxJava io thread, formats the result
 * with formatDuration, and writes it to a TextView on the main thread. The text is cached, so
 * later calls are immediate. Equality and hash code follow the path regardless of letter case, and
 * create builds entries that carry only a type, index and title.
 */
package me.nereo.multi_image_selector.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import com.veldelia.base.BaseApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Formatter;
import java.util.Locale;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class Media implements Parcelable {
    public String path;
    public String displayName;

    public long fileSize;
    /**
     * -1 means no media type; isInvalid reports any negative value.
     */
    public int mediaType = -1;
    //修改日期
    public long dateModified;
    public long dateAdded;

    // 持续时间
    private int duration;
    private String durationText;

    /**
     * Stays -1 unless set through create.
     */
    public int index = -1;
    /**
     * Non-null only while a duration lookup is running, so repeated loadDuration calls share one
     * lookup.
     */
    private Disposable loadDisposable;

    public Media(String path, String displayName,long fileSize, int mediaType, long dateModified) {
        this.path = path;
        this.displayName = displayName;
        this.fileSize = fileSize;
        this.mediaType = mediaType;
        this.dateModified = dateModified;
    }

    public Media(){

    }

    /**
     * d is in milliseconds, and values of zero or less, or of 24 hours or more, give 00:00.
     * Example: 3725000 ms is 3725 s, which splits into 1 hour, 2 minutes and 5 seconds and gives
     * 1:02:05. 65000 ms gives 01:05 because the hour part is dropped when it is zero.
     */
    public static String formatDuration(long d) {
        if (d <= 0 || d >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        d /= 1000;
        int seconds = (int) (d % 60);
        int minutes = (int) ((d / 60) % 60);
        int hours = (int) (d / 3600);
        final StringBuilder mFormatBuilder = new StringBuilder();
        final Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes,
                seconds).toString() : mFormatter.format("%02d:%02d", minutes,
                seconds).toString();
    }

    /**
     * 判断两个对象是否相等
     */
    @Override
    public boolean equals(Object o) {
        // A non-Media argument throws ClassCastException on the cast and falls back to identity
        // comparison. A null argument, or a missing path on either side, also falls back to
        // Object.equals.
        try {
            Media other = (Media) o;
            if (other == null || this.path == null || other.path == null) {
                return super.equals(o);
            }
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return super.hashCode();
        }
        // Each character is folded to upper case and then to lower case, the same folding
        // equalsIgnoreCase uses, so paths that are equal ignoring case get the same hash. Example:
        // "A" and "a" both hash to 97.
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }

    /**
     * Builds an entry with no path, so its equals and hashCode fall back to identity.
     */
    public static Media create(int mediaType, int index, String title) {
        Media media = new Media();
        media.mediaType = mediaType;
        media.index = index;
        media.displayName = title;
        return media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isInvalid(){
        return mediaType<0;
    }

    public boolean isVideo() {
        return mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    /**
     * Three outcomes: with cached text, the text is set at once and null is returned. With a
     * lookup already running, that same Disposable is returned and the view is left untouched.
     * Otherwise the view is cleared, tagged with this path, and a new lookup starts.
     */
    public Disposable loadDuration(final TextView textView){
        if(!TextUtils.isEmpty(durationText)){
            textView.setText(durationText);
            return null;
        }
        if(loadDisposable!=null&&!loadDisposable.isDisposed()){
            return loadDisposable;
        }
        textView.setText("");
        // The tag lets the result be dropped if the view has been rebound to another path before
        // the lookup finishes.
        textView.setTag(path);

        loadDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Runs on the io scheduler, so the duration field is written from a background
                // thread.
                duration = queryDuration(path);
                emitter.onNext(formatDuration(duration));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String duration) {
                        durationText = duration;
                        String tag = (String) textView.getTag();
                        if(path.equals(tag)){
                            textView.setText(durationText);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the handle on completion or error lets a later call start a new
                        // lookup; after an error durationText stays empty, so the next call
                        // queries again.
                        loadDisposable = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadDisposable = null;
                    }
                });


        return loadDisposable;
    }

    /**
     * Looks up the external video row whose DATA column equals the given path and reads its
     * DURATION. No matching row, or any exception, gives 0, which formatDuration shows as 00:00.
     * The cursor is closed whenever one was opened.
     */
    public int queryDuration(String path) {
        Cursor cur = null;
        int duration = 0;
        try {
            cur = BaseApplication.getInstance().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Video.Media.DURATION }, MediaStore.Video.VideoColumns.DATA + " = ?",
                    new String[] { path }, null);
            if (null != cur && cur.moveToNext()) {
                duration = cur.getInt(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (null != cur) {
                try{
                    cur.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them; loadDisposable is not
        // included.
        dest.writeString(this.path);
        dest.writeString(this.displayName);
        dest.writeLong(this.fileSize);
        dest.writeInt(this.mediaType);
        dest.writeLong(this.dateModified);
        dest.writeInt(this.duration);
        dest.writeString(this.durationText);
        dest.writeInt(this.index);
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    protected Media(Parcel in) {
        this.path = in.readString();
        this.displayName = in.readString();
        this.fileSize = in.readLong();
        this.mediaType = in.readInt();
        this.dateModified = in.readLong();
        this.duration = in.readInt();
        this.durationText = in.readString();
        this.index = in.readInt();
    }
}
