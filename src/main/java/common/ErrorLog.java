/*
 * Writes a message at WARNING level to a java.util.logging Logger named after this class.
 */
package common;

import java.util.logging.Logger;

public final class ErrorLog {
    private static final Logger logger = Logger.getLogger(ErrorLog.class.getName());

    public static void log(String message) {
        logger.warning(message);
    }
}
