/*
 * Carries four on/off flags and copies them to and from an Android Parcel as one int per flag, in
 * declaration order.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AdsConfig (var banner_ad_show: Boolean, var award_ad_show: Boolean, var award_msg_show:Boolean, var chat_banner_ad_show: Boolean) :  Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 for true or 0 for false; createFromParcel treats any
        // nonzero int as true, and its four reads must follow this same order.
        parcel.writeInt(if(this.banner_ad_show) 1 else 0)
        parcel.writeInt(if(this.award_ad_show) 1 else 0)
        parcel.writeInt(if(this.award_msg_show) 1 else 0)
        parcel.writeInt(if(this.chat_banner_ad_show) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<AdsConfig> {
        override fun createFromParcel(parcel: Parcel): AdsConfig {
            return AdsConfig(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }
        
        override fun newArray(size: Int): Array<AdsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
