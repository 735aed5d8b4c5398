package com.valvivia.libad.network;

/**
 * 网络监听的接口
 *
 */
public interface NetworkListener {

    /**
     * 断开连接
     */
    void onDisconnected();

    /**
     * 网络状态改变
     *
     * @param type 网络的类型
     */
    void onConnectionChanged(int type);
}
