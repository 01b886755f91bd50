// Stand-in for the 91 channel's SDK adapter.
package com.td;

public class Platform91 extends ChannelStandIn {}
