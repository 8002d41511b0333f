package com.qq.tools.gruoptest;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.Util_WorkExecutor;
import com.qq.tools.encrypt.Util_Hash;
import com.qq.tools.encrypt.Util_ImageMasker;
import com.qq.tools.gruoptest.abBean.TestConfigBean;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.JsonRootBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AB测试配置的网络请求
 */

public class HttpConfigManager {
    private static HttpConfigManager instance = null;
    private InitAbTestResult initAbTestResult;
    private long requestTime;

   public static TestConfigBean testConfigBean = new TestConfigBean();

    private List<Map<Boolean, String>> mABReportList;

    /**
     * Created lazily on first call without locking.
     */
    public static HttpConfigManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpConfigManager();
        }
        return instance;
    }

    private HttpConfigManager() {
        requestTime = 0;
        responseCode = 0;
        retryAbHttpCount = 0;
        retryonFailureHttpCount = 0;
        mABReportList = new LinkedList<>();
    }

    public interface InitAbTestResult {
        void initAbTestSuccess();

        void initAbTestFailed();
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * initAbTest的接口的调用，会返回成功和失败的回调
     */
    public void setInitAbTestResult(InitAbTestResult resultListener) {
        this.initAbTestResult = resultListener;
    }


    public  static TestConfigBean getTestConfigBean() {
        return testConfigBean;
    }

    public  static void setTestConfigBean(TestConfigBean testConfigBean) {
        HttpConfigManager.testConfigBean = testConfigBean;
    }

    public void getApi() {
        HttpConfigManager.getSingleInstance().createHttpApi();
    }

    /**
     * The URL is domain + a 6-character id derived from the package name + uri + file name. Debug
     * builds, flagged by the DEBUG_MODEL manifest value, request icon_test.png instead of
     * icon.png. Any exception while building the URL is only logged, and no callback fires.
     */
    private void createHttpApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Requests bypass any system proxy.
        builder.proxy(Proxy.NO_PROXY);

        // noStore keeps the response out of any cache, so each call fetches fresh data.
        CacheControl cacheControl = new CacheControl.Builder()
                .noStore()
                .maxStale(5, TimeUnit.SECONDS)
                .build();

        try {
            boolean isDebug = ToolsUtil.readValueFromManifestForDebugModel("DEBUG_MODEL");

            JsonRootBean jsonRootBean  = ConfigurationList.getJsonRootBean();
            String uri ;
            if (isDebug) {
                uri = jsonRootBean.getDomain() +
                        Util_Hash.generateUniqueId(jsonRootBean.getPackageName(), 6) +
                        jsonRootBean.getUri() + "icon_test.png";
            } else {
                uri = jsonRootBean.getDomain() +
                        Util_Hash.generateUniqueId(jsonRootBean.getPackageName(), 6) +
                        jsonRootBean.getUri() + "icon.png";
            }

            Util_Loggers.LogE("HttpAbTestManager data url===" + uri);

            Request request = new Request.Builder()
                    .get()
                    .cacheControl(cacheControl)
                    .url(uri)
                    .build();

            getImage(builder.build().newCall(request));
        } catch (Exception e) {
            Util_Loggers.LogE("请求地址异常==" + e);
        }
    }

    public int retryAbHttpCount;
    public int retryonFailureHttpCount;
    public int responseCode;

    /**
     * Runs on a new Handler bound to the calling thread's Looper, so the caller must be on a
     * thread that has one. The enqueued callbacks run on OkHttp's threads, not on that Looper.
     */
    public void getImage(final Call call) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Counters and the last code are reset at the start of each call.
                responseCode = 0;
                retryAbHttpCount = 0;
                retryonFailureHttpCount = 0;

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A retry builds a fresh request through getApi after 5 seconds.
                        // requestTime is stamped just before, so the next saveDuration measures
                        // from that attempt.
                        if (retryonFailureHttpCount < 5) {
                            retryonFailureHttpCount++;
                            Util_WorkExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    setRequestTime(ToolsUtil.getCurrentTimeMillis());
                                    HttpConfigManager.getSingleInstance().getApi();
                                }
                            }, 5, TimeUnit.SECONDS);
                        } else {
                            // 9999 marks a transport failure with no HTTP status, as distinct from
                            // real response codes.
                            responseCode = 9999;

                            saveDuration(false, responseCode, e.getMessage());

                            Util_Loggers.LogE("下载图片异常==" + e);
                            if (initAbTestResult != null) {
                                initAbTestResult.initAbTestFailed();//在所有重试请求都失败时回调
                            }
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        responseCode = response.code();

                        // A non-200 status is recorded first. Only codes above 500 schedule a
                        // retry, and the body below is still read either way.
                        if (responseCode != 200) {
                            saveDuration(false, responseCode, response.message());

                            Util_Loggers.LogE("下载图片异常==" + responseCode);
                            if (responseCode > 500 && retryAbHttpCount < 3) {
                                retryAbHttpCount++;
                                Util_WorkExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRequestTime(ToolsUtil.getCurrentTimeMillis());
                                        HttpConfigManager.getSingleInstance().getApi();
                                    }
                                }, 5, TimeUnit.SECONDS);
                            }
                        }

                        InputStream inputStream = response.body().byteStream();

                        Util_ImageMasker imageMasker = new Util_ImageMasker();

                        imageMasker.read(inputStream);

                        // The body is read through Util_ImageMasker and its content decoded. An
                        // empty result counts as a failure and is reported with code -200.
                        String msg = ToolsUtil.decodeString(imageMasker.content);

                        if (!TextUtils.isEmpty(msg)) {
                            // This is set above the limit of 3 checked by the server-error retry
                            // branch.
                            retryAbHttpCount = 4;
                            Util_Loggers.LogE("请求config结果成功，onResponse===" + msg);

                            Gson gson = new Gson();

                            msg = msg.trim();
                            // The static bean is replaced before the cache write and the success
                            // callback, so listeners already see the new config.
                            HttpConfigManager.setTestConfigBean(gson.fromJson(msg, TestConfigBean.class));
                            // 缓存ab请求数据
                            Util_CommPrefers.saveAbNetworkData(msg);

                            Util_Loggers.LogE(HttpConfigManager.testConfigBean.toString());

                            saveDuration(true, response.code(), "");

                            if (initAbTestResult != null) {
                                initAbTestResult.initAbTestSuccess();
                            }
                        } else {
                            saveDuration(false, -200, "msg is null");

                            Util_Loggers.LogE("msg===" + msg + "回调到initAbTestFailed");
                            if (initAbTestResult != null) {
                                initAbTestResult.initAbTestFailed();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * The live list is returned, so callers see and may change later entries.
     */
    public List<Map<Boolean, String>> getmABReportList() {
        return mABReportList;
    }

    /**
     * Appends one report entry, a map with the single key resultStates, whose value is a JSON
     * array holding one object. The duration is in seconds, e.g. 2500 ms since requestTime gives
     * 2.5. If requestTime was never set it stays 0, and the duration is the raw current time.
     */
    private void saveDuration(boolean resultStates, int code, String msg) {
        long duration = ToolsUtil.getCurrentTimeMillis() - getRequestTime();
        Util_Loggers.LogE("resultStates" + resultStates + "code" + code + "msg" + msg  + "duration" + duration);

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put( "code", code);
            jsonObject.put( "msg", msg);
            jsonObject.put( "duration", duration / 1000.0F);
            jsonArray.put(jsonObject);
        } catch (Exception e) {
        }

        Map<Boolean, String> tempMap = new HashMap<>();
        tempMap.put(resultStates, jsonArray.toString());
        mABReportList.add(tempMap);
    }
}
