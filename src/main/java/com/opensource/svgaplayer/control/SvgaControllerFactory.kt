/*
 * Builds an SvgaAttachment around the given drawable and attaches it to the context, which may be
 * null, before returning it.
 */
package com.opensource.svgaplayer.control

import android.content.Context

object SvgaControllerFactory {
    fun create(context: Context?, svgaContainer: SvgaDrawable): SvgaAttachment {
        val attachment = SvgaAttachment(svgaContainer = svgaContainer)
        attachment.attach(context)
        return attachment
    }
}
