package com.galsalia.aiyou.entity.event;

/*
 * 描述：云资料取消事件
 */

public class CloudDataCancelEvent {
}
