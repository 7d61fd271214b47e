/*
 * Holds eleven string values, each empty by default, and copies them into an Android Parcel and
 * rebuilds them from one. Values are stored by position with no field names, so writeToParcel and
 * CREATOR.createFromParcel must keep the same order.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AdjustUploadData(
    var tt: String = "",
    var tn: String = "",
    var net: String = "",
    var cam: String = "",
    var adg: String = "",
    var cre: String = "",
    var cl: String = "",
    var adid: String = "",
    var ct: String = "",
    var ca: String = "",
    var cc: String = ""

) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.tt)
        parcel.writeString(this.tn)
        parcel.writeString(this.net)
        parcel.writeString(this.cam)
        parcel.writeString(this.adg)
        parcel.writeString(this.cre)
        parcel.writeString(this.cl)
        parcel.writeString(this.adid)
        parcel.writeString(this.ct)
        parcel.writeString(this.ca)
        parcel.writeString(this.cc)
    }
    companion object CREATOR : Parcelable.Creator<AdjustUploadData> {
        override fun createFromParcel(parcel: Parcel): AdjustUploadData {
            // Reads the eleven strings back in the order writeToParcel wrote them and passes them
            // to the constructor by position; moving a field on only one side shifts every later
            // value into the wrong property.
            return AdjustUploadData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdjustUploadData?> {
            return arrayOfNulls(size)
        }
    }
}
