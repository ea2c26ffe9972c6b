/*
 * Loads the bundled country list from assets once and caches it in the instance, and supplies the
 * fixed authentication bytes for the BLE command.
 */
package com.selleno.aventon.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.selleno.aventon.network.parameter.bean.CountryBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 随应用打包的本地数据：国家列表（assets/country.json）与 BLE 鉴权数据。由 ApplicationModule 单例提供。
 */
public class LocalFileUtils {

    private static final String COUNTRY_FILE = "country.json";
    // BLE authentication payload of command 0x02: these 16 ASCII bytes (chosen here; the bike stand-in reads them from this class).
    private static final String AUTHENTICATION = "BIKE-AUTH-KEY-01";

    private List<CountryBean> countryList;

    public LocalFileUtils() {
    }

    /**
     * 国家列表，首次调用时从 assets 读出并缓存；读不到时为空列表。
     */
    public synchronized List<CountryBean> getCountryBean() {
        // The method is synchronized, so concurrent first calls read and parse the file only once.
        if (countryList == null) {
            try (InputStream is = Utils.getApp().getAssets().open(COUNTRY_FILE);
                 ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int len;
                // All bytes are collected before decoding, so multi-byte UTF-8 characters split
                // across 4096-byte reads still decode intact.
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                countryList = JSON.parseArray(new String(os.toByteArray(), StandardCharsets.UTF_8), CountryBean.class);
            } catch (IOException e) {
                e.printStackTrace();
                // On failure nothing is cached, so the next call tries the asset again; each
                // failing call returns a new empty list.
                return new ArrayList<>();
            }
        }
        return countryList;
    }

    /**
     * 0x02 鉴权指令的数据。
     */
    public byte[] getAuthenticationStr() {
        // Each call returns a new US-ASCII encoded array, so a caller changing it does not affect
        // later calls.
        return AUTHENTICATION.getBytes(StandardCharsets.US_ASCII);
    }
}
