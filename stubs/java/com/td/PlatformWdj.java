// Stand-in for the wdj channel's SDK adapter.
package com.td;

public class PlatformWdj extends ChannelStandIn {}
