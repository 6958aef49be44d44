package com.raldanex.bigship;

/**
 * Callback for a server reply: the return code and the client application id.
 */
public interface IServerRsp {
    /**
     * 回调结果
     * @param opCode: 服务器返回码
     * @param applicationName: 客户端应用的 id
     */
    public void onResult(int opCode , String applicationName);
}
