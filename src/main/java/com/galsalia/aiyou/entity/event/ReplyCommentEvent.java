package com.galsalia.aiyou.entity.event;

/*
 * 描述：回复评论事件
 */

public class ReplyCommentEvent {

}
