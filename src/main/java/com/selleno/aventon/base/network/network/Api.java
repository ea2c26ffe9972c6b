/*
 * Builds Retrofit service proxies that share one OkHttpClient and one Gson from a lazily created
 * singleton. An interceptor adds a token header taken from the logged-in user in Hawk storage.
 * RxJava 2 calls subscribe on the io scheduler, responses go through AppResponseBodyConverter, and
 * request bodies are written with Gson. The base URL is fixed when createService runs, so the
 * system property must be set before a service is created.
 */
package com.selleno.aventon.base.network.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppResponseBodyConverter;
import com.selleno.aventon.network.parameter.bean.UserBean;

import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口。请求在 io 线程执行，响应经 AppResponseBodyConverter 解包，登录后每个请求
 * 带上 token 请求头。系统属性 aventon.server 设置时，它代替所有接口的 baseUrl（指向本机的服务）。
 */
public class Api {

    /** 设置后代替 createService 收到的 baseUrl */
    public static final String SERVER_PROPERTY = "aventon.server";

    /**
     * Volatile so the double-checked locking in getInstance never hands a partly built Api to
     * another thread.
     */
    private static volatile Api instance;

    private final Gson gson = new Gson();
    private final OkHttpClient client;

    private Api() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read on every request rather than once, so a login or logout changes the
                    // header of the next call without rebuilding the client.
                    UserBean userBean = Hawk.get(Global.ACTION_KEY_LOGIN_USER);
                    if (userBean != null && !TextUtils.isEmpty(userBean.token)) {
                        // header() replaces any token header already on the request instead of
                        // adding a second one.
                        request = request.newBuilder().header("token", userBean.token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }

    public <T> T createService(String baseUrl, Class<T> service) {
        // Read on each call, so services created before the property is set keep the base URL they
        // were built with.
        String server = System.getProperty(SERVER_PROPERTY);
        // A new Retrofit is built per call, but the shared client means timeouts, connection pool
        // and interceptor are common to all services.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(server) ? baseUrl : server)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(new AppConverterFactory(gson))
                .build();
        return retrofit.create(service);
    }

    /** 响应用 AppResponseBodyConverter 解包，请求体用 Gson */
    private static class AppConverterFactory extends Converter.Factory {
        private final Gson gson;
        private final GsonConverterFactory gsonFactory;

        AppConverterFactory(Gson gson) {
            this.gson = gson;
            this.gsonFactory = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Every response type is routed here, with no fallback to plain Gson decoding.
            return new AppResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
