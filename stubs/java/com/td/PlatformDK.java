// Stand-in for the dk channel's SDK adapter.
package com.td;

public class PlatformDK extends ChannelStandIn {}
