package com.selretix.component.dh.v.beauty.model
