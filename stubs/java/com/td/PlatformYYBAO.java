// Stand-in for the yybao channel's SDK adapter.
package com.td;

public class PlatformYYBAO extends ChannelStandIn {}
