/*
 * A Robolectric test that answers the camera intent the activity starts, once cancelled and once
 * with a bitmap.
 */
package com.example.module_camera_filter

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.graphics.drawable.BitmapDrawable

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private fun answerCapture(activity: CameraActivity, result: Int, data: Intent?) {
        // Takes the next activity started for a result and checks that it is the image-capture
        // intent.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        shadowOf(activity).receiveResult(capture.intent, result, data)
    }

    @Test
    fun showsThePhotoTheCameraReturnsAndNoneWhenCancelled() {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // The capture is already pending after setup, before any click.
        answerCapture(activity, Activity.RESULT_CANCELED, null)
        assertNull(activity.binding.ivPhoto.drawable)

        val photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        // A second capture is started only by tapping tvTake.
        activity.binding.tvTake.performClick()
        answerCapture(activity, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // assertSame needs the very bitmap passed in the "data" extra, not a copy.
        assertSame(photo, (activity.binding.ivPhoto.drawable as BitmapDrawable).bitmap)
    }
}
