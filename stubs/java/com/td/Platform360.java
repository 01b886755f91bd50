// Stand-in for the 360 channel's SDK adapter.
package com.td;

public class Platform360 extends ChannelStandIn {}
