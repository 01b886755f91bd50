// Stand-in for the kg channel's SDK adapter.
package com.td;

public class PlatformKG extends ChannelStandIn {}
