/*
 * Logging entry points whose bodies are empty, so calls have no effect.
 */
package utils;

public class Logger {
    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void log(String tag, String msg, Exception e) {
    }
}
