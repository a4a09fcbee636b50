package com.galsalia.aiyou.entity.common;

/*
 * 描述：第三方登录传递过来的数据
 */

public class CSocialLoginTransfer {

}
