/*
 * Handles a tap on a tag in the home template list; the tapped tag id arrives as a Long. If that
 * id differs from the selected one and matches a tag in the current state, the feed switches to
 * it: it bumps accountRevision, cancels the refresh and page-load jobs, resets pending work, and
 * replaces the state with one that keeps the tag list and the new id. It then requests the next
 * page and preloads that tag's models. Separately, if the list was scrolled past its first item,
 * listState goes to a block passed to BuildersKt.d with the scope and handler.
 */
package com.selretix.chanjing.ui.navigation.home.screen;

import androidx.compose.foundation.lazy.LazyListState;

import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag;
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState;
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TagSelectHandler implements Function1 {
    public final LazyListState listState;
    public final HomeTemplateFeedRp feedRp;
    public final CoroutineScope scope;
    public final CoroutineExceptionHandler handler;

    public TagSelectHandler(LazyListState listState, HomeTemplateFeedRp feedRp, CoroutineScope scope, CoroutineExceptionHandler handler) {
        this.listState = listState;
        this.feedRp = feedRp;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListState listState = this.listState;
        HomeTemplateFeedRp feedRp = this.feedRp;
        CoroutineScope scope = this.scope;
        CoroutineExceptionHandler handler = this.handler;
        Long tagId = (Long) o;
        // Unboxing here throws NullPointerException if a null id is passed in.
        long tagIdValue = tagId;
        // This is read before any state change, so the scroll step depends on where the list was
        // when the tap arrived.
        boolean scrolledAway = listState.getFirstVisibleItemIndex() > 0;
        Long selectedTagId = ((HomeTemplateState) feedRp.state.getValue()).getSelectedTagId();
        // Tapping the tag that is already selected skips the whole reset, but the scroll step
        // below can still run.
        if (selectedTagId == null || selectedTagId != tagIdValue) {
            Iterable tags = (Iterable) ((HomeTemplateState) feedRp.state.getValue()).getTags();
            Iterator iterator = tags.iterator();
            Object found;
            while(true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                Object next = iterator.next();
                // Ids are compared as primitives and the first match wins. An id that is not in
                // the list leaves found null, so the feed is left untouched.
                if (((HomeTemplateTag) next).getId() == tagIdValue) {
                    found = next;
                    break;
                }
            }

            HomeTemplateTag tag = (HomeTemplateTag) found;
            if (tag != null) {
                // The revision is bumped and both jobs are cancelled before the state is replaced
                // and a new page is requested.
                ++feedRp.accountRevision;
                Job job = feedRp.refreshJob;
                if (job != null) {
                    job.cancel(null);
                }

                job = feedRp.loadPageJob;
                if (job != null) {
                    job.cancel(null);
                }

                feedRp.resetPending();
                feedRp.mutableState.setValue(new HomeTemplateState(((HomeTemplateState) feedRp.state.getValue()).getTags(), tagId, false, null, null, 0, false, null, false, false, false, 2044, null));
                feedRp.loadNextPage();
                feedRp.preloadModels(tag);
            }
        }

        if (scrolledAway) {
            BuildersKt.d(scope, handler, null, new HomeScreenKt$HomeScreen$12$1$1$2$1$2$1$3$1$1(listState, null), 2);
        }

        return Unit.INSTANCE;
    }
}
