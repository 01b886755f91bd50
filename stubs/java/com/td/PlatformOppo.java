// Stand-in for the oppo channel's SDK adapter.
package com.td;

public class PlatformOppo extends ChannelStandIn {}
