// Stand-in for the outside logger, which no registry serves: it hands on to java.util.logging.
package com.fanap.logger;

public class LoggerService {

    public static FanRPLogger getLoggerInstance(Class<?> type) {
        return new FanRPLogger(type.getName());
    }
}
