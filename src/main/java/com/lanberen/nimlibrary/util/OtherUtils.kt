package com.lanberen.nimlibrary.util

import android.net.Uri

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
}
