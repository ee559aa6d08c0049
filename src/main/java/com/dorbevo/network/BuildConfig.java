package com.dorbevo.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
