/*
 * Predicate true for links with neither a playable nor a downloadable URL; showLinkChooser removes
 * these.
 */
package com.valdetix.movieye.ui.main

import com.app.data.model.LinkModel

internal object UnplayableLinkFilter : (LinkModel) -> Boolean {
    override fun invoke(item: LinkModel): Boolean {
        return !item.isLinkPlayOk && !item.isLinkDownloadOk
    }
}
