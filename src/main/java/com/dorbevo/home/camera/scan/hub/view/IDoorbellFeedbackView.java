/*
 * Marker view interface for the doorbell feedback screen; it declares no callbacks.
 */
package com.dorbevo.home.camera.scan.hub.view;

public interface IDoorbellFeedbackView {
}
