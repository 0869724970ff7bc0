/*
 * Adapts a callback taking a success flag and a message. invoke passes both, with every value
 * stored by the constructor, into a new UploadVideoViewModel$updateFile$1$1$1 object. It then
 * hands that object to BuildersKt.d together with the view model's scope. The constructor only
 * stores its arguments, and each call to invoke builds a fresh object from them.
 */
package com.selretix.component.dh.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class UpdateFileAction implements Function2 {
    public final String fileName;
    public final Integer future;
    public final Function1 onFinish;
    public final Function1 onStart;
    public final int resourceType;
    public final Function1 resultCallback;
    public final UploadVideoViewModel viewModel;

    public UpdateFileAction(UploadVideoViewModel uploadVideoViewModel, Function1 function1, int i, String str, Integer num, Function1 function12, Function1 function13) {
        this.viewModel = uploadVideoViewModel;
        this.resultCallback = function1;
        this.resourceType = i;
        this.fileName = str;
        this.future = num;
        this.onStart = function12;
        this.onFinish = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean and the second a String or null, or the casts throw
        // ClassCastException. A null first argument fails when it is unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String msg = (String) obj2;
        // Arguments go in the order that object's constructor declares them. It differs from this
        // class's constructor order, so check it against that signature when editing.
        BuildersKt.d(this.viewModel.getViewModelScope(), null, null, new UploadVideoViewModel$updateFile$1$1$1(booleanValue, this.resultCallback, this.resourceType, this.fileName, this.future, this.viewModel, this.onStart, msg, this.onFinish, null), 3);
        return Unit.INSTANCE;
    }
}
