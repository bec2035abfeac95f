package com.lanberen.nimlibrary.util

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Helpers of the IM library.
 */
object OtherUtils {

    /** Shows the image at url (http, file://, res:///id) in the view, decoded at most width x height px. */
    @JvmStatic
    fun loadFresco(url: String, width: Int, height: Int, simpleDraweeView: SimpleDraweeView) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        simpleDraweeView.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(simpleDraweeView.controller)
            .build()
    }

    @JvmStatic
    fun loadFresco(url: String, width: Float, height: Float, simpleDraweeView: SimpleDraweeView) {
        loadFresco(url, width.toInt(), height.toInt(), simpleDraweeView)
    }

    /** The activity the view is shown in (its context, or the one a ContextWrapper wraps). */
    @JvmStatic
    fun getActivityFromView(view: View): Activity {
        var context = view.context
        while (context !is Activity) {
            context = (context as ContextWrapper).baseContext
        }
        return context
    }

    /** Dark status-bar icons, for screens with a light title bar. */
    @JvmStatic
    fun setMstatusBarDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Whole seconds, rounded up (1 ms counts as 1 s). */
    @JvmStatic
    fun getSecondsByMilliseconds(milliseconds: Long): Long = (milliseconds + 999) / 1000

    class ImageSize(val width: Int, val height: Int)

    /** The size an image message is shown at: its picture scaled to fit 150 dp, at least 60 dp a side. */
    @JvmStatic
    fun getImageSize(message: IMMessage): ImageSize {
        val max = SizeUtils.dp2px(150f)
        val min = SizeUtils.dp2px(60f)
        val image = message.attachment as? ImageAttachment
        if (image == null || image.width <= 0 || image.height <= 0) {
            return ImageSize(max, max)
        }
        val scale = max.toFloat() / maxOf(image.width, image.height)
        return ImageSize(maxOf(min, (image.width * scale).toInt()), maxOf(min, (image.height * scale).toInt()))
    }
}
