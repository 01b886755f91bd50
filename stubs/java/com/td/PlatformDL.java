// Stand-in for the dl_a channel's SDK adapter.
package com.td;

public class PlatformDL extends ChannelStandIn {}
