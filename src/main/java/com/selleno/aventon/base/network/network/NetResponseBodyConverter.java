/*
 * Holds the Gson and type adapter that concrete converters use in convert to turn a response body
 * into T.
 */
package com.selleno.aventon.base.network.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 响应体转换器基类，子类用 gson 和 adapter 解析出 T。
 */
public abstract class NetResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    protected final Gson gson;
    protected final TypeAdapter<T> adapter;

    /**
     * The adapter arrives as a raw type, so a mismatched type shows up only when convert uses it.
     */
    @SuppressWarnings("unchecked")
    public NetResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public abstract T convert(ResponseBody value) throws IOException;
}
