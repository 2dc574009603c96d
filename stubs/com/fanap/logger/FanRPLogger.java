// Stand-in for the outside logger, which no registry serves: it hands on to java.util.logging.
package com.fanap.logger;

import java.util.logging.Logger;

public class FanRPLogger {

    private final Logger logger;

    FanRPLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warn(String message) {
        logger.warning(message);
    }

    public void error(String message) {
        logger.severe(message);
    }
}
