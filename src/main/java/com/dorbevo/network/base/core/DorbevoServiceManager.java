/*
 * Builds Retrofit service proxies for three base URLs: the fixed API URL, a stored web URL and a
 * stored cloud URL. The two stored URLs fall back to built-in defaults when nothing is stored. One
 * OkHttpClient.Builder is made lazily and shared, so every Retrofit gets the same timeouts, TLS
 * setup and masked body logging. If a context has been set by then, each client also gets
 * HttpCommonInterceptor. Because the builder is cached, init has to run before any service is
 * requested, or the common interceptor is left out for the life of the process. Retrofits are
 * cached by base URL, so a changed stored URL yields a new Retrofit while older ones stay in the
 * map.
 */
package com.dorbevo.network.base.core;

import android.content.Context;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.network.util.EncryptHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DorbevoServiceManager {

    private Retrofit retrofit;

    private Context context;

    private String userAgent;

    private OkHttpClient.Builder clientBuilder;

    /**
     * Maps base URL to Retrofit. A null value is stored when createRetrofit fails, and it is
     * retried on the next request for that URL.
     */
    private final Map retrofitByUrl = new HashMap();

    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder logBuffer;

        @Override
        public void log(String message) {
            try {
                if (message.startsWith("--> POST")) {
                    logBuffer.setLength(0);
                }
                if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                    message = JsonUtil.format(message);
                }
                logBuffer.append(message.concat("\n"));
                if (message.startsWith("<-- END HTTP")) {
                    DorbevoLog.debugCaller(logBuffer.toString());
                }
            } catch (Exception e) {
                DorbevoLog.printException(e);
            }
        }
    }

    private static class SingletonHolder {
        private static final DorbevoServiceManager instance = new DorbevoServiceManager();
    }

    private DorbevoServiceManager() {
    }

    public static DorbevoServiceManager getInstance() {
        return SingletonHolder.instance;
    }

    // Hides the values of the token and signature headers in logged lines.
    private static String maskSecretHeaders(String message) {
        String[] secretHeaders = {EncryptHelper.instance.getToken(), EncryptHelper.instance.getSign()};
        for (String header : secretHeaders) {
            // Compares the start of the line, ignoring case, against the header name plus a colon.
            // A matching line is replaced as a whole and shown with the name's own casing, e.g. a
            // name "Sig" turns "sig: 1a2b" into "Sig: ██". Other lines, and null, pass through
            // unchanged.
            if (message != null && header != null
                    && message.regionMatches(true, 0, header + ":", 0, header.length() + 1)) {
                return header + ": ██";
            }
        }
        return message;
    }

    private OkHttpClient.Builder createClientBuilder() {
        // Built once, and later calls, including init's, reuse it. Settings chosen here, notably
        // whether the common interceptor is added, therefore stick. Each build() still yields a
        // fresh OkHttpClient.
        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15, TimeUnit.SECONDS);
            clientBuilder.readTimeout(15, TimeUnit.SECONDS);
            clientBuilder.sslSocketFactory(SSLSocketClient.createSocketFactory(), SSLSocketClient.createTrustManager());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    DorbevoLog.debugCaller(maskSecretHeaders(message));
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // As a network interceptor it runs after application interceptors. It therefore logs
            // the token and signature headers that HttpCommonInterceptor adds, which is why every
            // line goes through maskSecretHeaders.
            clientBuilder.addNetworkInterceptor(loggingInterceptor);
            if (context != null) {
                HttpCommonInterceptor commonInterceptor = new HttpCommonInterceptor.Builder()
                        .setContext(context)
                        .addHeader("User-Agent", userAgent)
                        .build();
                clientBuilder.addInterceptor(commonInterceptor);
            }
        }
        return clientBuilder;
    }

    /**
     * Sets the context and user agent before the client builder is first created, so both reach
     * HttpCommonInterceptor. A null or empty user agent is dropped by that interceptor's Builder.
     * The Retrofit made here is separate from the per-URL cache used by the get*Service methods.
     */
    public void init(Context ctx, String ua) {
        context = ctx;
        userAgent = ua;
        EncryptHelper.instance.decodeAllParams();
        retrofit = new Retrofit.Builder()
                .client(createClientBuilder().build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(APIConfig.apiBaseUrl)
                .build();
    }

    public Object getApiService(Class clazz) {
        return createService(0, clazz);
    }

    public Object getCloudService(Class clazz) {
        return createService(2, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> T getWebService(Class<T> clazz) {
        return (T) createService(1, clazz);
    }

    /**
     * The same web-URL service as getWebService.
     */
    public <T> T createV1(Class<T> clazz) {
        return getWebService(clazz);
    }

    private Object createService(int type, Class clazz) {
        String currentBaseUrl = "";
        if (type == 0) {
            currentBaseUrl = APIConfig.apiBaseUrl;
        } else if (type == 1) {
            String url = SharedData.getInstance().getWebUrl();
            if (TextUtils.isEmpty(url)) {
                url = "https://service.example/v2/";
            } else {
                url = APIConfig.withTrailingSlash(url);
            }
            currentBaseUrl = url;
        } else if (type == 2) {
            String url = SharedData.getInstance().getS3Url();
            if (TextUtils.isEmpty(url)) {
                url = "https://service.example/v3/cloud/";
            } else {
                url = APIConfig.withTrailingSlash(url);
            }
            currentBaseUrl = url;
        }
        if (TextUtils.isEmpty(currentBaseUrl)) return null;
        if (!retrofitByUrl.containsKey(currentBaseUrl) || retrofitByUrl.get(currentBaseUrl) == null) {
            retrofitByUrl.put(currentBaseUrl, createRetrofit(currentBaseUrl));
        }
        Retrofit currentRetrofit = (Retrofit) retrofitByUrl.get(currentBaseUrl);
        return currentRetrofit != null ? currentRetrofit.create(clazz) : null;
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL or one not
     * ending in "/". That is logged and null is returned, which createService turns into a null
     * service.
     */
    private Retrofit createRetrofit(String baseUrl) {
        try {
            return new Retrofit.Builder()
                    .client(createClientBuilder().build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        } catch (IllegalArgumentException e) {
            DorbevoLog.errorCaller("-->> createRetrofit " + e.getLocalizedMessage());
            return null;
        }
    }
}
