/*
 * Builds an OkHttp POST call that sends a JSON body to a verification endpoint whose base address
 * comes from the remote configuration. Callers get the shared instance, pass a JSONObject to
 * getApi, and execute or enqueue the returned Call themselves, because nothing is sent here.
 */
package com.qq.control.http;

import android.text.TextUtils;
import android.util.Log;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpManager {

    /**
     * Holds the last non-empty base address read from configuration; it starts empty and is kept
     * across calls, so an empty configured value reuses the previous address.
     */
    private String BASE_URL = "";
    private static final String TEST_URL = " http://192.168.254.203/gateway";
    private static final String PATH = "/gv/order/post";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    private HttpManager() {
        super();
    }

    private static HttpManager instance = null;

    /**
     * Lazily creates the instance on the first call and returns that same object afterwards.
     */
    public static HttpManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    // 创建请求
    public Call getApi(JSONObject json) {
        return getSingleInstance().createHttpApi(json);
    }

    /**
     * A fresh client is built for every call, with retries on connection failure, 30-second
     * connect, read and write timeouts, and Proxy.NO_PROXY so any system proxy is bypassed.
     */
    private Call createHttpApi(JSONObject jsonObject) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        Request request = null;
        try {
            if (!TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getIapVerifyUrl())) {
                BASE_URL = ConfigurationList.getJsonRootBean().getIapVerifyUrl();
            } else {
                Util_Loggers.LogE("配置为空，请检查！！");
            }

            String uuid = "uuid=" + ToolsUtil.generateUid();

            // With base B the address becomes B + "/gv/order/post?uuid=" + a newly generated id,
            // so each request carries its own query id.
            String url = BASE_URL + PATH + "?" + uuid;
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
            Log.e("IAP Verification", "Subscription IAP Verification url===" + url);
            request = new Request.Builder().url(url).post(requestBody).build();
            return builder.build().newCall(request);
        } catch (Exception e) {
            e.printStackTrace();
            return builder.build().newCall(request);
        }
    }
}
