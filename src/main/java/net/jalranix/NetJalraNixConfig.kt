package net.jalranix

import com.google.gson.annotations.SerializedName

/**
 *
 * @property dns Map<String, String>
 */
data class NetJalraNixConfig(
    /**
     * If the host here is a domain name,Then use dns to resolve the ip address
     */
    @SerializedName("dns")
    val dns: Map<String, String>,
    /**
     *host ,Use the host to establish a connection
     * eg1: {"www.baidu.com"}
     */
    @SerializedName("host")
    val host: List<String>,
    /**
     *backup_host ,Use the host to establish a connection
     * eg1: {"www.baidu.com"}
     */
    @SerializedName("backup_host")
    val backupHost: List<String>,

    /**
     * Replace the old host with the new host
     * eg2: {"oldip":"www.baidu.com"}
     */
    @SerializedName("replace")
    val replace: Map<String, String>
)
