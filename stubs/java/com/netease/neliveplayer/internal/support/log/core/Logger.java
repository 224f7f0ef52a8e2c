/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.internal.support.log.core;

public class Logger extends com.netease.neliveplayer.internal.log.util.logger.Logger {
}
