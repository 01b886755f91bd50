// Stand-in for the br channel's SDK adapter.
package com.td;

public class PlatformBR extends ChannelStandIn {}
