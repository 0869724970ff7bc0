/*
 * A BroadcastReceiver that maps each received broadcast through block and pushes the result into
 * an RxJava Flowable emitter, so broadcasts arrive as stream items.
 */
package com.selretix.chanjing.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.FlowableEmitter

class BroadcastForwardingReceiver(
    private val emitter: FlowableEmitter<Any>,
    private val block: (context: Context, intent: Intent) -> Any,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Runs once per delivery. An exception thrown by block leaves onReceive and never reaches
        // the emitter.
        emitter.onNext(block(context, intent))
    }
}
