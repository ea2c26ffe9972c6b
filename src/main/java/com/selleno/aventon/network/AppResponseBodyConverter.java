/*
 * Unwraps the server's code/msg/data envelope into the requested type T. convert buffers the body
 * as text and always closes it. handleNetResult parses the text with fastjson, checks code, and
 * reads only data through the inherited Gson adapter.
 */
package com.selleno.aventon.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.selleno.aventon.base.network.network.ApiException;
import com.selleno.aventon.base.network.network.NetResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

public class AppResponseBodyConverter<T> extends NetResponseBodyConverter<T> {
    public AppResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        super(gson,adapter);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        try {
            // string() reads the whole body into memory. The finally block closes it even when
            // parsing throws.
            String response =  value.string();

            return handleNetResult(response);

        } finally {
            value.close();
        }
    }




    private T handleNetResult(String response) throws IOException {
        AppResponseResult appResponseResult = null;
        try{
            TypeReference<AppResponseResult> typeReference = new TypeReference<AppResponseResult>(){};
            appResponseResult =  JSON.parseObject(response,typeReference.getType());
        }catch (JsonSyntaxException | JSONException e){
            // A top-level JSON string such as "ok" in quotes is returned as-is, quotes included,
            // through an unchecked cast to T. Any other parse failure is printed and rethrown.
            if(response.trim().startsWith("\"")){
                return (T)response;
            }else{
                e.printStackTrace();
                throw e;
            }
        }

        // responses without the data wrapper (routing and geocoding results) are parsed as a whole
        if(appResponseResult == null || appResponseResult.data == null){
            if(response.contains("status") && response.contains("geocoded_waypoints")
                    && response.contains("routes")){
                return adapter.read(gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream(response.getBytes()))));
            }else if(response.contains("status") && response.contains("results")){
                return adapter.read(gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream(response.getBytes()))));
            }
        }

        // This check runs before the code test, so any body containing this URL literal is decoded
        // whole, even an envelope with a non-200 code.
        if(response.contains("https://aventon.helpjuice")){
            return adapter.read(gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream(response.getBytes()))));
        }

        if(appResponseResult == null){
            return null;
        }

        // code is the envelope field, not the HTTP status. For example, {"code":500,"msg":"x"}
        // throws ApiException("x", 500).
        if(appResponseResult.code != 200){
            throw new ApiException(appResponseResult.msg,appResponseResult.code);
        }else {
            if(appResponseResult.data == null){
                return null;
            }else{
                // fastjson left data as a generic object, so Gson turns it back into JSON text and
                // the adapter reads that text as T.
                return adapter.read(gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream(gson.toJson(appResponseResult.data).getBytes()))));
            }
        }
    }
}
