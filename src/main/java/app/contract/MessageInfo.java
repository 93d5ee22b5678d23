package app.contract;

import androidx.annotation.Nullable;

/**
 * 消息信息
 */
public interface MessageInfo {
    /**
     * 消息发送时间
     */
    long getTimestamp();

    /**
     * 消息内容
     */
    @Nullable
    String getContent();

    /**
     * 是否可用
     */
    boolean isEnabled();
}
