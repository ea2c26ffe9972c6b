/*
 * Retrofit interface with a single categories GET that sends the key as the api_key query
 * parameter.
 */
package com.selleno.aventon.network;

import com.selleno.aventon.network.parameter.bean.CategoriesBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AventonReq {



    @GET("api/v3/categories")
    Flowable<CategoriesBean> getCategories(@Query("api_key")String api_key);


}
