// Stand-in for the 4399 channel's SDK adapter.
package com.td;

public class Platform4399 extends ChannelStandIn {}
