/*
 * Carries the server's business error code with its message; RemoteSubscriber hands that code to
 * onErrorCode.
 */
package com.selleno.aventon.base.network.network;

/**
 * 服务器返回的业务错误：code 不是 200 时由响应转换器抛出。
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
