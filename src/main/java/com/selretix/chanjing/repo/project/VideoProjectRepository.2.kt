package com.selretix.chanjing.repo.project
