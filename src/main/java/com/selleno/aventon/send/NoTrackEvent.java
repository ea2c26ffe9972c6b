package com.selleno.aventon.send;

/**
 * 离线轨迹上传结束啦
 */
public class NoTrackEvent {

}
