package com.braderix.mqtt.bean

/**
 * Every field has a default, so an instance can be created empty and filled in field by field;
 * empty strings and zeros are not checked here.
 */
data class ConnectionModel(
    var identifier: String = "", //唯一表示对应的mqtt实例
    var clientId : String = "",
    var serverHostName: String = "", // 服务器host
    var serverPort: Int = 0, //服务器端口号
    var cleanSession: Boolean = true, //是否清除会话
    var username: String = "", //用户名
    var password: String = "", //密码
    var tlsConnection: Boolean = false, //tcp/tls协议
    var tlsServerKey: String = "", //服务器公钥
    var tlsClientKey: String = "", //客户端密钥
    var timeout: Int = 0, //超时时间
    var keepAlive: Int = 0, //心跳时间
    var lwtTopic: String = "", //断开通知topic
    var lwtMessage: String = "", // 断开通知消息
    var lwtQos: Int = 0, //断开通知的qos
    var lwtRetain: Boolean = false, //断开通知是否需要保留消息
    var automaticReconnect: Boolean = false,
    var cerPath: String = "" //证书文件路径
)
