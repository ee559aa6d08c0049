package com.braderix.qrcode.core;

/**
 * Which codes a scanner view decodes: ALL formats zxing knows, or CUSTOM with the hints passed
 * alongside.
 */
public enum BarcodeType {
    ALL,
    CUSTOM
}
