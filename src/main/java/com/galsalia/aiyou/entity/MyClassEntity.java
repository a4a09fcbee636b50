package com.galsalia.aiyou.entity;

/*
 * 描述：我的课程
 */

public class MyClassEntity {

}
