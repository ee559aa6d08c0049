package com.mivizo.lib.yriotcore.constant
