package com.mivizo.lib.yriotcore.middleservice
