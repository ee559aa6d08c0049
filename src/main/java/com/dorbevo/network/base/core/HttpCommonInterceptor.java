/*
 * Application interceptor that signs each request and checks successful JSON replies for session
 * state codes. It adds the builder-supplied headers, an app id and a timestamp header, and, unless
 * NetRouter matches the URL, uid and token headers. It then adds an HMAC-SHA256 signature over the
 * app id, timestamp and those optional values, keyed by the API secret. Header names, the app id
 * and the secret come from EncryptHelper, while uid, token and clock offset come from SharedData.
 * After a 200 reply the body is read from a copy of its buffer, and at most one state code is
 * mapped to a local broadcast; the response is returned as received.
 */
package com.dorbevo.network.base.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AccountMoveResult;
import com.dorbevo.network.util.EncryptHelper;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpCommonInterceptor implements Interceptor {

    private static final Charset defaultCharset = StandardCharsets.UTF_8;

    private final Map headers;
    private final Context context;

    public HttpCommonInterceptor(Context context, Map headers) {
        this.context = context;
        this.headers = headers;
    }

    public static final class Builder {

        private final Map headers = new HashMap();
        private Context context;

        /**
         * Skips null or empty names and values, so e.g. a null user agent adds no User-Agent
         * header. A repeated name replaces the earlier value.
         */
        public Builder addHeader(String name, String value) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                headers.put(name, value);
            }
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public HttpCommonInterceptor build() {
            return new HttpCommonInterceptor(context, headers);
        }
    }

    /**
     * Writes two lowercase hex digits per byte: b & 0xFF maps -1 to 255, giving "ff", and 10 gives
     * "a", padded to "0a". A 32-byte HMAC-SHA256 digest becomes 64 characters.
     */
    public static String toHexString(byte[] byteArray) {
        StringBuilder header = new StringBuilder();
        for (byte b : byteArray) {
            String tempStr = Integer.toHexString(b & 0xFF);
            if (tempStr.length() == 1) {
                header.append("0");
            }
            header.append(tempStr);
        }
        return header.toString();
    }

    /**
     * Looks at no more than the first 64 bytes, and at most 16 code points, of a copy, so the
     * buffer itself is not read. Any control character other than whitespace means the body is
     * treated as binary. A multi-byte character cut off at the end of the copied bytes raises
     * EOFException and also yields false.
     */
    static boolean isReadableText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        for (Map.Entry<String, String> entry : ((Map<String, String>) headers).entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        String uid = SharedData.getInstance().getUid();
        String token = SharedData.getInstance().getToken();
        // Server time estimate in seconds: local epoch seconds plus the stored offset. For
        // example, 1000000 local seconds and a gap of -5 give 999995.
        long timestamp = (System.currentTimeMillis() / 1000) + SharedData.getInstance().getGapTime();
        builder.addHeader(EncryptHelper.instance.getAppId(), EncryptHelper.instance.getAppIdValue());
        builder.addHeader(EncryptHelper.instance.getTimestamp(), String.valueOf(timestamp));
        StringBuffer sb = new StringBuffer();
        sb.append(EncryptHelper.instance.getAppIdValue());
        sb.append(timestamp);
        String url = original.url().toString();
        // Substring match against NetRouter's routes. Matching requests send neither uid nor
        // token, and the signature then covers only the app id and timestamp.
        boolean isWhiteUrl = NetRouter.getInstance().matchesRoute(url);
        if (!isWhiteUrl) {
            // Null becomes empty so the header value and the signed text stay in step.
            builder.addHeader(EncryptHelper.instance.getUid(), uid == null ? "" : uid);
            builder.addHeader(EncryptHelper.instance.getToken(), token == null ? "" : token);
            sb.append(uid == null ? "" : uid);
            sb.append(token == null ? "" : token);
        }
        String signString = sb.toString();
        String sign = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(EncryptHelper.instance.getApiSecretValue().getBytes(), "HmacSHA256");
            mac.init(secret);
            byte[] digest = mac.doFinal(signString.getBytes());
            // The signature is Base64 of the hex text, not of the raw digest: 32 bytes become 64
            // hex characters and then 88 Base64 characters.
            sign = toHexString(digest);
            String base64 = Base64.encodeToString(sign.getBytes(), Base64.NO_WRAP);
            sign = base64;
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            // If the MAC can't be set up, sign stays empty and the header is still sent with an
            // empty value.
            e.printStackTrace();
        }
        builder.addHeader(EncryptHelper.instance.getSign(), sign);

        Response response = chain.proceed(builder.build());
        // Only 200 replies are inspected; all others pass through untouched.
        if (response.code() != 200) {
            return response;
        }
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return response;
            }
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer. readString below works on a clone, so
            // the caller still reads the full body.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = defaultCharset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // A length of -1 (unknown, e.g. chunked) still passes; only a body whose declared
            // length is zero is skipped.
            if (isReadableText(buffer) && contentLength != 0 && charset != null) {
                String bodyString = buffer.clone().readString(charset);

                // Non-JSON text makes fromJson throw; the catch below then returns the response
                // unchanged. The checks form an else-if chain, so at most one broadcast is sent
                // per response.
                Gson gson = new Gson();
                // 检查账号在其他地方登录
                BaseResponse baseResponse1 = gson.fromJson(bodyString, BaseResponse .class);
                if (baseResponse1 != null && baseResponse1.getCode() == StateCode.OTHER_PLACE_LOGIN.code) {
                    sendBroadcast2("com.danale.video.force_logout");
                }
                // 检查TOKEN过期了
                else if (baseResponse1 != null && (baseResponse1.getCode() == StateCode.TOKEN_EXPIRED.code || baseResponse1.getCode() == StateCode.FAILED.code || baseResponse1.getCode() == StateCode.UID_PARAM_ERROR.code)) {
                    sendBroadcast2("com.dorbevo.token_expire");
                }
                // 检查数据迁移
                else if (baseResponse1 != null && baseResponse1.getCode() == StateCode.ACCOUNT_DATA_MOVED.code) {
                    // Parses the body again with the generic type so data is read as
                    // AccountMoveResult. Without data, no broadcast is sent.
                    Type type = new TypeToken<BaseResponse<AccountMoveResult>>(){}.getType();
                    BaseResponse<AccountMoveResult> baseResponse = gson.fromJson(bodyString, type);
                    if (baseResponse != null && baseResponse.getData() != null) {
                        sendAccountMoveBroadcast(baseResponse.getData().getAccount(), baseResponse.getData().getCountry());
                    }
                }
                // 检查时间异常
                else if (baseResponse1 != null && baseResponse1.getCode() == StateCode.REQUEST_TIME_ERROR.code) {
                    sendBroadcast2("com.dorbevo.update_gap_time");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Account and country travel as extras under keys taken from EncryptHelper. This runs inside
     * intercept's try, so a failure here is caught there.
     */
    private void sendAccountMoveBroadcast(String account, String country) {
        Intent intent = new Intent();
        intent.setAction("com.dorbevo.account_move");
        intent.putExtra(EncryptHelper.instance.getAccount(), account);
        intent.putExtra(EncryptHelper.instance.getCountryCode(), country);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends a local broadcast with only the action set. LocalBroadcastManager delivers it only to
     * receivers registered with it in this process.
     */
    private void sendBroadcast2(String aciton) {
        Intent intent = new Intent();
        intent.setAction(aciton);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
