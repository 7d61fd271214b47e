/*
 * Starts the app from its launcher activity under Robolectric, with an optional signed-in session,
 * and prints that screen's class name and texts. It then waits for the activity the launcher
 * starts, lets it run for three seconds, and prints that one too. show() draws each window into a
 * PNG under target/ and prints any failure instead of throwing.
 */
package com.veldelia.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command (not a test): opens the manifest's LAUNCHER activity with the real
 * Application against the stand-in server, follows where it leads, and prints what opens.
 * -Duyalo.start.session=1 stores a signed-in session first, so the main screen opens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UyaloStart : JobTest() {
    @Test
    fun start() {
        if (System.getProperty("uyalo.start.session") != null) signIn()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(cls, launch).setup().get()
        show(splash)
        var next: android.content.Intent? = null
        // nextStartedActivity consumes the intent, so the loop keeps idling until the launcher has
        // started something.
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val opened = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        // Idles the main looper for three wall-clock seconds so that posted loading can fill the
        // next screen before it is shown.
        val end = System.currentTimeMillis() + 3000
        idleUntil { System.currentTimeMillis() > end }
        show(opened)
    }

    private fun show(activity: Activity) {
        println("opened: " + activity.javaClass.name)
        println("texts: " + texts(activity))
        try {
            val root = activity.window.decorView
            // A root that was never laid out has zero size, and Bitmap.createBitmap rejects zero
            // sizes, so 1080 by 1920 is used instead.
            val width = if (root.width > 0) root.width else 1080
            val height = if (root.height > 0) root.height else 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-" + activity.javaClass.simpleName + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: " + file.path)
        } catch (e: Throwable) {
            println("no screenshot: $e")
        }
    }
}
