package com.selleno.aventon.send;

/**
 * 发送反馈成功，需要刷新列表
 */
public class FeedBackEvent {
}
