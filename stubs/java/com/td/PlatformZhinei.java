// Stand-in for the zhinei channel's SDK adapter.
package com.td;

public class PlatformZhinei extends ChannelStandIn {}
