/*
 * Starts the coloring screen for an unfinished daily resource, tagged with part "daily".
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

internal class TemplateActivityUnFinishResourceLambda(
    private val activity: TemplateActivity
) : (BeanResourceRelationTemplateInfo) -> Unit {

    /**
     * Does nothing if the relation has no resource contents, and the alpha animation defaults to
     * shown when beanTemplateInfo is null.
     */
    override fun invoke(relation: BeanResourceRelationTemplateInfo) {
        val content = relation.v25BeanResourceContents()
        if (content != null) {
            activity.startColorActivity(
                content,
                relation.v25ThumbnailUrlOrPath(),
                relation.aspectRadio(),
                relation.objectKey,
                part = "daily",
                mShowAlpha = relation.beanTemplateInfo?.showAlphaAnim() ?: true,
            )
        }
    }
}
