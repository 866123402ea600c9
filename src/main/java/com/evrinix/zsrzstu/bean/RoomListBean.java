package com.evrinix.zsrzstu.bean;

/**
 * 房间列表 (room_list)：只有 RoomListActivity 的一个字段用到，无人读写
 */
public class RoomListBean {
}
