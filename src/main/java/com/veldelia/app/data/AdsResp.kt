/*
 * Wraps an optional AdsData for an Android Parcel by writing a presence flag and, when one is
 * present, the AdsData fields inline in the same parcel.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AdsResp (var see_ad: AdsData?) :  Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether see_ad follows
        if (see_ad == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            see_ad!!.writeToParcel(parcel, flags);
        }
    }
    companion object CREATOR : Parcelable.Creator<AdsResp> {
        override fun createFromParcel(parcel: Parcel): AdsResp {
            // The flag is read first; for a nonzero flag, AdsData.createFromParcel reads the next
            // two ints and string straight from this parcel, since no nested parcelable header was
            // written.
            return AdsResp(
                if (parcel.readInt() == 0) null else AdsData.createFromParcel(parcel),

            )
        }
        
        override fun newArray(size: Int): Array<AdsResp?> {
            return arrayOfNulls(size)
        }
    }
}
