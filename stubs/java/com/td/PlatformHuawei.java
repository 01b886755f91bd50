// Stand-in for the huawei channel's SDK adapter.
package com.td;

public class PlatformHuawei extends ChannelStandIn {}
