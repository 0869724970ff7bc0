package com.selretix.component.dh.utils.ffmpeg
