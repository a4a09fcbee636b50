package com.galsalia.aiyou.entity.event;

/*
 * 描述：选择全部的云资料
 */

public class CloudDataSelectedAllEvent {
}
