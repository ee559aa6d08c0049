package com.mivizo.yrpannelkit.bean
