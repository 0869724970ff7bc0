package com.selretix.chanjing.ui.script.controler
