/*
 * Holds every argument needed to open a template, so the open can happen later. Invoking it passes
 * the feed's resolved scope and exception handler to BuildersKt.d, together with a block built
 * from the stored account, ids, tag, item and refresh flag. The returned Job is kept in
 * feedRp.openJob.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm;

import com.selretix.chanjing.net.dto.AiCommunityList;
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class OpenTemplateAction implements Function0 {
    public final HomeTemplateFeedRp feedRp;
    public final TemplateAccount account;
    public final long sourceId;
    public final long targetId;
    public final HomeTemplateTag tag;
    public final AiCommunityList.Response.Item item;
    public final boolean forceRefresh;

    public OpenTemplateAction(HomeTemplateFeedRp feedRp, TemplateAccount account, long sourceId, long targetId, HomeTemplateTag tag, AiCommunityList.Response.Item item, boolean forceRefresh) {
        this.feedRp = feedRp;
        this.account = account;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.tag = tag;
        this.item = item;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        HomeTemplateFeedRp feedRp = this.feedRp;
        // resolveScope is called at invoke time rather than at construction, so the scope used is
        // the one current then. Each call replaces the openJob reference.
        feedRp.openJob = BuildersKt.d(feedRp.resolveScope(), feedRp.exceptionHandler, null,
                new HomeTemplateFeedRp$openTemplate$continueAction$1$1(feedRp, account, sourceId, targetId, tag, item, forceRefresh, null), 2);
        return Unit.INSTANCE;
    }
}
