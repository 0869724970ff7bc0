package com.selretix.chanjing.entity.editor
