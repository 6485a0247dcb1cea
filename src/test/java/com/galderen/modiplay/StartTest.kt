/*
 * Runs the first start and the tutorial under Robolectric: StartApp follows the screens the app
 * starts, shadows deny a permission and capture started intents, and the tutorial's pager is moved
 * directly to check the start button.
 */
package com.galderen.modiplay

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galderen.modiplay.ui.MainActivity
import com.galderen.modiplay.ui.SplashActivity
import com.galderen.modiplay.ui.TutorialActivity
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: the start and the tutorial. */
class StartTest : AppTest() {

    @Test
    fun firstStartChecksThePermissionsThenOpensTheTutorial() {
        assertTrue(StartApp.launchApp() is SplashActivity)
        // Passes the permission step between the splash and the tutorial.
        StartApp.nextScreen()
        assertTrue(StartApp.nextScreen() is TutorialActivity)
    }

    @Test
    fun deniedPermissionShowsTheAlertWhoseButtonOpensTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val splash = StartApp.launchApp()
        val permission = StartApp.nextScreen()!!
        val request = shadowOf(permission).lastRequestedPermission
        // Answers the recorded request with every permission denied, as a user declining would.
        permission.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        waitUntil { latestDialog().isShowing }
        assertEquals(
            splash.getString(R.string.text_alert_9),
            latestDialog().findViewById<TextView>(R.id.textview_dialog_description).text.toString()
        )
        latestDialog().findViewById<Button>(R.id.button_comfirm).performClick()
        // Robolectric records the settings intent instead of opening it, so the test reads it from
        // the splash's shadow.
        val settings = shadowOf(splash).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun tutorialShowsTheStartButtonOnTheLastPageAndItOpensTheMainScreen() {
        // Built directly rather than through StartApp, so only this activity runs.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewpager_swipe_tutorial_contents)
        val start = tutorial.findViewById<Button>(R.id.button_start_modiplay)
        // Pages are numbered from 0; the start button is visible only on page 2 and hides again on
        // page 1.
        assertEquals(View.GONE, start.visibility)
        pager.currentItem = 2
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(2, tutorial.findViewById<PageIndicatorView>(R.id.page_indicator_view).selection)
        pager.currentItem = 1
        assertEquals(View.GONE, start.visibility)

        pager.currentItem = 2
        start.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        // The tutorial finishes itself after starting the main screen.
        assertTrue(tutorial.isFinishing)
    }
}
