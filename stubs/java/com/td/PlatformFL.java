// Stand-in for the fl channel's SDK adapter.
package com.td;

public class PlatformFL extends ChannelStandIn {}
