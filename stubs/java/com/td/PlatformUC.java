// Stand-in for the uc channel's SDK adapter.
package com.td;

public class PlatformUC extends ChannelStandIn {}
