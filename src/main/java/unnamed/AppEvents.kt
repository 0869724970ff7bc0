package unnamed

import com.selretix.chanjing.app.basic.App

/** Sends the event for the running application. */
fun App.Companion.logUmengEvent(eventId: String, label: String) {
    logUmengEvent(App.instance, eventId, label)
}

/** Sends the event for the running application. */
fun App.Companion.report(eventId: String, label: String) {
    logUmengEvent(App.instance, eventId, label)
}
