package com.galsalia.aiyou.entity.event;

/*
 * 描述：云资料返回事件
 */

public class CloudDataReturnEvent {

}
