/*
 * Logs the text locally, wraps it with its source and level in a console message event, and sends
 * that event over the given dev-tools session as a Console.messageAdded notification.
 */
package unnamed;

public class ConsoleMessenger {

    public static void sendConsoleMessage(DevToolsSession devToolsSession, ConsoleDomain.ConsoleSource source, ConsoleDomain.ConsoleLevel level, String text) {
        LogUtil.debug("CLog", text);
        ConsoleDomain.ConsoleMessage consoleMessage = new ConsoleDomain.ConsoleMessage();
        consoleMessage.level = level;
        consoleMessage.source = source;
        consoleMessage.text = text;

        ConsoleDomain.ConsoleMessageEvent consoleMessageEvent = new ConsoleDomain.ConsoleMessageEvent();
        consoleMessageEvent.message = consoleMessage;

        devToolsSession.sendNotification("Console.messageAdded", consoleMessageEvent);
    }
}
