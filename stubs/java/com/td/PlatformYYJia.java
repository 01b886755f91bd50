// Stand-in for the yyjia channel's SDK adapter.
package com.td;

public class PlatformYYJia extends ChannelStandIn {}
