package com.veldelia.app

import android.os.Parcel
import com.veldelia.app.data.AdjustUploadData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build: aapt's resource table reaches Robolectric, and the app's own code runs on its Android. */
@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun resourcesAndParcelRoundTrip() {
        assertEquals("Uyalo", RuntimeEnvironment.getApplication().getString(R.string.app_name))
        val data = AdjustUploadData(tt = "t", net = "n", cc = "c")
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(data, AdjustUploadData.createFromParcel(parcel))
    }
}
