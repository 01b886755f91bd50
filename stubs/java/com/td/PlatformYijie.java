// Stand-in for the yijie channel's SDK adapter.
package com.td;

public class PlatformYijie extends ChannelStandIn {}
