package com.lc.ibps.common.serv.domain;

/**
 * 事件定义领域对象
 */
public class Event {
}
