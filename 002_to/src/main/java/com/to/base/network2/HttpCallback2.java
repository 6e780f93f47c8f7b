package com.to.base.network2;

/**
 * Receives a request's outcome: code with data, or code with message.
 */
public interface HttpCallback2<T> {


    /**
     * 成功
     *
     * @param data 数据
     */
    void onSuccess(int code, T data);


    /**
     * 失败回调
     *
     * @param code 错误代码
     * @param msg  提示信息
     */
    void onFailure(int code, String msg);

}
