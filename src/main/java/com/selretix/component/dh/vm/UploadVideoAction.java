/*
 * Adapts a callback taking a success flag and a message. invoke passes both, with the type, file
 * path, future, view model and the two stored callbacks, into a new
 * UploadVideoViewModel$uploadVideo$2$1 object. That object goes to BuildersKt.d with the view
 * model's scope. Nothing runs until invoke is called, and each call uses the same stored values.
 */
package com.selretix.component.dh.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.BuildersKt;

public final class UploadVideoAction implements Function2 {
    public final Function5 callback;
    public final int type;
    public final Function3 errorCallback;
    public final String filePath;
    public final Integer future;
    public final UploadVideoViewModel viewModel;

    public UploadVideoAction(UploadVideoViewModel uploadVideoViewModel, int i, Function5 function5, String str, Integer num, Function3 function3) {
        this.viewModel = uploadVideoViewModel;
        this.type = i;
        this.callback = function5;
        this.filePath = str;
        this.future = num;
        this.errorCallback = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Boolean and a String or null, and a null flag fails when it is
        // unboxed. The final null argument fills the object's last constructor parameter.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String msg = (String) obj2;
        BuildersKt.d(this.viewModel.getViewModelScope(), null, null, new UploadVideoViewModel$uploadVideo$2$1(booleanValue, this.type, this.viewModel, this.callback, this.filePath, this.future, this.errorCallback, msg, null), 3);
        return Unit.INSTANCE;
    }
}
