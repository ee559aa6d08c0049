package com.dorbevo.home;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class BuildConfig {
    public static final ErrorCorrectionLevel ERROR_CORRECTION_LEVEL = ErrorCorrectionLevel.M;
}
