// Stand-in for Minecraft's LogUtils (slf4j).
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface LogUtils {
    static Logger getLogger() {
        return LoggerFactory.getLogger(new Throwable().getStackTrace()[1].getClassName());
    }
}
