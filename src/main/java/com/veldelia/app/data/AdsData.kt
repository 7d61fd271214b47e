/*
 * Holds two ints and a token string, zero and empty by default, and copies them to and from an
 * Android Parcel.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AdsData(
    var remain_times: Int = 0,
    var reward_coins: Int = 0,
    var token: String = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.remain_times)
        parcel.writeInt(this.reward_coins)
        parcel.writeString(this.token)
    }
    companion object CREATOR : Parcelable.Creator<AdsData> {
        override fun createFromParcel(parcel: Parcel): AdsData {
            // Reads the two ints and then the string, matching writeToParcel; AdsResp relies on
            // this same layout when it embeds an AdsData inline.
            return AdsData(parcel.readInt(),parcel.readInt(),parcel.readString()!!)
        }
        
        override fun newArray(size: Int): Array<AdsData?> {
            return arrayOfNulls(size)
        }
    }
    
}
