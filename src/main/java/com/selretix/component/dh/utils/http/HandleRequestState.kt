package com.selretix.component.dh.utils.http
