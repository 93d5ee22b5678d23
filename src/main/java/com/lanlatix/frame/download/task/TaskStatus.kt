package com.lanlatix.frame.download.task

/**
 * 任务的状态
 */
enum class TaskStatus {
    /** 任务等待 */
    WAIT,
    /** 任务开始 */
    START,
    /** 任务结束 */
    FINISH,
    /** 任务出错 */
    ERROR,
    /** 任务移除 */
    REMOVE,
}
