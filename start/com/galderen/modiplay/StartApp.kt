package com.galderen.modiplay

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galderen.modiplay.standin.RobotModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host, Robolectric, as a phone would: the launcher activity from the
 * manifest, with the permissions granted and the robot-module stand-in advertising. Prints each
 * screen it reaches. Run: mvn -B test -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        private val running = mutableListOf<Activity>()

        /** Starts the launcher activity, as the phone's launcher does. */
        fun launchApp(): Activity {
            running.clear()
            val app = RuntimeEnvironment.getApplication()
            return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }

        @Suppress("UNCHECKED_CAST")
        fun launch(intent: Intent): Activity {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get().also { running.add(it) }
        }

        /**
         * Android starts the activities the app asks for; Robolectric only records them. Waits until
         * a running activity starts another, then starts that one; null if none within the time.
         */
        fun nextScreen(timeoutMs: Long = 5000): Activity? {
            var next: Intent? = null
            RobotModule.waitFor({
                next = running.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
                next != null
            }, timeoutMs)
            return next?.let { launch(it) }
        }

        fun screenTexts(activity: Activity): List<String> =
            mutableListOf<String>().also { collectTexts(activity.window.decorView, it) }

        private fun collectTexts(view: View, texts: MutableList<String>) {
            // Shown and on the screen (a pager's neighbouring pages are shown but off it).
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        RobotModule.preparePhone(app)
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)

        var activity: Activity? = launchApp()
        while (activity != null) {
            printScreen(activity)
            val pager = activity.findViewById<ViewPager>(R.id.viewpager_swipe_tutorial_contents)
            val scanList = activity.findViewById<RecyclerView>(R.id.recyclerview_scan_modules)
            if (pager != null) {
                // The tutorial: swipe through its pages, then press its start button.
                for (page in 1 until pager.adapter!!.count) {
                    pager.setCurrentItem(page, false)
                    RobotModule.waitFor({ false }, 100)
                    printScreen(activity)
                }
                activity.findViewById<Button>(R.id.button_start_modiplay).performClick()
            } else if (scanList != null) {
                // The main screen: wait until the advertising module is listed.
                RobotModule.waitFor({ module.advertise() > 0 && scanList.adapter!!.itemCount > 0 }, 5000)
                printScreen(activity)
                return
            }
            activity = nextScreen()
        }
        println("(no next screen within 5 s)")
    }

    private fun printScreen(activity: Activity) {
        println("== ${activity.javaClass.simpleName}: " + screenTexts(activity).joinToString(" | "))
    }
}
