package com.evrinix.zsrzstu.adapter;

/**
 * 房间列表适配器：RoomListActivity 只留了它的一个字段，没有构造和使用
 */
public class RoomListAdapter {
}
