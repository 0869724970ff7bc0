/*
 * An empty event class: instances carry no fields, so only its type identifies it.
 */
package com.selretix.chanjing.eventbus

class ExchangeVipCodeSuccessEvent()
