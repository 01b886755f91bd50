// Stand-in for the xm channel's SDK adapter.
package com.td;

public class PlatformXM extends ChannelStandIn {}
