/*
 * An immutable status event: the version code of the app that sent it and a message.
 */
package app.events;

public class StatusEvent {
  public final int versionCode;
  public final String message;

  public StatusEvent(int versionCode, String message) {
    this.versionCode = versionCode;
    this.message = message;
  }
}
