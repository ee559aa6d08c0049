// Stand-in for the WebRTC player (a renderer, not in the tree), served on the bus under "yrwebrtc"
// as its host registers it. create_player_view gives a camera's player: a plain placeholder frame
// that names the camera; connect plays it once the device layer has connected that camera (else it
// answers a failed connection) and disconnect stops it, and the frame says which;
// screen_shot writes a JPEG of a playing camera's frame into the folder asked and answers its
// path. Asynchronous answers are posted to the main looper.
package com.dorbevo.standin.webrtc;

import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dylanc.longan.ApplicationKt;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WebRTCPlayerService extends YRMiddleService {
    private static final int FRAME_COLOR = Color.rgb(38, 50, 56);

    private final Map<String, TextView> players = new ConcurrentHashMap<>();
    private final Set<String> playing = ConcurrentHashMap.newKeySet();

    @Override
    public void registerSelf(Application application) {
        YRMiddleServiceManager.registerServiceClass("yrwebrtc", WebRTCPlayerService.class.getName(), "WebRTC player stand-in");
    }

    @Override
    public YRMiddleServiceResponse<?> request(Map<String, String> protocol, Map<String, Object> parameters) {
        if (!"create_player_view".equals(protocol.get(FUNCTION_NAME))) {
            return errorNoFunctionResponse();
        }
        String deviceId = String.valueOf(parameters.get("deviceId"));
        TextView frame = new TextView(ApplicationKt.getApplication());
        frame.setBackgroundColor(FRAME_COLOR);
        frame.setTextColor(Color.WHITE);
        frame.setGravity(Gravity.CENTER);
        players.put(deviceId, frame);
        playing.remove(deviceId);
        showState(deviceId);
        return okResponse(frame);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
        String deviceId = String.valueOf(parameters.get("deviceId"));
        YRMiddleServiceResponse response;
        switch (String.valueOf(protocol.get(FUNCTION_NAME))) {
            case "connect":
                if (players.containsKey(deviceId) && DeviceCmdService.getInstance(ApplicationKt.getApplication()).isConnected(deviceId)) {
                    playing.add(deviceId);
                    response = okResponse(true);
                } else {
                    response = errorParametersResponse("no connection to " + deviceId);
                }
                break;
            case "disconnect":
                playing.remove(deviceId);
                response = okResponse(true);
                break;
            case "screen_shot":
                File file = new File(String.valueOf(parameters.get("path")), deviceId + "_" + System.currentTimeMillis() + ".jpg");
                response = playing.contains(deviceId) && DorbevoMediaPlayer.writeFrame(file, 320, 180)
                        ? okResponse(file.getAbsolutePath()) : errorParametersResponse("no picture of " + deviceId);
                break;
            default:
                response = errorNoFunctionResponse();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            showState(deviceId);
            if (listener != null) {
                listener.onCall(response);
            }
        });
    }

    @Override
    public void listening(Map<String, String> protocol, Object lifeCycle, Map<String, Object> parameters, YRMiddleServiceListener listener) {
        if (listener != null) {
            listener.onCall(errorNoFunctionResponse());
        }
    }

    private void showState(String deviceId) {
        TextView frame = players.get(deviceId);
        if (frame != null) {
            frame.setText((playing.contains(deviceId) ? "Live · " : "Stopped · ") + deviceId);
        }
    }
}
