/*
 * Carries three int values through a Parcel alongside the parent view's saved state. The setters
 * d, e and f fill u, s and t, and the getters a, b and c read them back. writeToParcel and the
 * private Parcel constructor must keep the same field order, s then t then u.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 控件状态信息
 */
public class PositionSavedState extends View.BaseSavedState {

    private int s;

    private int t;

    private int u;

    public int a() {
        return u;
    }

    public int b() {
        return s;
    }

    public int c() {
        return t;
    }

    public void d(int value) {
        this.u = value;
    }

    public void e(int value) {
        this.s = value;
    }

    public void f(int value) {
        this.t = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super state goes first because BaseSavedState(Parcel) reads it back before the three
        // ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(s);
        dest.writeInt(t);
        dest.writeInt(u);
    }

    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Android uses this static CREATOR to rebuild the state from a Parcel when the view is
     * restored.
     */
    public static final Creator<PositionSavedState> CREATOR = new Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel in) {
            return new PositionSavedState(in);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };

    /**
     * The reads mirror the write order in writeToParcel. Reordering either side would swap values,
     * for example s would receive t.
     */
    private PositionSavedState(Parcel in) {
        super(in);
        s = in.readInt();
        t = in.readInt();
        u = in.readInt();
    }

}
