package com.selretix.widget.slide
